// Stand-in for the Google Mobile Ads SDK banner view, which is not served here: an empty
// FrameLayout usable in layouts; loadAd() only logs and remembers the request, no ad is shown.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AdView extends FrameLayout {

    private static final String TAG = "AdView";

    @Nullable
    private AdRequest lastRequest;

    public AdView(@NonNull Context context) {
        super(context);
    }

    public AdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void loadAd(@NonNull AdRequest request) {
        lastRequest = request;
        Log.d(TAG, "loadAd (stand-in, no ad is shown)");
    }

    /** The request passed to the last loadAd call, or null when loadAd was never called. */
    @Nullable
    public AdRequest getLastRequest() {
        return lastRequest;
    }
}
