// Stand-in for Google Mobile Ads, which no registry here serves: only what the app calls.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;

/** Starts the stand-in: it has one adapter, itself, and no ad server behind it. */
public class MobileAds {

    private MobileAds() {
    }

    /** Calls the listener back on the main thread, as the real SDK does once it has started. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        final long start = SystemClock.uptimeMillis();
        // Nothing starts here, unlike the real SDK; the callback waits only for the main queue.
        new Handler(Looper.getMainLooper()).post(() -> {
            final int latency = (int) (SystemClock.uptimeMillis() - start);
            AdapterStatus status = new AdapterStatus() {
                @Override
                public String getDescription() {
                    return "Stand-in for Google Mobile Ads: no ad server, every request ends in no fill";
                }

                @Override
                public int getLatency() {
                    return latency;
                }
            };
            InitializationStatus initializationStatus =
                    () -> Collections.singletonMap(MobileAds.class.getName(), status);
            listener.onInitializationComplete(initializationStatus);
        });
    }
}
