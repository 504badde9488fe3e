// Stand-in for the Google Mobile Ads SDK ad request, which is not served here: an empty request
// built with AdRequest.Builder().build().
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

public final class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {
        public Builder() {
        }

        @NonNull
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
