/*
 * Covers the all-details screen and the generic details screen, reading what they show as key and
 * value rows. rowViews walks the visible view tree for KeyValueLayout rows, and rows turns each
 * one into a pair of its first two texts. The first test goes from the compact view's details menu
 * to the root cards and opens one of them. The second starts DetailsActivity from a model, a list
 * of maps or a single map. It checks readable codes, date formats, nested cards, long-press
 * copying and the copy tip that stops after its Ok.
 */
package com.cyviren.fatturaelettronica

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.cyviren.fatturaelettronica.InvoiceScreens.card
import com.cyviren.fatturaelettronica.InvoiceScreens.cards
import com.cyviren.fatturaelettronica.InvoiceScreens.eur
import com.cyviren.fatturaelettronica.InvoiceScreens.snackbarText
import com.cyviren.fatturaelettronica.InvoiceScreens.start
import com.cyviren.fatturaelettronica.InvoiceScreens.texts
import com.cyviren.fatturaelettronica.activities.CompactInvoiceActivity
import com.cyviren.fatturaelettronica.activities.CompactInvoiceActivityWithInvoice
import com.cyviren.fatturaelettronica.activities.DetailsActivity
import com.cyviren.fatturaelettronica.activities.DetailsActivityWithList
import com.cyviren.fatturaelettronica.activities.DetailsActivityWithMap
import com.cyviren.fatturaelettronica.activities.DetailsActivityWithModel
import com.cyviren.fatturaelettronica.activities.RootActivity
import com.cyviren.fatturaelettronica.ui.KeyValueLayout
import com.cyviren.fatturaelettronica.utils.AppPreferences
import com.cyviren.fatturaelettronica.utils.JavaUtils
import com.google.android.gms.ads.AdView
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** J10 (all details) and J11 (details screen). */
@RunWith(RobolectricTestRunner::class)
class InvoiceDetailsTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * Depth-first in child order; a hidden view drops its whole subtree, so rows inside a gone
     * section are not counted.
     */
    private fun rowViews(view: View): List<KeyValueLayout> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is KeyValueLayout -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { rowViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The key/value rows shown, as (key, value shown), in screen order. */
    private fun rows(activity: DetailsActivity) =
        rowViews(activity.findViewById(R.id.contentLinearLayout)).map { texts(it).let { (key, value) -> key to value } }

    @Test
    fun allDetailsShowsHeaderAndBodyCardsThatOpenTheirDetails() {
        val compact = start<CompactInvoiceActivity>(CompactInvoiceActivityWithInvoice(context, InvoiceScreens.invoice(), 0))
        // The details menu item of the compact view leads to RootActivity.
        shadowOf(compact).clickMenuItem(R.id.details)
        val root = start<RootActivity>(shadowOf(compact).nextStartedActivity)

        assertEquals("fattura_totali.xml", root.supportActionBar!!.title)
        // Header cards are matched by the first text of each card, their title.
        assertEquals(listOf("DATI TRASMISSIONE", "CEDENTE PRESTATORE", "CESSIONARIO COMMITTENTE"),
            cards(root.findViewById(R.id.headerLinearLayout)).map { texts(it).first() })
        assertEquals("Documento", texts(root.findViewById(R.id.bodyLinearLayout)).first())
        assertEquals(listOf("DATI GENERALI", "DATI BENI E SERVIZI", "DATI PAGAMENTO"),
            cards(root.findViewById(R.id.bodyLinearLayout)).map { texts(it).first() })
        // The root screen requests its own banner.
        assertNotNull(root.findViewById<AdView>(R.id.adView3).lastRequest)

        // Tapping a card opens DetailsActivity titled with the card's name, with coded values
        // shown as the code in brackets plus its meaning.
        card(root, "DATI TRASMISSIONE").performClick()
        val details = start<DetailsActivity>(shadowOf(root).nextStartedActivity)
        assertEquals("DATI TRASMISSIONE", details.supportActionBar!!.title)
        assertTrue(rows(details).contains("Formato Trasmissione" to "[FPR12] - Fattura verso privati"))
    }

    @Test
    fun detailsShowReadableValuesNestedMapsAndListsAndCopyOnLongPress() {
        val body = InvoiceScreens.invoice().pFatturaElettronica.fatturaElettronicaBody[0]
        // Starting from the model directly skips the root screen.
        val generali = start<DetailsActivity>(DetailsActivityWithModel(context, body.datiGenerali, "DATI GENERALI"))
        assertEquals(listOf("Dati Generali Documento", "Dati Trasporto"), cards(generali.window.decorView).map { texts(it).first() })

        // Dati Trasporto holds its delivery address, shown with the address's own labels; its afternoon date-time,
        // written with a "+01:00" offset, reads on a 24-hour clock.
        card(generali, "Dati Trasporto").performClick()
        val trasporto = rows(start(shadowOf(generali).nextStartedActivity))
        assertTrue(trasporto.containsAll(listOf("Mezzo Trasporto" to "Furgone", "Numero Civico" to "12")))
        // The expected text is built in the device's default zone, so the check holds in any time
        // zone: 15:30 at +01:00 is converted before formatting.
        assertEquals(DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm").format(OffsetDateTime.parse("2024-05-09T15:30+01:00")
            .atZoneSameInstant(ZoneId.systemDefault())), trasporto.single { it.first == "Data Ora Ritiro" }.second)

        // A map holding maps and lists opens as its own screen; a flat map shows inline.
        card(generali, "Dati Generali Documento").performClick()
        val documento = start<DetailsActivity>(shadowOf(generali).nextStartedActivity)
        // Divisa is left out, and the remaining rows must match exactly and in this order; dates
        // read as dd-MM-yyyy.
        assertEquals(listOf("Tipo Documento" to "[TD01] - Fattura", "Data" to "10-05-2024", "Numero" to "7/A",
            "Tipo Ritenuta" to "[RT01] - Ritenuta persone fisiche", "Importo Ritenuta" to eur("24,00"),
            "Aliquota Ritenuta" to "20.00 %", "Causale Pagamento" to "A"), rows(documento).filter { it.first != "Divisa" })
        // Nested maps show as cards, and a one-item list reads as "1 Elemento".
        assertTrue(texts(documento.findViewById(R.id.contentLinearLayout)).containsAll(listOf("Dati Ritenuta", "Dati Cassa Previdenziale", "1 Elemento")))

        // The discount's type reads as a word.
        card(documento, "Sconto o Maggiorazione").performClick()
        assertTrue(rows(start(shadowOf(documento).nextStartedActivity)).contains("Sconto o Maggiorazione" to "[SC] - Sconto"))

        card(documento, "Dati Cassa Previdenziale").performClick()
        val cassa = start<DetailsActivity>(shadowOf(documento).nextStartedActivity)
        // The cassa rows show 4% of the 200 taxable as 8.
        assertEquals(listOf("Tipo Cassa" to "[TC22] - INPS", "Aliquota Cassa" to "4.00 %", "Importo Contributo Cassa" to eur("8,00"),
            "Imponibile Cassa" to eur("200,00"), "Aliquota IVA" to "22.00 %"), rows(cassa))

        // mapListFromListObjects turns the summary models into maps; the screen labels the items
        // Elemento 1 and Elemento 2 in list order.
        val riepilogo = start<DetailsActivity>(DetailsActivityWithList(context,
            JavaUtils.mapListFromListObjects(body.datiBeniServizi.datiRiepilogo), "Riepilogo dati"))
        assertEquals(listOf("Elemento 1", "Elemento 2"), texts(riepilogo.findViewById(R.id.contentLinearLayout)).filter { it.startsWith("Elemento") })
        // The expected Esigibilità text writes its accent as a combining mark, so the shown text
        // must match it code point for code point.
        assertTrue(rows(riepilogo).containsAll(listOf("Natura" to "[N3] - Non imponibili", "Imposta" to eur("28,16"),
            "Esigibilità IVA" to "[I] - IVA ad esigibilita\u0300 immediata")))

        // A bare map also opens as a screen, here one payment detail with its four rows in order.
        val pagamento = start<DetailsActivity>(DetailsActivityWithMap(context,
            body.datiPagamento[0].dettaglioPagamento[0].map, "Dettaglio Pagamento"))
        assertEquals(listOf("Modalità Di Pagamento" to "[MP05] - Bonifico", "Data Scadenza Pagamento" to "09-06-2024",
            "Importo Pagamento" to eur("192,16"), "IBAN" to "IT60X0542811101000000123456"), rows(pagamento))

        // Long press copies the value as shown.
        val modalita = rowViews(pagamento.window.decorView).first { it.key == "Modalità Di Pagamento" }
        // performLongClick returns true, so the row handles the long press.
        assertTrue(modalita.performLongClick())
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clipboard gets the value as displayed, code and meaning included, not the raw code.
        assertEquals("[MP05] - Bonifico", clipboard.primaryClip!!.getItemAt(0).text)
        assertEquals("Valore copiato negli appunti", ShadowToast.getTextOfLatestToast())

        // The copy tip shows on each details screen until its Ok is tapped.
        assertEquals(context.getString(R.string.copy_paste_tip), snackbarText(pagamento))
        // Tapping the snackbar's Ok sets copyPasteTipShown.
        pagamento.window.decorView.findViewById<View>(com.google.android.material.R.id.snackbar_action).performClick()
        assertTrue(AppPreferences.copyPasteTipShown)
        // With the flag set, the next details screen shows no tip.
        assertNull(snackbarText(start<DetailsActivity>(DetailsActivityWithMap(context, body.datiPagamento[0].map, "Dati Pagamento"))))
    }
}
