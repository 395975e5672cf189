// Stand-in for Google Mobile Ads, which no registry here serves: only what the app calls.
// There is no ad server behind it: every load ends in no fill, unless a test has called
// serveForTests to hand it an ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;

/** Loads native ads for one ad unit. */
public class AdLoader {
    /** The real SDK's error code for no fill. */
    private static final int NO_FILL = 3;

    private static NativeAd servedForTests;

    private final NativeAd.OnNativeAdLoadedListener nativeAdListener;
    private final AdListener adListener;

    private AdLoader(Builder builder) {
        this.nativeAdListener = builder.nativeAdListener;
        this.adListener = builder.adListener;
    }

    /** Only tests call this: each load from now on serves this ad, or fails with no fill if null. */
    public static void serveForTests(NativeAd ad) {
        servedForTests = ad;
    }

    /** Ends on the main thread, in the native ad listener or in the ad listener's failure. */
    public void loadAd(AdRequest request) {
        final NativeAd ad = servedForTests;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (ad != null) {
                nativeAdListener.onNativeAdLoaded(ad);
            } else {
                adListener.onAdFailedToLoad(new LoadAdError(NO_FILL, "No fill."));
            }
        });
    }

    public static class Builder {
        private NativeAd.OnNativeAdLoadedListener nativeAdListener;
        private AdListener adListener = new AdListener() {
        };

        /**
         * This stub ignores the context and ad unit, while the real SDK requests ads for that
         * unit.
         */
        public Builder(Context context, String adUnitId) {
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.nativeAdListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
