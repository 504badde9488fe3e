/*
 * Keeps app settings in a key-value store that prepare creates, so prepare must run before any
 * property is read or written. Each property maps to one string key. Signup and open dates are
 * stored through toDefaultFormatString and toDefaultFormatDateTime, and the notification date uses
 * the locale's medium date format. The invoice limit also sets the ad flag and, together with
 * InvoiceManager's invoice list, decides whether another invoice may be saved.
 */
package com.cyviren.fatturaelettronica.utils

import android.content.Context

import com.madapps.prefrences.EasyPrefrences

import java.util.Locale

import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

class AppPreferences {
    companion object {
        private const val UNLOCKED_ADS_KEY = "UNLOCKED_ADS_KEY"
        private const val MAX_INVOICES_NUM_KEY = "MAX_INVOICES_NUM_KEY"
        private const val COPY_PASTE_TIP_KEY = "COPY_PASTE_TIP_KEY"
        private const val LATEST_OPEN_DATE_KEY = "LATEST_OPEN_DATE_KEY"
        private const val SIGNUP_DATE_KEY = "SIGNUP_DATE_KEY"
        private const val CURRENCY_SYMBOL__KEY = "CURRENCY_SYMBOL__KEY"
        private const val LAST_NOTIFICATION_DATE = "LAST_NOTIFICATION_DATE"

        private lateinit var prefs: EasyPrefrences

        /**
         * Returns the package name followed by "_preferences", the name Android gives the default
         * shared preferences file.
         */
        fun getDefaultSharedPreferencesName(context: Context) =
            context.packageName + "_preferences"

        fun prepare(context: Context) {
            prefs = EasyPrefrences(context)
        }

        @get:JvmName("getIsUnlockedAds")
        @set:JvmName("setIsUnlockedAds")
        var isUnlockedAds: Boolean
            get() = prefs.getBoolean(UNLOCKED_ADS_KEY)
            set(value) = prefs.putBoolean(UNLOCKED_ADS_KEY, value)

        var currencySymbol: String
            get() = prefs.getString(CURRENCY_SYMBOL__KEY)
            set(value) = prefs.putString(CURRENCY_SYMBOL__KEY, value)

        /**
         * Stored as a double. When nothing is stored, it falls back to the free product's limit
         * from PricingUtils, then converts to Int.
         */
        var maxInvoicesNumKey: Int
            get() = prefs.getDouble(
                MAX_INVOICES_NUM_KEY,
                PricingUtils.getInvoicesMaxValue(PricingType.IN_APP_PRODUCT_ID_FREE)
            ).toInt()
            set(value) {
                // Any limit above 5 unlocks ads: setting 6 makes isUnlockedAds true, and setting 5
                // makes it false.
                isUnlockedAds = value > 5
                prefs.putDouble(MAX_INVOICES_NUM_KEY, value.toDouble())
            }

        /**
         * True while the invoice count is below the limit. For example, 4 invoices with a limit of
         * 5 allows one more.
         */
        fun canStoreMoreInvoices() =
            InvoiceManager.getInvoices().size < maxInvoicesNumKey


        /**
         * True only when the stored limit equals the limit PricingUtils gives for the unlimited
         * product.
         */
        fun isUnlimited() =
            maxInvoicesNumKey == PricingUtils.getInvoicesMaxValue(PricingType.IN_APP_PRODUCT_ID_UNLIMITED)

        var copyPasteTipShown: Boolean
            get() = prefs.getBoolean(COPY_PASTE_TIP_KEY)
            set(value) = prefs.putBoolean(COPY_PASTE_TIP_KEY, value)

        val signupDate: DateTime?
            get() {
                val str = prefs.getString(SIGNUP_DATE_KEY)
                // An empty stored string means no signup date was saved, so the getter returns
                // null.
                return if (str.isEmpty())
                    null
                else
                    str.toDefaultFormatDateTime()
            }

        fun setSignupDate(date: DateTime) =
            prefs.putString(SIGNUP_DATE_KEY, date.toDefaultFormatString())

        var latestOpenDate: DateTime
            get() {
                val str = prefs.getString(LATEST_OPEN_DATE_KEY)
                // When nothing is stored, the current time is returned instead of null.
                return if (str.isEmpty())
                    DateTime()
                else
                    str.toDefaultFormatDateTime()
            }
            set(value) {
                prefs.putString(LATEST_OPEN_DATE_KEY, value.toDefaultFormatString())
            }

        val lastNotificationDate: DateTime?
            get() {
                val lastNotificationDate = prefs.getString(LAST_NOTIFICATION_DATE)
                // Any parse failure, such as text written under another default locale, resets the
                // stored date to one week ago. This call still returns null.
                try {
                    if (lastNotificationDate.isNotEmpty()) {
                        return DateTime.parse(
                            lastNotificationDate,
                            DateTimeFormat.mediumDate().withLocale(Locale.getDefault())
                        )
                    }
                } catch (ex: Exception) {
                    setLastNotificationDate(DateTime.now().minusWeeks(1))
                }
                return null
            }

        /**
         * Uses the same locale-dependent medium date format that lastNotificationDate parses, so
         * the two must stay matched.
         */
        fun setLastNotificationDate(date: DateTime) =
            prefs.putString(
                LAST_NOTIFICATION_DATE,
                date.toString(
                    DateTimeFormat.mediumDate().withLocale(Locale.getDefault())
                )
            )
    }
}
