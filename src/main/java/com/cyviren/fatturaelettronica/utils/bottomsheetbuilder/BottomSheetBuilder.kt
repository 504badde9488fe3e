package com.cyviren.fatturaelettronica.utils.bottomsheetbuilder

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import androidx.appcompat.view.menu.MenuBuilder
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.cyviren.fatturaelettronica.R
import com.cyviren.fatturaelettronica.utils.bottomsheetbuilder.adapter.BottomSheetItemClickListener

/**
 * Builds a bottom sheet dialog with an optional title and one row (icon and title) per item.
 * The items live in a real Menu, so the listener receives a MenuItem whose itemId is the id given
 * to addItem.
 */
class BottomSheetBuilder(private val context: Context, @StyleRes private val style: Int) {

    private val menu = MenuBuilder(context)
    private var title: String? = null
    private var iconTintColor: Int? = null
    private var itemClickListener: BottomSheetItemClickListener? = null

    /**
     * Only the list mode (0) exists: the sheet is always drawn as a list.
     */
    @Suppress("UNUSED_PARAMETER")
    fun setMode(mode: Int) = this

    fun addTitleItem(title: String) = apply { this.title = title }

    /**
     * Rows keep the order of the calls.
     */
    fun addItem(id: Int, title: String, @DrawableRes icon: Int) = apply {
        menu.add(Menu.NONE, id, menu.size(), title).setIcon(icon)
    }

    fun setIconTintColorResource(@ColorRes color: Int) = apply {
        iconTintColor = ContextCompat.getColor(context, color)
    }

    fun setItemClickListener(listener: BottomSheetItemClickListener) = apply {
        itemClickListener = listener
    }

    /**
     * A tap on a row dismisses the dialog first, then tells the listener.
     */
    fun createDialog(): BottomSheetDialog {
        val dialog = BottomSheetDialog(context, style)
        val inflater = LayoutInflater.from(dialog.context)
        val content = inflater.inflate(R.layout.bottomsheetbuilder_sheet_list, null) as LinearLayout

        title?.let {
            val header = inflater.inflate(R.layout.bottomsheetbuilder_list_header, content, false)
            header.findViewById<TextView>(R.id.titleTextView).text = it
            content.addView(header)
        }

        for (index in 0 until menu.size()) {
            val item: MenuItem = menu.getItem(index)
            val row = inflater.inflate(R.layout.bottomsheetbuilder_list_adapter, content, false)
            val iconView = row.findViewById<ImageView>(R.id.imageView)
            iconView.setImageDrawable(item.icon)
            iconTintColor?.let { iconView.imageTintList = ColorStateList.valueOf(it) }
            row.findViewById<TextView>(R.id.textView).text = item.title
            row.setOnClickListener {
                dialog.dismiss()
                itemClickListener?.onBottomSheetItemClick(item)
            }
            content.addView(row)
        }

        dialog.setContentView(content)
        return dialog
    }
}
