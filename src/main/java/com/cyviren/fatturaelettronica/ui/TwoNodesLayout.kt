/*
 * Turns a string-keyed map into a vertical stack of cards under a header showing nodeName. Plain
 * string entries become key/value cards, and nested Gson maps only one level deep become node
 * cards, in the map's insertion order. Only the constructor taking nodeName and item fills the
 * view; the other constructors just inflate the empty layout.
 */
package com.cyviren.fatturaelettronica.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.google.gson.internal.LinkedTreeMap
import com.cyviren.fatturaelettronica.R
import com.cyviren.fatturaelettronica.utils.converToLinkedHashmap
import com.cyviren.fatturaelettronica.utils.isOneNodeDepth

class TwoNodesLayout : LinearLayout {

    var item: LinkedHashMap<String, Any> = linkedMapOf()
    var nodeName: String? = null


    constructor(context: Context) : super(context) {
        View.inflate(context, R.layout.view_two_nodes,this)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        View.inflate(context, R.layout.view_two_nodes,this)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        View.inflate(context, R.layout.view_two_nodes,this)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    constructor(context: Context,nodeName: String, item: LinkedHashMap<String, Any>) : super(context) {
        View.inflate(context, R.layout.view_two_nodes,this)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        this.item = item
        this.nodeName = nodeName
        updateUI()
    }

    /**
     * Entries whose value is neither a String nor a LinkedTreeMap fall through the when with no
     * branch and are not shown. The same happens to nested maps that fail isOneNodeDepth.
     */
    private fun updateUI(){
        item.entries.forEach {
            when(val value = it.value){
                is String -> {
                    // An entry keyed exactly "Tag" is left out of the displayed list.
                    if(it.key != "Tag"){
                        addKeyValueLayout(it.key,value)
                    }
                }

                is LinkedTreeMap<*,*> -> {
                    // The Gson map is converted before the depth check, since NodeLayout and
                    // isOneNodeDepth work on LinkedHashMap.
                    val mapValue = value.converToLinkedHashmap()
                    if(mapValue.isOneNodeDepth()) {
                        addNodeLayout(mapValue,it.key)
                    }
                }

            }
        }


        // A null nodeName leaves the header text from the layout.
        this.nodeName?.let {
            findViewById<TextView>(R.id.rootNodeTextView).text = it
        }

    }

    /**
     * Inside run, this is the new card, so the outer view must be named explicitly for both the
     * context and the container lookup.
     */
    private fun addNodeLayout(map: LinkedHashMap<String,Any>,name: String){
        createCard().run {
            setChildView(NodeLayout(this@TwoNodesLayout.context,name,map))
            this@TwoNodesLayout.findViewById<LinearLayout>(R.id.mainNodesContent).addView(this)
        }
    }

    private fun addKeyValueLayout(key: String,value: String){
        val card = createCard()
        card.setChildView(KeyValueLayout(context,key,value))
        findViewById<LinearLayout>(R.id.mainNodesContent).addView(card)

    }

    /**
     * A fresh card is created for every entry, so each child gets its own wrapper.
     */
    private fun createCard() : DefaultCardView = DefaultCardView(context)


}
