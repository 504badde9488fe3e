// Stand-in for the google_iab billing connector library (games.moisoni), which is not served
// here: the store listing of one product (id, title, description, formatted one-time price).
package games.moisoni.google_iab.models;

import androidx.annotation.NonNull;

public final class ProductInfo {

    @NonNull private final String product;
    @NonNull private final String title;
    @NonNull private final String description;
    @NonNull private final String oneTimePurchaseOfferFormattedPrice;

    public ProductInfo(@NonNull String product, @NonNull String title,
            @NonNull String description, @NonNull String oneTimePurchaseOfferFormattedPrice) {
        this.product = product;
        this.title = title;
        this.description = description;
        this.oneTimePurchaseOfferFormattedPrice = oneTimePurchaseOfferFormattedPrice;
    }

    @NonNull
    public String getProduct() {
        return product;
    }

    @NonNull
    public String getTitle() {
        return title;
    }

    @NonNull
    public String getDescription() {
        return description;
    }

    @NonNull
    public String getOneTimePurchaseOfferFormattedPrice() {
        return oneTimePurchaseOfferFormattedPrice;
    }

    @Override
    public String toString() {
        return product + " (" + title + ", " + oneTimePurchaseOfferFormattedPrice + ")";
    }
}
