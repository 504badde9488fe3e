/*
 * Inflates a shared title layout into this LinearLayout and sizes itself to full parent width and
 * content height. Only the constructor taking a title and font size writes values into the inner
 * TextView, through updateUI; the other constructors leave the layout's own text and size in
 * place.
 */
package com.cyviren.fatturaelettronica.ui

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.cyviren.fatturaelettronica.R

class RootTitleTextView : LinearLayout {

    var title: String? = null
    /**
     * Matches the constructor default and is read as scaled pixels (sp) in updateUI.
     */
    var fontSize: Float = 22f


    constructor(context: Context) : super(context) {
        View.inflate(context, R.layout.view_root_title_textview,this)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        View.inflate(context, R.layout.view_root_title_textview,this)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        View.inflate(context, R.layout.view_root_title_textview,this)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    constructor(context: Context,title: String,fontSize: Float = 22f) : super(context) {
        View.inflate(context, R.layout.view_root_title_textview,this)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        this.title = title
        this.fontSize = fontSize
        updateUI()
    }

    /**
     * A null title keeps whatever text the layout already holds. The size is applied every time,
     * so the default gives 22sp.
     */
    private fun updateUI(){

        this.title?.let {
            findViewById<TextView>(R.id.titleTextView).text = it
        }
        findViewById<TextView>(R.id.titleTextView).setTextSize(TypedValue.COMPLEX_UNIT_SP,fontSize)

    }

}
