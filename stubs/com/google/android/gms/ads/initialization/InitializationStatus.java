// Stand-in for Google Mobile Ads, which no registry here serves: only what the app calls.
package com.google.android.gms.ads.initialization;

import java.util.Map;

/** The state of each adapter once the SDK has started, keyed by the adapter's class name. */
public interface InitializationStatus {
    Map<String, AdapterStatus> getAdapterStatusMap();
}
