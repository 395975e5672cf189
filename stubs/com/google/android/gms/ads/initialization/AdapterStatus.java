// Stand-in for Google Mobile Ads, which no registry here serves: only what the app calls.
package com.google.android.gms.ads.initialization;

/** How one mediation adapter started. */
public interface AdapterStatus {
    /**
     * Unlike the real interface, this has no getInitializationState.
     */
    String getDescription();

    /** Milliseconds that the adapter took to start. */
    int getLatency();
}
