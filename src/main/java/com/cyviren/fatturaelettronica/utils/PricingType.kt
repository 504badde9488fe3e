/*
 * Links each pricing tier to its in-app product id string; from looks up a tier by that id and
 * falls back to the free tier.
 */
package com.cyviren.fatturaelettronica.utils

enum class PricingType(val value: String) {
    IN_APP_PRODUCT_ID_FREE("com.example.fatturaelettronica.free"),
    IN_APP_PRODUCT_ID_BASIC("com.example.fatturaelettronica.basic"),
    IN_APP_PRODUCT_ID_PRO("com.example.fatturaelettronica.pro"),
    IN_APP_PRODUCT_ID_UNLIMITED("com.example.fatturaelettronica.unlimited"),
    IN_APP_PRODUCT_ID_UNLIMITED_SALE("com.example.fatturaelettronica.unlimited.sale");

    companion object {
        /**
         * Checks the tiers in declaration order and returns the first whose value is equal.
         */
        fun from(s: String): PricingType {
            for (pricing in values()) {
                if (pricing.value == s) {
                    return pricing
                }
            }
            // An id that matches no tier, or differs only in case, gives the free tier, so nothing
            // is thrown.
            return IN_APP_PRODUCT_ID_FREE
        }
    }

}
