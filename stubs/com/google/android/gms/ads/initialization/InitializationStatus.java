// Stand-in for the Google Mobile Ads SDK initialization status, which is not served here: carries
// no adapter information, since the stand-in initializes no ad adapters.
package com.google.android.gms.ads.initialization;

public final class InitializationStatus {
    public InitializationStatus() {
    }
}
