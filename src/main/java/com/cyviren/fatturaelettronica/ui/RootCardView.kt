/*
 * Summary card that opens a details screen when tapped. Callers fill in the title and description
 * through one of the setTitleAndDescription overloads. Each overload also stores one data source
 * (a model, a list of maps, or a map) or replaces the tap handler. The default tap handler, set in
 * every constructor, checks the three fields in turn and starts the matching details activity,
 * passing the title currently shown. The fields are independent, so if more than one is non-null,
 * each of them starts its own activity on the same tap.
 */
package com.cyviren.fatturaelettronica.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

import com.cyviren.fatturaelettronica.R
import com.cyviren.fatturaelettronica.activities.DetailsActivityWithList
import com.cyviren.fatturaelettronica.activities.DetailsActivityWithMap
import com.cyviren.fatturaelettronica.activities.DetailsActivityWithModel
import com.cyviren.fatturaelettronica.models.LinkedMappable

class RootCardView: LinearLayout {
    var item: LinkedMappable? = null
    var items: List<LinkedHashMap<String, Any>>? = null
    /**
     * Set only by the map overload and by the click-listener overload, which sets it to null.
     */
    var hashMap: LinkedHashMap<String, Any>? = null

    constructor(context: Context) : super(context) {
        inflate(context, R.layout.view_root_card, this)
        setOnClickListener {
            item?.let {
                // The title is read when the tap happens, so it reflects the latest
                // setTitleAndDescription call.
                context.startActivity(DetailsActivityWithModel(context, it, findViewById<TextView>(R.id.titleTextView).text.toString()))
            }
            // This check is not an else branch, so it runs even when item has already started an
            // activity.
            items?.let {
                context.startActivity(DetailsActivityWithList(context, it, findViewById<TextView>(R.id.titleTextView).text.toString()))
            }
            hashMap?.let {
                context.startActivity(DetailsActivityWithMap(context, it, findViewById<TextView>(R.id.titleTextView).text.toString()))
            }
        }
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        inflate(context, R.layout.view_root_card, this)
        setOnClickListener {
            item?.let {
                context.startActivity(DetailsActivityWithModel(context, it, findViewById<TextView>(R.id.titleTextView).text.toString()))
            }
            items?.let {
                context.startActivity(DetailsActivityWithList(context, it, findViewById<TextView>(R.id.titleTextView).text.toString()))
            }
            hashMap?.let {
                context.startActivity(DetailsActivityWithMap(context, it, findViewById<TextView>(R.id.titleTextView).text.toString()))
            }
        }
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        inflate(context, R.layout.view_root_card, this)
        setOnClickListener {
            item?.let {
                context.startActivity(DetailsActivityWithModel(context, it, findViewById<TextView>(R.id.titleTextView).text.toString()))
            }
            items?.let {
                context.startActivity(DetailsActivityWithList(context, it, findViewById<TextView>(R.id.titleTextView).text.toString()))
            }
            hashMap?.let {
                context.startActivity(DetailsActivityWithMap(context, it, findViewById<TextView>(R.id.titleTextView).text.toString()))
            }
        }
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    fun setTitleAndDescription(title: String, description: String, item: LinkedMappable) {
        findViewById<TextView>(R.id.titleTextView).text = title
        findViewById<TextView>(R.id.descriptionTextView).text = description
        this.item = item
    }

    /**
     * items may be null, in which case the list branch is skipped on tap. An empty description
     * stays visible here, unlike in the map overload.
     */
    fun setTitleAndDescription(title: String, description: String, items: List<LinkedHashMap<String, Any>>?) {
        findViewById<TextView>(R.id.titleTextView).text = title
        findViewById<TextView>(R.id.descriptionTextView).text = description
        this.items = items
    }

    /**
     * Passing null for item clears hashMap, so the map branch no longer fires on tap.
     */
    fun setTitleAndDescription(title: String, description: String, item: LinkedHashMap<String, Any>?) {
        findViewById<TextView>(R.id.titleTextView).text = title
        findViewById<TextView>(R.id.descriptionTextView).text = description
        // The description is only ever hidden, never shown again, so a later call with a non-empty
        // description on the same card leaves it GONE.
        if (description.isEmpty()) {
            findViewById<TextView>(R.id.descriptionTextView).visibility = GONE
        }
        this.hashMap = item
    }

    fun setTitleAndDescription(title: String, description: String, clickListener: OnClickListener) {
        // The cast selects the map overload, so an empty description is hidden and hashMap is
        // cleared. Any item or items set earlier are kept.
        setTitleAndDescription(title, description, null as LinkedHashMap<String, Any>?)
        // This replaces the constructor's tap handler, so no details activity starts on tap, even
        // if item or items were set before.
        setOnClickListener(clickListener)
    }

}
