// Stand-in for the google_iab billing connector library (games.moisoni), which is not served
// here: the product kinds the store reports purchases for.
package games.moisoni.google_iab.enums;

public enum ProductType {
    INAPP,
    SUBS,
    COMBINED
}
