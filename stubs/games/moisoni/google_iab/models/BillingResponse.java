// Stand-in for the google_iab billing connector library (games.moisoni), which is not served
// here: an error report with its kind and a human-readable message.
package games.moisoni.google_iab.models;

import androidx.annotation.NonNull;

import games.moisoni.google_iab.enums.ErrorType;

public final class BillingResponse {

    @NonNull
    private final ErrorType errorType;
    @NonNull
    private final String debugMessage;

    public BillingResponse(@NonNull ErrorType errorType, @NonNull String debugMessage) {
        this.errorType = errorType;
        this.debugMessage = debugMessage;
    }

    @NonNull
    public ErrorType getErrorType() {
        return errorType;
    }

    @NonNull
    public String getDebugMessage() {
        return debugMessage;
    }

    @Override
    public String toString() {
        return errorType + ": " + debugMessage;
    }
}
