/*
 * Renders a JSON-like map, or a list of maps, as a vertical stack of cards. The three builder
 * functions serialize their input to JSON strings in the Intent. onCreate reads the title, and
 * then initMapObject parses either the single map or the list back into LinkedHashMaps. Each entry
 * goes to renderKeyValue, which picks a card type from the value's runtime shape and re-enters
 * itself for arrays of strings. Ads and a one-time copy-paste tip are set up last.
 */
package com.cyviren.fatturaelettronica.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.reflect.TypeToken
import com.cyviren.fatturaelettronica.R
import com.cyviren.fatturaelettronica.activities.base.BaseActivity
import com.cyviren.fatturaelettronica.databinding.ActivityDetailsBinding
import com.cyviren.fatturaelettronica.models.LinkedMappable
import com.cyviren.fatturaelettronica.ui.DefaultCardView
import com.cyviren.fatturaelettronica.ui.KeyValueLayout
import com.cyviren.fatturaelettronica.ui.NodeLayout
import com.cyviren.fatturaelettronica.ui.RootCardView
import com.cyviren.fatturaelettronica.ui.RootTitleTextView
import com.cyviren.fatturaelettronica.utils.AppPreferences
import com.cyviren.fatturaelettronica.utils.JavaUtils
import com.cyviren.fatturaelettronica.utils.LgSnackBar
import com.cyviren.fatturaelettronica.utils.converToLinkedHashmap
import com.cyviren.fatturaelettronica.utils.hide
import com.cyviren.fatturaelettronica.utils.isOneNodeDepth

/**
 * Passes the model's own mapString, so this path relies on that string being a JSON object that
 * Gson can parse into a map.
 */
fun DetailsActivityWithModel(context: Context, mapObject: LinkedMappable, title: String): Intent {
    val intent =  Intent(context, DetailsActivity::class.java)
    intent.putExtra(INTENT_MAP_OBJ, mapObject.mapString)
    intent.putExtra(INTENT_TITLE, title)
    return intent
}

/**
 * Each map is serialized to its own JSON string, so the list travels as an ArrayList<String>
 * extra.
 */
fun DetailsActivityWithList(context: Context, list: List<LinkedHashMap<String, Any>>, title: String): Intent {
    val intent =  Intent(context, DetailsActivity::class.java)
    val gson = Gson()
    intent.putStringArrayListExtra(INTENT_LIST_OBJ, ArrayList(list.map { gson.toJson(it) }))
    intent.putExtra(INTENT_TITLE, title)
    return intent
}

fun DetailsActivityWithMap(context: Context, mapObject: LinkedHashMap<String, Any>, title: String): Intent {
    val intent =  Intent(context, DetailsActivity::class.java)
    intent.putExtra(INTENT_MAP_OBJ, Gson().toJson(mapObject))
    intent.putExtra(INTENT_TITLE, title)
    return intent
}

private const val INTENT_LIST_OBJ = "INTENT_LIST_OBJ"

private const val INTENT_MAP_OBJ = "INTENT_MAP_OBJ"

private const val INTENT_TITLE = "INTENT_TITLE"

class DetailsActivity : BaseActivity() {

    private lateinit var binding: ActivityDetailsBinding

    private lateinit var mapObject: LinkedHashMap<String, Any>

    private val listObject: MutableList<LinkedHashMap<String, Any>> = arrayListOf()

    private val gson = Gson()

    /**
     * Captures the generic type so that Gson builds a LinkedHashMap at the top level; nested
     * objects still arrive as Gson's LinkedTreeMap and arrays as ArrayList, which is what
     * renderKeyValue tests for.
     */
    private val entityType = object : TypeToken<LinkedHashMap<String, Any>>() {}.type

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setToolbarWithTitle(binding.include.toolbar, intent.getStringExtra(INTENT_TITLE))

        initMapObject()

        showBackArrow()

        showAdsIfNeeded()

        showTipIfNeeded()
    }

    /**
     * The single map takes priority: if both extras are present, only the map is shown, and with
     * neither the activity throws.
     */
    private fun initMapObject() {
        val mapString = intent.getStringExtra(INTENT_MAP_OBJ)
        if (mapString != null) {
            mapObject = gson.fromJson(mapString, entityType)
            populateObject()
            return
        }
        val listString = intent.getStringArrayListExtra(INTENT_LIST_OBJ)
        if (listString != null) {
            listString.forEach { listObject.add(gson.fromJson(it, entityType)) }
            populateList()
        } else {
            throw IllegalArgumentException("no INTENT_MAP_OBJ or INTENT_LIST_OBJ provided in Intent extras")
        }
    }



    private fun populateObject() {
        mapObject.forEach { renderKeyValue(it.key, it.value) }
    }

    /**
     * Headings "Elemento 1", "Elemento 2", ... are added before each map's entries only when there
     * are at least two maps.
     */
    private fun populateList() {
        var index = 0
        listObject.forEach { map ->
            if (listObject.size > 1) {
                index++
                addTitle("Elemento $index")
            }
            map.forEach { renderKeyValue(it.key, it.value)}
        }
    }

    /**
     * Dispatches on runtime type. Strings (except under key "Tag") become key/value cards. Nested
     * objects become a single node card when they are one level deep, otherwise a root card.
     * Non-empty arrays become a comma-joined string or a counted list card. Numbers (which Gson
     * parses as Double), booleans, nulls and empty arrays add nothing.
     */
    private fun renderKeyValue(key: String, value: Any?) {
        if (value is String && key != "Tag") {
            addKeyValueLayout(key, value)
        } else if (value is LinkedTreeMap<*, *>) {
            val map = value.converToLinkedHashmap()
            if (map.isOneNodeDepth()) {
                addNodeLayout(map, key)
            } else {
                addNodesLayout(map, key)
            }
        } else if (value is ArrayList<*> && value.isNotEmpty()) {
            val listOfMapObject: MutableList<LinkedHashMap<String, Any>> = arrayListOf()
            val listOfStringObject: MutableList<String> = arrayListOf()
            value.forEach { listItem ->
                if (listItem is LinkedTreeMap<*, *>) {
                    listOfMapObject.add(listItem.converToLinkedHashmap())
                } else if (listItem is String) {
                    listOfStringObject.add(listItem)
                }
            }
            // Any string item makes the whole array render as one string and drops its map items;
            // for example, ["a","b"] becomes the value "a, b".
            if (listOfStringObject.isNotEmpty()) {
                renderKeyValue(key, listOfStringObject.joinToString())
            } else if (value.size == 1) {
                addListItem(key, "1 Elemento", listOfMapObject)
            } else {
                // The count comes from value.size, so for example two map items give "2 Elementi".
                addListItem(key, "${value.size} Elementi", listOfMapObject)
            }
        }
    }

    private fun addKeyValueLayout(key: String, value: String) {
        // An empty string produces no card at all.
        if (value.isNotEmpty()) {
            val cardView = createCard()
            cardView.setChildView(KeyValueLayout(this, key, value))
            binding.contentLinearLayout.addView(cardView)
        }
    }

    private fun addNodeLayout(map: LinkedHashMap<String, Any>, name: String) {
        val cardView = createCard()
        cardView.setChildView(NodeLayout(this, name, map))
        binding.contentLinearLayout.addView(cardView)
    }

    private fun addNodesLayout(map: LinkedHashMap<String, Any>, name: String) {
        val rootCardView = RootCardView(this)
        // The description is empty, so a nested object card shows only its key, unlike list cards,
        // which show a count.
        rootCardView.setTitleAndDescription(name, "", map)
        binding.contentLinearLayout.addView(rootCardView)
    }

    private fun createCard() = DefaultCardView(this)

    private fun addListItem(title: String, description: String, items: List<LinkedHashMap<String, Any>>? = null) {
        val rootCardView = RootCardView(this)
        rootCardView.setTitleAndDescription(title, description, items)
        binding.contentLinearLayout.addView(rootCardView)
    }

    private fun addTitle(title: String) {
        binding.contentLinearLayout.addView(RootTitleTextView(this, title))
    }

    private fun showAdsIfNeeded() {
        val unlockedADs = AppPreferences.isUnlockedAds
        if (unlockedADs) {
            // off ads
            binding.adView5.hide()
        } else {
            val adRequest = JavaUtils.buildAdMobRequest()
            binding.adView5.loadAd(adRequest)
        }
    }

    /**
     * The flag is set only when the user taps Ok, so until then the tip appears every time this
     * screen opens.
     */
    private fun showTipIfNeeded() {
        if (!AppPreferences.copyPasteTipShown) {
            LgSnackBar.infoWithAction(this,
                    getString(R.string.copy_paste_tip),
                    Snackbar.LENGTH_LONG,
                    "Ok") {
                AppPreferences.copyPasteTipShown = true
            }
        }
    }
}
