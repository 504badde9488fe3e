/*
 * Displays one electronic invoice, received as an Intent extra, as a column of cards.
 * RootActivityWithInvoice builds the launch Intent. onCreate reads the invoice back, uses its file
 * name as the toolbar title, then fills the header layout with one card per present header section
 * and the body layout with a numbered title and cards for each body document. Every card goes
 * through addItem, which picks the target layout from a flag. Banner ads are then hidden or loaded
 * depending on a stored preference.
 */
package com.cyviren.fatturaelettronica.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.cyviren.fatturaelettronica.activities.base.BaseActivity
import com.cyviren.fatturaelettronica.databinding.ActivityRootBinding
import com.cyviren.fatturaelettronica.models.FatturaElettronica
import com.cyviren.fatturaelettronica.models.KeyValueModel
import com.cyviren.fatturaelettronica.models.LinkedMappable
import com.cyviren.fatturaelettronica.ui.RootCardView
import com.cyviren.fatturaelettronica.ui.RootTitleTextView
import com.cyviren.fatturaelettronica.utils.AppPreferences
import com.cyviren.fatturaelettronica.utils.hide
import com.cyviren.fatturaelettronica.utils.JavaUtils

/**
 * Key shared by RootActivityWithInvoice and initFattura, so the two must keep the same string.
 */
private const val INTENT_INVOICE_OBJ = "INTENT_INVOICE_OBJ"

/**
 * Builds the launch Intent. The invoice travels as a Parcelable extra, because initFattura reads
 * it back with getParcelableExtra.
 */
fun RootActivityWithInvoice(context: Context, fattura: FatturaElettronica) =
    Intent(context, RootActivity::class.java).also {
        it.putExtra(INTENT_INVOICE_OBJ, fattura)
    }

class RootActivity : BaseActivity() {

    private lateinit var binding: ActivityRootBinding
    private lateinit var fattura: FatturaElettronica

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityRootBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Must run before the toolbar and populate calls, since they all read the lateinit fattura
        // and would throw UninitializedPropertyAccessException otherwise.
        initFattura()

        setToolbarWithTitle(binding.include.toolbar, fattura.fileName)
        showBackArrow()

        // Header and body write to separate layouts, so this order only decides when each layout
        // is filled, not the order of cards within it.
        populateHeader()
        populateBody()

        showAdsIfNeeded()
    }

    private fun initFattura() {
        // A missing extra throws NullPointerException and an extra of another type throws
        // ClassCastException, so launch this only through RootActivityWithInvoice.
        fattura = intent.getParcelableExtra<FatturaElettronica>(INTENT_INVOICE_OBJ)!!
    }


    // ================================================================================
    // Methods | Header
    // ================================================================================

    private fun populateHeader() {

        // Each header section is optional, and a null section simply gets no card.
        val header = fattura.pFatturaElettronica.fatturaElettronicaHeader

        header.datiTrasmissione?.let {
            addHeaderItem(
                "DATI TRASMISSIONE",
                "Informazioni che identificano univocamente il soggetto che trasmette, il documento trasmesso, il formato in cui e\u0300 stato trasmesso il documento, il soggetto destinatario",
                it
            )
        }

        header.cedentePrestatore?.let {
            addHeaderItem(
                "CEDENTE PRESTATORE",
                "Dati relativi al cedente / prestatore (fornitore)",
                it
            )
        }

        header.rappresentanteFiscale?.let {
            addHeaderItem(
                "RAPPRESENTANTE FISCALE",
                "Dati relativi al rappresentate fiscale del cedente / prestatore (fornitore)",
                it
            )
        }

        header.cessionarioCommittente?.let {
            addHeaderItem(
                "CESSIONARIO COMMITTENTE",
                "Dati relativi al cessionario / committente (cliente)",
                it
            )
        }

        header.terzoIntermediarioOSoggettoEmittente?.let {
            addHeaderItem(
                "TERZO INTERMEDIARIO",
                "Dati relativi al soggetto terzo che emette fattura per conto del cedente / prestatore",
                it
            )
        }

        // This section is a plain value rather than a LinkedMappable, so it is wrapped in a
        // KeyValueModel to render as a single key/value card.
        header.soggettoEmittente?.let {
            addHeaderItem(
                "SOGGETTO EMITTENTE",
                "Indica se la fattura e\u0300 emessa dal cessionario/committente oppure da un terzo per conto del cedente/prestatore",
                KeyValueModel(
                    "Soggetto Emittente", it
                )
            )
        }

    }

    /**
     * This and addBodyItem only fix the toHeader flag, so every card ends up in exactly one of the
     * two layouts.
     */
    private fun addHeaderItem(
        title: String,
        description: String,
        item: LinkedMappable? = null,
        items: List<LinkedHashMap<String, Any>?>? = null
    ) = addItem(true, title, description, item, items)

    private fun addBodyItem(
        title: String,
        description: String,
        item: LinkedMappable? = null,
        items: List<LinkedHashMap<String, Any>?>? = null
    ) = addItem(false, title, description, item, items)

    private fun addItem(
        toHeader: Boolean,
        title: String,
        description: String,
        item: LinkedMappable? = null,
        items: List<LinkedHashMap<String, Any>?>? = null
    ) {
        // A new card is built on every call, so calling populateHeader or populateBody twice would
        // add duplicate cards.
        val card = RootCardView(this)
        // When item is null, the elvis branch passes the list instead, with null entries removed
        // by filterNotNull. If items is also null, the card receives null.
        item?.let { card.setTitleAndDescription(title, description, it) }
            ?: let { card.setTitleAndDescription(title, description, items?.filterNotNull()) }
        if (toHeader) {
            binding.headerLinearLayout.addView(card)
        } else {
            binding.bodyLinearLayout.addView(card)
        }
    }

    // ================================================================================
    // Methods | Body
    // ================================================================================

    private fun populateBody() {

        // The body list is required: a null value throws NullPointerException here, while an empty
        // list just adds nothing.
        val bodies = fattura.pFatturaElettronica.fatturaElettronicaBody!!

        // Numbering example: with one body the title is "Documento"; with three bodies the titles
        // are "Documento 1", "Documento 2" and "Documento 3".
        for (i in bodies.indices) {

            // Aggiungo il titolo
            if (i == 0 && bodies.size == 1) {
                addBodyTitle("Documento")
            } else {
                addBodyTitle("Documento ${i.plus(1)}")
            }

            // Ottengo il body
            val body = bodies[i]

            body.datiGenerali?.let {
                addBodyItem(
                    "DATI GENERALI",
                    "I dati generali della fattura e quelli degli eventuali documenti correlati",
                    it
                )
            }

            body.datiBeniServizi?.let {
                addBodyItem(
                    "DATI BENI E SERVIZI",
                    "Natura, qualita\u0300, quantita\u0300 ed elementi necessari a determinare il valore dei beni e/o dei servizi formanti oggetto dell'operazione",
                    it
                )
            }

            body.datiVeicoli?.let {
                addBodyItem(
                    "DATI VEICOLI",
                    "Dati relativi ai veicoli di cui all'art. 38, comma 4 del dl 331 del 1993",
                    it
                )
            }

            // The payment card is added only when at least one non-null entry exists. An empty
            // list adds no card.
            body.datiPagamento?.let { list ->
                if (list.filterNotNull().isNotEmpty()) {
                    addBodyItem(
                        "DATI PAGAMENTO",
                        "Modalita\u0300 di pagamento per la cessione/prestazione rappresentata in fattura",
                        item = null,
                        items = list.map { it.map }
                    )
                }
            }

            // Attachment entries may be null, and it?.map keeps them as nulls. addItem then drops
            // them with filterNotNull, after this check has ensured at least one real entry
            // remains.
            body.allegati?.let { list ->
                if (list.filterNotNull().isNotEmpty()) {
                    addBodyItem(
                        "ALLEGATI",
                        "Dati relativi agli allegati",
                        item = null,
                        items = list.map { it?.map }
                    )
                }
            }

        }
    }

    /**
     * Titles go only into the body layout, placed just before the cards of their document.
     */
    private fun addBodyTitle(title: String) {
        binding.bodyLinearLayout.addView(RootTitleTextView(this, title))
    }

    // ================================================================================
    // Methods | Ads
    // ================================================================================

    private fun showAdsIfNeeded() {

        // A true value means ads were unlocked. Both banners are then hidden and no ad request is
        // made.
        val annunciNonPresenti = AppPreferences.isUnlockedAds

        if (annunciNonPresenti) {
            binding.adView3.hide()
            binding.adView4.hide()
        } else {
            // Each banner gets its own freshly built request rather than sharing one instance.
            binding.adView3.loadAd(JavaUtils.buildAdMobRequest())
            binding.adView4.loadAd(JavaUtils.buildAdMobRequest())
        }
    }
}
