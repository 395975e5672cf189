// Stand-in for Google Mobile Ads, which no registry here serves: only what the app calls.
package com.google.android.gms.ads;

/** Hears how an ad load ended; the app overrides what it needs. */
public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError error) {
    }
}
