/*
 * Fills the compact view of one invoice line from a DettaglioLinee. It sets the description, the
 * quantity with its unit, the unit price and the VAT rate, and hands the same object to the nested
 * ProductTotalView, which draws the price breakdown. Only the constructor that receives the data
 * calls updateUI. Because the field is private, views built by the other constructors keep the
 * inflated layout as it is.
 */
package com.cyviren.fatturaelettronica.ui.compact

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.cyviren.fatturaelettronica.R
import com.cyviren.fatturaelettronica.models.DettaglioLinee
import com.cyviren.fatturaelettronica.utils.formatDefaultCurrency
import com.cyviren.fatturaelettronica.utils.formatDefaultPerc
import com.cyviren.fatturaelettronica.utils.hide
import com.cyviren.fatturaelettronica.utils.removeTrailingZeros

class ProductView : LinearLayout {
    private var dettaglioLinee: DettaglioLinee? = null

    /**
     * Creo un LinearLayout a partire da un data class DettaglioLinee
     *
     * @param context          Contesto per creare la view
     * @param dettaglioLinee   DettaglioLinee da cui leggere i valori
     */
    constructor(context: Context?, dettaglioLinee: DettaglioLinee?) : super(context) {
        // The layout must be inflated before updateUI, which looks up its child views by id.
        inflate(context, R.layout.view_product, this)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        this.dettaglioLinee = dettaglioLinee
        updateUI()
    }

    constructor(context: Context) : super(context) {
        inflate(context, R.layout.view_product, this)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        inflate(context, R.layout.view_product, this)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        inflate(context, R.layout.view_product, this)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    private fun updateUI() {
        findViewById<TextView>(R.id.descrizioneTextView).text =
            dettaglioLinee?.descrizione?.trim()
        // The quantity defaults to "1" without trailing zeros, and a space plus the unit is added
        // only when a unit is present. For example, "2.00" with "KG" gives "2 KG".
        findViewById<TextView>(R.id.quantitaTextView).text = (dettaglioLinee?.quantita?.removeTrailingZeros()
            ?: "1") + (if (dettaglioLinee?.unitaMisura != null) " ${dettaglioLinee?.unitaMisura}" else "")
        findViewById<TextView>(R.id.prezzoUnitarioTextView).text =
            dettaglioLinee?.prezzoUnitario?.formatDefaultCurrency()

        // Assigning the property triggers ProductTotalView's setter, which computes and draws the
        // breakdown rows.
        findViewById<ProductTotalView>(R.id.totaleView).dettaglioLinee = dettaglioLinee

        // A null VAT rate hides both the value and its label instead of showing an empty field.
        dettaglioLinee?.aliquotaIVA?.let {
            findViewById<TextView>(R.id.ivaTextView).text = it.formatDefaultPerc()
        } ?: run {
            findViewById<View>(R.id.ivaTextView).hide()
            findViewById<View>(R.id.ivaLabelTextView).hide()
        }
    }
}
