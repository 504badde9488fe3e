package com.cyviren.fatturaelettronica.utils.bottomsheetbuilder.adapter

import android.view.MenuItem

/**
 * Told which row of a BottomSheetBuilder sheet was tapped; the item's id is the one given to
 * addItem.
 */
interface BottomSheetItemClickListener {
    fun onBottomSheetItemClick(item: MenuItem)
}
