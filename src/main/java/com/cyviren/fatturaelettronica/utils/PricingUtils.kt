/*
 * Works out which in-app products to offer, how many invoices each one allows, and how many free
 * trial days remain. Both date checks read stored dates from AppPreferences. The product list
 * depends on whether the last notification fell on today's calendar date.
 */
package com.cyviren.fatturaelettronica.utils

import java.util.Locale
import kotlin.math.abs

import org.joda.time.DateTime
import org.joda.time.Days
import org.joda.time.format.DateTimeFormat

class PricingUtils {

    companion object {
        const val MAX_FREE_DAYS = 60

        /**
         * Holds all five ids, while each private list below holds only one of the two unlimited
         * variants.
         */
        val allProductsStrings = listOf(
                PricingType.IN_APP_PRODUCT_ID_FREE.value,
                PricingType.IN_APP_PRODUCT_ID_BASIC.value,
                PricingType.IN_APP_PRODUCT_ID_PRO.value,
                PricingType.IN_APP_PRODUCT_ID_UNLIMITED_SALE.value,
                PricingType.IN_APP_PRODUCT_ID_UNLIMITED.value
        )

        private val acceptedProductsStrings = listOf(
                PricingType.IN_APP_PRODUCT_ID_FREE.value,
                PricingType.IN_APP_PRODUCT_ID_BASIC.value,
                PricingType.IN_APP_PRODUCT_ID_PRO.value,
                PricingType.IN_APP_PRODUCT_ID_UNLIMITED.value
        )

        private val acceptedProductsWithSaleStrings = listOf(
                PricingType.IN_APP_PRODUCT_ID_FREE.value,
                PricingType.IN_APP_PRODUCT_ID_BASIC.value,
                PricingType.IN_APP_PRODUCT_ID_PRO.value,
                PricingType.IN_APP_PRODUCT_ID_UNLIMITED_SALE.value
        )

        /**
         * This `when` has no else branch, so these five cases cover every PricingType value. Both
         * unlimited variants share the 10000 cap.
         */
        fun getInvoicesMaxValue(pricingType: PricingType) = when(pricingType) {
            PricingType.IN_APP_PRODUCT_ID_FREE -> 5
            PricingType.IN_APP_PRODUCT_ID_BASIC -> 10
            PricingType.IN_APP_PRODUCT_ID_PRO -> 25
            PricingType.IN_APP_PRODUCT_ID_UNLIMITED -> 10000
            PricingType.IN_APP_PRODUCT_ID_UNLIMITED_SALE -> 10000
        }

        // The sale product replaces the unlimited one on the same day as the last notification
        fun getProductsToShowIds(): List<String> {
            val lastNotification = AppPreferences.lastNotificationDate
            // Both sides are formatted with the default locale's medium date pattern, so the time
            // of day is ignored. A null date gives null, which never matches, so the regular list
            // is returned.
            return if (lastNotification?.toString(DateTimeFormat.mediumDate().withLocale(Locale.getDefault())) ==
                    DateTime.now().toString(DateTimeFormat.mediumDate().withLocale(Locale.getDefault())))
                acceptedProductsWithSaleStrings
            else
                acceptedProductsStrings
        }

        fun freeDaysLeft(): Int {
            // With no stored signup date, the full MAX_FREE_DAYS is returned.
            val localDateSignup = AppPreferences.signupDate?.toLocalDate()
            return localDateSignup?.let {
                // Because of abs, the order of the two dates doesn't matter. A signup 10 days ago
                // gives 60 - 10 = 50, and 75 days ago gives -15, since no lower bound is applied.
                MAX_FREE_DAYS - abs(Days.daysBetween(DateTime().toLocalDate(), it).days)
            } ?: MAX_FREE_DAYS
        }
    }
}
