/*
 * Shows a single "key: value" row, which ProductTotalView adds for each component of a line total,
 * with optional emphasis styling for a global total. Only the four-argument constructor stores the
 * strings and calls updateUI. Changing key, value or isGlobalTotal later does not redraw the row,
 * and the other constructors leave the inflated layout unchanged.
 */
package com.cyviren.fatturaelettronica.ui.compact

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.cyviren.fatturaelettronica.R

class TotalComponentKeyValueLayout : LinearLayout {
    var isGlobalTotal = false
    var key: String? = null
    var value: String? = null

    /**
     * Creo un LinearLayout a partire da una coppia chiave/valore
     *
     * @param context          Contesto per creare la view
     * @param key              Key
     * @param value            Value
     */
    constructor(context: Context?, key: String, value: String, isGlobalTotal : Boolean = false) : super(context) {
        inflate(context, R.layout.view_total_component_key_value, this)
        // WRAP_CONTENT in both directions, unlike the parent views, which fill their width.
        layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        this.key = key
        this.value = value
        this.isGlobalTotal = isGlobalTotal
        updateUI()
    }

    constructor(context: Context) : super(context) {
        inflate(context, R.layout.view_total_component_key_value, this)
        layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        inflate(context, R.layout.view_total_component_key_value, this)
        layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        inflate(context, R.layout.view_total_component_key_value, this)
        layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
    }

    private fun updateUI() {
        // The value is written only when a key exists, and the key gets a trailing colon. For
        // example, "Importo" shows as "Importo:".
        key?.let {
            findViewById<TextView>(R.id.keyTextView).text = "$it:"
            value?.let {
                findViewById<TextView>(R.id.valueTextView).text = it
            }
        }

        // Emphasis styling applies only to a global total: the key becomes opaque black in bold
        // and the value turns medium gray.
        if (isGlobalTotal) {
            findViewById<TextView>(R.id.keyTextView).setTextColor(Color.BLACK)
            findViewById<TextView>(R.id.keyTextView).alpha = 1f
            findViewById<TextView>(R.id.keyTextView).typeface =
                Typeface.createFromAsset(context.assets, "fonts/Calibri Bold.ttf")
            findViewById<TextView>(R.id.valueTextView)
                .setTextColor(ContextCompat.getColor(context, R.color.mediumGrayTextColor))
            findViewById<TextView>(R.id.valueTextView).typeface =
                Typeface.createFromAsset(context.assets, "fonts/Calibri.ttf")
        }
    }

}
