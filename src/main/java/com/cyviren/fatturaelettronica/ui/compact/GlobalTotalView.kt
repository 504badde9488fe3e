/*
 * Builds a compact breakdown of an invoice body's total. setData copies the general document data,
 * goods/services data, detail lines and payments out of a FatturaElettronicaBody. updateUI then
 * sums the line totals into onorario and appends one key/value row per component to
 * componentsLinearLayout, in a fixed order. Surcharge and discount rows are computed from
 * onorario, so the sum must run before them. Surcharge, discount and accessory-expense rows are
 * dropped when a detail line of the same type carries the same amount. Last, the total and its
 * computed/original message are set, and the payments link is either wired or hidden.
 */
package com.cyviren.fatturaelettronica.ui.compact

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.cyviren.fatturaelettronica.R
import com.cyviren.fatturaelettronica.activities.DetailsActivityWithList
import com.cyviren.fatturaelettronica.models.DatiBeniServizi
import com.cyviren.fatturaelettronica.models.DatiGeneraliDocumento
import com.cyviren.fatturaelettronica.models.DatiPagamento
import com.cyviren.fatturaelettronica.models.DettaglioLinee
import com.cyviren.fatturaelettronica.models.FatturaElettronicaBody
import com.cyviren.fatturaelettronica.utils.formatDefaultCurrency
import com.cyviren.fatturaelettronica.utils.formatDefaultPerc
import com.cyviren.fatturaelettronica.utils.hide
import com.cyviren.fatturaelettronica.utils.percentage
import com.cyviren.fatturaelettronica.utils.show
import com.cyviren.fatturaelettronica.utils.JavaUtils

class GlobalTotalView : LinearLayout {
    var datiGeneraliDocumento: DatiGeneraliDocumento? = null
    var datiBeniServizi: DatiBeniServizi? = null
    var datiPagamento: List<DatiPagamento>? = null
    var prodotti: List<DettaglioLinee>? = null
    /**
     * Running sum of the lines' prezzoTotale. It starts at 0.0, is only ever added to, and is the
     * base for percentage surcharges and discounts.
     */
    private var onorario: Double = 0.0
    var body: FatturaElettronicaBody? = null

    /**
     * Each constructor inflates view_global_total into this view, which supplies the row container
     * and the text views looked up by id below.
     */
    constructor(context: Context) : super(context) {
        inflate(context, R.layout.view_global_total, this)
        layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        inflate(context, R.layout.view_global_total, this)
        layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        inflate(context, R.layout.view_global_total, this)
        layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
            )
    }

    /**
     * Any copied field ends up null when body, or a part along its path, is null, and each show
     * step then skips its row. Every call appends new rows.
     */
    fun setData(body: FatturaElettronicaBody?) {
        this.datiGeneraliDocumento = body?.datiGenerali?.datiGeneraliDocumento
        this.datiBeniServizi = body?.datiBeniServizi
        this.prodotti = body?.datiBeniServizi?.dettaglioLinee
        this.datiPagamento = body?.datiPagamento
        this.body = body
        updateUI()
    }

    private fun addLine(key: String, value: String) {
        findViewById<View>(R.id.componentsLinearLayout).show()
        findViewById<LinearLayout>(R.id.componentsLinearLayout).addView(
            TotalComponentKeyValueLayout(context, key, value, true)
        )
    }

    private fun updateUI() {
        // Null lines or null totals are skipped. For example, line totals of 100 and 50.5 add
        // 150.5 to onorario.
        prodotti?.forEach {
            it?.prezzoTotale?.toDouble()?.let {
                onorario += it
            }
        }
        // Rows appear in call order, since addLine appends each one to the end of the container.
        showOnorario()
        showAddons()
        showSales()
        showRivalse()
        showImposte()
        showSpeseAccessorie()
        showRitenuta()
        showArrotondamento()
        showTotale()
        showPaymentsDetails()
    }

    private fun showOnorario() {
        addLine(
            "Onorario",
            formatDefaultCurrency(onorario.toString())
        )
    }

    private fun showAddons() {
        datiGeneraliDocumento?.scontoMaggiorazione
            ?.filter { it?.tipo == "MG" }
            ?.forEach { maggiorazione ->
                if (maggiorazione == null) return@forEach
                // The return leaves showAddons itself, not just this element. Once a line of type
                // MG has a unit price equal to this surcharge's importo, no further surcharge rows
                // are added.
                if (prodotti?.any { it.tipoCessionePrestazione == "MG" && it.prezzoUnitario == maggiorazione.importo } == true) return
                // A percentage takes precedence over a fixed importo. With neither, no row is
                // added.
                if (maggiorazione.percentuale != null) {
                    val importoPercentuale: Double = onorario.percentage(maggiorazione.percentuale!!.toDouble())
                    addLine(
                        "Maggiorazione (+${maggiorazione.percentuale}%)",
                        formatDefaultCurrency(
                            importoPercentuale.toString()
                        )
                    )
                } else if (maggiorazione.importo != null) {
                    val importo = maggiorazione.importo!!.toDouble()
                    addLine(
                        "Maggiorazione (+${formatDefaultCurrency(maggiorazione.importo!!)})",
                        formatDefaultCurrency(
                            importo.toString()
                        )
                    )
                }
            }
    }

    private fun showSales() {
        // Works like showAddons for type SC, but the line match drops minus signs first, so a line
        // price of -10.00 matches an importo of 10.00. Values are shown with a leading minus.
        datiGeneraliDocumento?.scontoMaggiorazione
            ?.filter { it?.tipo == "SC" }
            ?.forEach { sconto ->
                if (prodotti?.any { it.tipoCessionePrestazione == "SC" && it.prezzoUnitario.replace("-", "") == sconto.importo?.replace("-", "") } == true) return

                when {
                    sconto?.percentuale != null -> {
                        val importoPercentuale: Double = onorario.percentage(sconto.percentuale!!.toDouble())
                        addLine(
                            "Sconto (-${sconto.percentuale!!}%)",
                            "-" + formatDefaultCurrency(
                                importoPercentuale.toString()
                            )
                        )
                    }
                    sconto?.importo != null -> {
                        val importo = sconto.importo!!.toDouble()
                        addLine(
                            "Sconto (-${formatDefaultCurrency(sconto.importo!!)})",
                            "-" + formatDefaultCurrency(
                                importo.toString()
                            )
                        )
                    }
                }
            }
    }

    private fun showArrotondamento() {
        datiGeneraliDocumento?.arrotondamento?.let {
            val arrotondamento = formatDefaultCurrency(it)
            addLine("Arrotondamento", arrotondamento)
        }
    }

    private fun showRivalse() {
        // Adds one row per non-null fund, labelled with its tipoCassa and its formatted alCassa
        // rate.
        datiGeneraliDocumento?.datiCassaPrevidenziale?.forEach {
            if (it == null) return@forEach
            val valorePorzione: String? = formatDefaultPerc(it.alCassa)
            val valoreContributo: String = formatDefaultCurrency(it.importoContributoCassa)
            addLine(
                "Contributo cassa ${it.tipoCassa} ($valorePorzione)",
                valoreContributo
            )
        }
    }

    private fun showImposte() {
        // Null summaries count as 0. The row appears only when the summed tax is above zero, so a
        // zero or negative total, or no summaries at all, shows nothing.
        val imposte = datiBeniServizi?.datiRiepilogo?.sumOf { if (it != null) it.imposta.toDouble() else 0.0 }
        if (imposte != null && imposte > 0)
            addLine(
                "Imposte",
                formatDefaultCurrency(imposte.toString())
            )
    }

    private fun showSpeseAccessorie() {
        // The return inside sumOf exits showSpeseAccessorie entirely. So one summary whose
        // speseAccessorie equals the unit price of an AC line suppresses the whole row. Otherwise,
        // null expenses count as 0.
        val spese =
            datiBeniServizi?.datiRiepilogo?.sumOf { riepilogo ->
                if (prodotti?.any { it.tipoCessionePrestazione == "AC" && it.prezzoUnitario == riepilogo.speseAccessorie } == true) return
                riepilogo?.speseAccessorie?.toDouble() ?: 0.0
            }
        if (spese != null && spese > 0) addLine(
            "Spese accessorie",
            formatDefaultCurrency(spese.toString())
        )
    }

    private fun showRitenuta() {
        // The withholding is shown with a leading minus sign, like discounts.
        datiGeneraliDocumento?.datiRitenuta?.let {
            addLine(
                "Ritenuta d'acconto",
                "-" + formatDefaultCurrency(it.importoRitenuta.toString())
            )
        }
    }

    private fun showTotale() {
        findViewById<TextView>(R.id.totaleTextView).text = body?.totaleFattura
        // A null body sets empty total text and falls through to the original-total message, the
        // same as a body whose total is not computed.
        if(body?.isComputedTotal() == true) {
            findViewById<TextView>(R.id.totalTypeMessage).text = context.getString(R.string.computed_total_message)
        } else {
            findViewById<TextView>(R.id.totalTypeMessage).text = context.getString(R.string.original_total_message)
        }
    }

    /**
     * The first non-null payment makes the link open the full list (nulls included) and ends the
     * method. A null or empty list, or one of nulls only, hides the link.
     */
    private fun showPaymentsDetails() {
        datiPagamento?.let { pagamenti ->
            pagamenti.forEach { pagamento ->
                if (pagamento != null) {
                    findViewById<TextView>(R.id.paymentDetailsTextView).setOnClickListener {
                        context.startActivity(DetailsActivityWithList(context, JavaUtils.mapListFromListObjects(
                            pagamenti
                        ), "Dettagli di pagamento"))
                    }
                    return
                }
            }
        }
        findViewById<View>(R.id.paymentDetailsTextView).hide()
    }
}
