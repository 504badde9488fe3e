package com.cyviren.fatturaelettronica.utils

import java.text.SimpleDateFormat
import java.util.Locale

fun String.parseValueForKey(key: String, showOriginal: Boolean = true): String {
    return ValueParser.parseValueForKey(this, key, showOriginal)
}

fun String.formatDefaultDate(): String {
    val date = this.trim()
    val sdfInput = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    try {

        val dateObject = sdfInput.parse(date)
        val sdfOutput = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())

        return sdfOutput.format(dateObject)
    } catch (e: Exception) {
        // Unparsable input is logged and shown as "-".
        CrashReporting.logException(e)
        return "-"
    }
}

fun String.formatDefaultDateAndTime(): String {
    val date = this.trim()

    val sdfInput = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.getDefault())
    val dateObject = sdfInput.parse(date)
    try {

        val sdfOutput = SimpleDateFormat("dd-MM-yyyy hh:mm", Locale.getDefault())

        return sdfOutput.format(dateObject)
    } catch (e: Exception) {
        CrashReporting.logException(e)
        return "-"
    }
}

fun String.formatDefaultCurrency(): String {
    val amount = this.trim()

    // Input that is not a plain signed decimal, such as "1e3" or "12,5", gives "0" with no
    // currency symbol.
    if (!amount.matches(Regex("-?\\d+(\\.\\d+)?"))) {
        return "0"
    }

    val amountDouble = removeTrailingZeros(this).toDouble()

    /*
    * Per quanto riguarda le cifre significative
    * */
    return if (amountDouble.toString().contains(".")
        && amountDouble.toString().split(".").last().length > 2
    ) {
        // More than two decimals keeps up to five, e.g. "12.3456789" prints "12,34568" followed by
        // the currency symbol; Locale.ITALIAN gives the comma.
        val maxFraction = minOf(5, amountDouble.toString().split(".").last().length)

        String.format(
            Locale.ITALIAN,
            "%." + maxFraction + "f %s",
            amountDouble,
            AppPreferences.currencySymbol
        )
    } else {
        // Two or fewer decimals are padded to two, e.g. "12.3" prints "12,30".
        String.format(
            Locale.ITALIAN,
            "%.2f %s",
            amountDouble,
            AppPreferences.currencySymbol
        )
    }
}

fun String.formatDefaultPerc(): String {
    return "${this.trim()} %"
}
