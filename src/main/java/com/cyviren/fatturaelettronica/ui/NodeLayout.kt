/*
 * Renders one named node of a parsed map. The programmatic constructor stores the name and the
 * map, then calls updateUI, which adds a KeyValueLayout row inside mainNodeContent for each
 * non-empty string entry, in map order, and sets the node title. Entries whose values are not
 * strings, such as nested maps or lists, get no row from this class.
 */
package com.cyviren.fatturaelettronica.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

import com.cyviren.fatturaelettronica.R

class NodeLayout : LinearLayout {

    var nodeName: String? = null
    /**
     * Being a LinkedHashMap, the map keeps insertion order, so rows appear in the order the
     * entries were put in. Constructors other than the map one leave it empty.
     */
    var item = LinkedHashMap<String, Any>() //key and corresponding value

    constructor(context: Context) : super(context) { //Programmatically
        inflate(context, R.layout.view_node, this)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        inflate(context, R.layout.view_node, this)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        inflate(context, R.layout.view_node, this)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    constructor(context: Context, nodeName: String, item: LinkedHashMap<String, Any>) : super(context) { //Programmatically
        inflate(context, R.layout.view_node, this)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        this.item = item
        this.nodeName = nodeName
        updateUI()
    }

    private fun updateUI() {
        for ((key, value) in item) {
            // For example, with entries Tag="t", A="1", B=<map> and C="", only A gets a row: Tag
            // is skipped by name, B is not a String, and C is dropped by addKeyValueLayout.
            if(value is String && key != "Tag") { //I only add the string key-values, skipping the Tag entry
                addKeyValueLayout(key, value)
            }
        }
        // When nodeName is null, the title keeps its inflated text.
        nodeName?.let { nodeName ->
            findViewById<TextView>(R.id.nodeNameTextView).text = nodeName
        }
    }

    private fun addKeyValueLayout(key: String, value: String) {
        // Because empty values are filtered out here, KeyValueLayout's own hide-on-empty branch is
        // never reached from this class.
        if (value.isNotEmpty()) {
            val keyValueLayout = KeyValueLayout(context, key, value)
            findViewById<LinearLayout>(R.id.mainNodeContent).addView(keyValueLayout)
        }
    }

}
