// Stand-in for the google_iab billing connector library (games.moisoni), which is not served
// here: one owned purchase (product id and whether it was acknowledged). The stand-in never
// creates one on its own; only a test builds them (see BillingConnector.OWNED_PURCHASES).
package games.moisoni.google_iab.models;

import androidx.annotation.NonNull;

public final class PurchaseInfo {

    @NonNull private final String product;
    private final boolean acknowledged;

    public PurchaseInfo(@NonNull String product, boolean acknowledged) {
        this.product = product;
        this.acknowledged = acknowledged;
    }

    @NonNull
    public String getProduct() {
        return product;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    @Override
    public String toString() {
        return product + (acknowledged ? " (acknowledged)" : " (not acknowledged)");
    }
}
