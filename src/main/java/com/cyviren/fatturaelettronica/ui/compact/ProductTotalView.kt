/*
 * Renders the price breakdown of one invoice line. Assigning dettaglioLinee recomputes a base
 * amount from unit price and quantity, then appends one key/value row for that amount, one for
 * each markup entry ("MG") and one for each discount entry ("SC"), and finally writes the line
 * total carried by the data. The private amounts below are shared state: updateUI fills them
 * before it calls the show methods, which read and update them in that order.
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
import com.cyviren.fatturaelettronica.utils.percentage
import com.cyviren.fatturaelettronica.utils.removeTrailingZeros
import com.cyviren.fatturaelettronica.utils.show
import java.util.Locale

class ProductTotalView : LinearLayout {
    /**
     * The setter calls updateUI on every assignment, including null, and each call appends new
     * rows to the breakdown.
     */
    var dettaglioLinee: DettaglioLinee? = null
        set(value) {
            field = value
            updateUI()
        }

    /**
     * Parsed unit price. It is 0.0 when the value is missing or cannot be parsed as a number.
     */
    private var prezzoUnitario = 0.0
    private var quantita = 0.0

    private var importo = 0.0
    /**
     * Running amount that percentage entries are based on. It starts at importo, grows with
     * percentage markups and shrinks with percentage discounts.
     */
    private var prezzoTemp = 0.0

    /**
     * Creo un LinearLayout senza DettaglioLinee
     *
     * @param context          Contesto per creare la view
     */
    constructor(context: Context) : super(context) {
        // Constructors that take no data leave the breakdown empty until dettaglioLinee is
        // assigned.
        inflate(context, R.layout.view_product_total, this)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    constructor(context: Context?, dettaglioLinee: DettaglioLinee?) : super(context) {
        inflate(context, R.layout.view_product_total, this)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        // Assigning through the property runs the setter, so updateUI runs here, after inflate has
        // created the child views it looks up.
        this.dettaglioLinee = dettaglioLinee
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        inflate(context, R.layout.view_product_total, this)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        inflate(context, R.layout.view_product_total, this)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    /**
     * Makes the row container visible and adds a new row to it. Existing rows are never removed.
     */
    private fun addLine(key: String, value: String) {
        findViewById<View>(R.id.componentsLinearLayout).show()
        findViewById<LinearLayout>(R.id.componentsLinearLayout).addView(TotalComponentKeyValueLayout(context = context, key = key,value = value))
    }

    private fun updateUI() {
        // A missing or unparsable unit price falls back to 0.0 instead of throwing, so the row
        // still renders.
        prezzoUnitario = try {
            dettaglioLinee?.prezzoUnitario?.toDouble() ?: 0.0
        }catch (_: Exception){
            0.0
        }
        // A missing quantity counts as 1.0. For example, price "12.50" with no quantity gives
        // importo 12.5.
        quantita = dettaglioLinee?.quantita?.toDouble() ?: 1.0

        importo = prezzoUnitario * quantita
        // Resets the running amount so that markups and discounts start from the base amount.
        prezzoTemp = importo

        // Order matters: markups change prezzoTemp before discounts read it, so a percentage
        // discount is computed on the marked-up amount.
        showPrice()
        showAddons()
        showSales()

        // Shows the total stored in the data rather than the computed amounts, or "-" when it is
        // absent.
        findViewById<TextView>(R.id.totaleTextView).text =
            dettaglioLinee?.prezzoTotale?.formatDefaultCurrency() ?: "-"
    }

    private fun showPrice() {
        // Locale.ENGLISH keeps a dot as the decimal separator before currency formatting. For
        // example, 12.5 × 2 becomes "25.00".
        addLine("Importo", String.format(Locale.ENGLISH, "%.2f", importo).formatDefaultCurrency())
    }

    private fun showAddons() {
        // Null entries drop out here because their tipo evaluates to null.
        val addonsList = dettaglioLinee?.scontoMaggiorazione?.filter { it?.tipo == "MG" }
        addonsList?.forEach { maggiorazione ->
            maggiorazione?.percentuale?.let { percentuale ->
                val importoPercentuale = prezzoTemp.percentage(percentuale.toDouble())
                prezzoTemp += importoPercentuale
                addLine(
                    "Maggiorazione (+${percentuale.trim()}%)", importoPercentuale.toString().formatDefaultCurrency()
                )
                // When an entry has a percentage, this skips the fixed-amount branch, so the
                // percentage takes precedence when both are set.
                return@forEach
            }
            maggiorazione?.importo?.let { importo ->
                val importoMaggiorazione = importo.toDouble() * (dettaglioLinee?.quantita?.toDouble() ?: 1.0)
                addLine("Maggiorazione (+${importo.formatDefaultCurrency()})",
                    importoMaggiorazione.toString().formatDefaultCurrency()
                )
            }
        }
    }

    private fun showSales() {
        // Runs after showAddons, so its percentages apply to whatever prezzoTemp the markups left.
        val salesList = dettaglioLinee?.scontoMaggiorazione?.filter { it?.tipo == "SC" }
        salesList?.forEach { sconto ->
            // percentage
            sconto?.percentuale?.let { percentuale ->
                val importoPercentuale = prezzoTemp.percentage(percentuale.toDouble())
                prezzoTemp -= importoPercentuale
                addLine(
                    key = "Sconto (-${percentuale.trim()}%)", value = "-${importoPercentuale.toString().formatDefaultCurrency()}"
                )
                return@forEach
            }

            // fixed
            sconto?.importo?.let { importo ->
                val importoSconto = importo.toDouble() * (dettaglioLinee?.quantita?.toDouble() ?: 1.0)
                // The key shows the per-unit amount times the quantity with trailing zeros
                // removed, or times 1 when the quantity is missing.
                addLine(
                    "Sconto (-${importo.formatDefaultCurrency()}*${dettaglioLinee?.quantita?.removeTrailingZeros() ?: 1})",
                    "-${importoSconto.toString().formatDefaultCurrency()}"
                )
            }
        }
    }
}
