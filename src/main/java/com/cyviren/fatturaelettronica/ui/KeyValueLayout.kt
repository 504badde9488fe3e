/*
 * Shows one key/value row. The key-and-value constructor stores both strings and calls updateUI,
 * which writes the key and writes the value after formatting it with parseValueForKey for that
 * key. A long press copies the displayed value to the clipboard. The other constructors only
 * inflate the layout and never call updateUI, so assigning key or value afterwards neither fills
 * the text views nor adds the long-press handler.
 */
package com.cyviren.fatturaelettronica.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import com.cyviren.fatturaelettronica.R
import com.cyviren.fatturaelettronica.utils.hide
import com.cyviren.fatturaelettronica.utils.parseValueForKey

class KeyValueLayout: LinearLayout {
    var key: String? = null
    var value: String? = null

    constructor(context: Context) : super(context)  { //Programmatically
        inflate(context, R.layout.view_key_value, this)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)  {
        inflate(context, R.layout.view_key_value, this)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)  {
        inflate(context, R.layout.view_key_value, this)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    constructor(context: Context?, key: String, value: String) : super(context)  { //Programmatically
        // getContext() returns the context that the super call has already stored, so inflation
        // uses the view's own non-null-typed accessor.
        inflate(getContext(), R.layout.view_key_value, this)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        this.key = key
        this.value = value
        updateUI()
    }

    private fun updateUI() {
        // When key is null, both text views stay as inflated. When value is null, only the key is
        // shown.
        key?.let { key ->
            findViewById<TextView>(R.id.keyTextView).text = key
            value?.let { value ->
                if (value.isNotEmpty()) {
                    // The value on screen is the parsed form, not the raw string.
                    findViewById<TextView>(R.id.valueTextView).text = value.parseValueForKey(key)
                } else {
                    // For an empty value the whole row is hidden through the hide extension,
                    // although the key text has already been set.
                    this.hide()
                }
            }
        }
        // The listener is installed even when key or value is null. It copies whatever the value
        // text view currently shows, which is the parsed text.
        setOnLongClickListener {
            // Copiare negli appunti
            val clip = ClipData.newPlainText("text", findViewById<TextView>(R.id.valueTextView).text)
            // If the clipboard service is unavailable, the copy is skipped but the toast below is
            // still shown.
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
            if (clipboard != null) {
                clipboard.setPrimaryClip(clip)
            }
            Toast.makeText(context, "Valore copiato negli appunti", Toast.LENGTH_SHORT).show()
            // Returning true consumes the long press, so no normal click follows it.
            true
        }
    }
}
