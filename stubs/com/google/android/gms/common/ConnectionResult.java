// Stand-in for the Google Play services ConnectionResult, which is not served here: only the
// SUCCESS code the app compares against.
package com.google.android.gms.common;

public final class ConnectionResult {

    public static final int SUCCESS = 0;

    private ConnectionResult() {
    }
}
