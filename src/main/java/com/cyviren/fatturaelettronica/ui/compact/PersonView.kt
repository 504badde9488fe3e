/*
 * Shows one invoice party, built from view_person: a role, a registry identifier, the full
 * address, the VAT id and the tax code. Only the four-argument constructor stores data and calls
 * updateUI. The other constructors leave every field null and the views untouched.
 */
package com.cyviren.fatturaelettronica.ui.compact

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.cyviren.fatturaelettronica.R
import com.cyviren.fatturaelettronica.models.DatiAnagrafici
import com.cyviren.fatturaelettronica.models.Sede
import com.cyviren.fatturaelettronica.utils.hide

class PersonView : LinearLayout {
    private var ruolo: String? = null
    private var datiAnagrafici: DatiAnagrafici? = null
    private var sede: Sede? = null

    constructor(context: Context) : super(context) {
        inflate(context, R.layout.view_person, this)
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        inflate(context, R.layout.view_person, this)
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        inflate(context, R.layout.view_person, this)
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * The nullable context goes to the superclass, and inflation then uses getContext(), the
     * view's own context.
     */
    constructor(
        context: Context?,
        ruolo: String?,
        datiAnagrafici: DatiAnagrafici?,
        sede: Sede?
    ) : super(context) {
        inflate(getContext(), R.layout.view_person, this)
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        // The fields are set before updateUI, which reads them.
        this.ruolo = ruolo
        this.datiAnagrafici = datiAnagrafici
        this.sede = sede
        updateUI()
    }

    private fun updateUI() {
        findViewById<TextView>(R.id.roleTextView).text = ruolo

        val anagrafica = datiAnagrafici?.anagrafica
        val identifier = anagrafica?.identifier

        // The identifier row is hidden when the registry data or its identifier is missing. The
        // address is set even when sede is null.
        if (datiAnagrafici != null && anagrafica != null && identifier != null) {
            findViewById<TextView>(R.id.descrizioneLabelTextView).text = identifier
        } else findViewById<View>(R.id.descrizioneLabelTextView).hide()
        findViewById<TextView>(R.id.descrizioneTextView).text = sede?.idirizzoCompleto

        val iva = datiAnagrafici?.idFiscaleIVA

        // The VAT id is the country code plus the number with no separator; for example, IT and
        // 12345 give IT12345. Without it, both prezzoUnitarioLabelTextView and
        // quantitaLabelTextView are hidden.
        if (datiAnagrafici != null && iva != null) {
            findViewById<TextView>(R.id.prezzoUnitarioLabelTextView).text =
                iva.idPaese + iva.idCodice
        } else {
            findViewById<View>(R.id.prezzoUnitarioLabelTextView).hide()
            findViewById<View>(R.id.quantitaLabelTextView).hide()
        }

        // quantitaTextView holds the tax code. When there is none, it and cfLabelTextView are
        // hidden together.
        if (datiAnagrafici == null || datiAnagrafici?.codiceFiscale == null) {
            findViewById<View>(R.id.quantitaTextView).hide()
            findViewById<View>(R.id.cfLabelTextView).hide()
        } else findViewById<TextView>(R.id.quantitaTextView).text = datiAnagrafici?.codiceFiscale
    }
}
