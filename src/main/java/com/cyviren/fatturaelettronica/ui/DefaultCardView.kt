/*
 * Custom card container whose constructors each inflate the default card layout into the view and
 * set full width with wrap-content height. Callers then pass inner rows to setChildView, which
 * appends them to the mainContent container inside that layout.
 */
package com.cyviren.fatturaelettronica.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import com.cyviren.fatturaelettronica.R
import com.cyviren.fatturaelettronica.models.LinkedMappable

class DefaultCardView: LinearLayout {
    /**
     * Only the item constructor sets this; otherwise it stays null until a caller assigns it.
     */
    var item: LinkedMappable? = null

    constructor(context: Context) : super(context) { //Programmatically
        inflate(context, R.layout.view_default_card, this)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        inflate(context, R.layout.view_default_card, this)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        inflate(context, R.layout.view_default_card, this)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    constructor(context: Context, item: LinkedMappable) : super(context) { //Programmatically
        inflate(context, R.layout.view_default_card, this)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        this.item = item
    }

    /**
     * The child's own layout params are replaced with full width and wrap-content height. Each
     * call appends another child after earlier ones and never removes any.
     */
    fun setChildView(child: LinearLayout) {
        child.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        findViewById<LinearLayout>(R.id.mainContent).addView(child)
    }
}
