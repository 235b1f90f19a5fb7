// Stand-in for com.google.android.gms.ads.initialization.AdapterStatus (Google Mobile Ads, not served on Maven
// Central). The stand-in has no mediation adapters, so none is ever reported.
package com.google.android.gms.ads.initialization;

public interface AdapterStatus {
    enum State { NOT_READY, READY }

    State getInitializationState();

    String getDescription();

    int getLatency();
}
