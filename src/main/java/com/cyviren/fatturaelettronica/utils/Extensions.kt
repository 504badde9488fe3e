/*
 * Small extension helpers for the app: turning a Gson LinkedTreeMap into an ordered map with
 * String keys and checking how deeply it nests, showing or hiding views, formatting number strings
 * to fixed decimals, copying a stream to a file, opening a mail composer, and formatting or
 * parsing dates. The two date helpers share defaultDateFormatPattern, so text from one can be read
 * back by the other.
 */
package com.cyviren.fatturaelettronica.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.snackbar.Snackbar
import com.google.gson.internal.LinkedTreeMap
import java.io.File
import java.io.InputStream
import java.math.BigDecimal
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

const val defaultDateFormatPattern = "yyyy-MM-dd"

/**
 * Each key is cast to String, so any other key type throws ClassCastException; LinkedHashMap keeps
 * the original entry order.
 */
fun LinkedTreeMap<*, *>.converToLinkedHashmap() =
    this.mapKeys { element -> element.key as String }.toMap(LinkedHashMap())

/**
 * An empty map gives true, while any null, number or nested map value gives false.
 */
fun LinkedHashMap<String, Any?>.isOneNodeDepth() =
    this.all { element -> element.value is String }

/**
 * An empty map gives false.
 */
fun LinkedHashMap<String, Any?>.isTwoNodesDepth() =
    this.any { element -> element.value is LinkedTreeMap<*, *> }

fun View.hide(gone: Boolean = true) {
    if (gone) {
        this.visibility = View.GONE
    } else {
        this.visibility = View.INVISIBLE
    }
}

fun View.show() {
    this.visibility = View.VISIBLE
}

fun String.removeTrailingZeros(): String {
    // Signs other than a leading minus, exponents and comma decimals all fail the regex and give
    // "0".
    if (!trim().matches(Regex("-?\\d+(\\.\\d+)?"))) {
        return "0"
    }
    // Keep up to 5 decimals when there are more than 2, otherwise pad to 2
    return if (trim().contains(".") && trim().split(".").last().length > 2) {
        // "1.234567" has 6 decimals, so it is rounded to 5 and gives "1.23457"; "1.2345" keeps its
        // 4 decimals.
        val leastDecimalCount = minOf(5, trim().split(".").last().length)
        trim().toBigDecimal().setScale(leastDecimalCount, BigDecimal.ROUND_HALF_UP).toString()
    } else {
        // "3" gives "3.00" and "1.5" gives "1.50".
        trim().toBigDecimal().setScale(2, BigDecimal.ROUND_HALF_UP).toString()
    }
}

fun AppCompatActivity.successMessage(message: String) {
    LgSnackBar.success(this, message, Snackbar.LENGTH_LONG)
}

fun InputStream.toFile(path: String) {
    // Both the input stream and the file stream are closed when copying ends, even if it fails.
    use { input ->
        File(path).outputStream().use { output ->
            input.copyTo(output)
        }
    }
}

fun Context.sendEmail(subject: String) {
    val intent = Intent(Intent.ACTION_SENDTO)
    intent.data = Uri.parse("mailto:support@mail.example?subject=${subject}&body=")
    startActivity(intent)
}

/**
 * The receiver may be null, and Joda formats a null instant as the current time.
 */
fun DateTime?.toDefaultFormatString() =
    DateTimeFormat.forPattern(defaultDateFormatPattern).print(this)

fun String.toDefaultFormatDateTime() =
    DateTime.parse(this, DateTimeFormat.forPattern(defaultDateFormatPattern))

/**
 * For example, 200.0.percentage(22.0) gives 44.0.
 */
fun Double.percentage(percentage: Double) = this * percentage / 100
