// Stand-in for the google_iab billing connector library (games.moisoni), which is not served
// here: the error kinds the app distinguishes, plus BILLING_UNAVAILABLE, which the stand-in
// answers for every purchase attempt because no store is reachable.
package games.moisoni.google_iab.enums;

public enum ErrorType {
    CONSUME_WARNING,
    ACKNOWLEDGE_WARNING,
    ACKNOWLEDGE_ERROR,
    USER_CANCELED,
    ITEM_ALREADY_OWNED,
    BILLING_UNAVAILABLE
}
