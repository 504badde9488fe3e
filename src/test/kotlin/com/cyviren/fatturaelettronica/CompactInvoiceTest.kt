/*
 * Drives the free-trial gate and the compact invoice screen through Robolectric, mostly by opening
 * the sample invoice as another app would. The trial test changes the signup date, the last-open
 * date and the unlocked-ads flag between openings and reads the dialog, the snackbar and the
 * banners each time. The other tests start CompactInvoiceActivity or RootActivity straight from an
 * invoice model and compare the visible texts in screen order. These include party blocks, lines
 * with their totals, an added discount line, and an invoice with two bodies.
 */
package com.cyviren.fatturaelettronica

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.cyviren.fatturaelettronica.InvoiceScreens.eur
import com.cyviren.fatturaelettronica.InvoiceScreens.snackbarText
import com.cyviren.fatturaelettronica.InvoiceScreens.start
import com.cyviren.fatturaelettronica.InvoiceScreens.texts
import com.cyviren.fatturaelettronica.activities.CompactInvoiceActivity
import com.cyviren.fatturaelettronica.activities.CompactInvoiceActivityWithInvoice
import com.cyviren.fatturaelettronica.activities.DetailsActivity
import com.cyviren.fatturaelettronica.activities.MainActivity
import com.cyviren.fatturaelettronica.activities.PricingActivity
import com.cyviren.fatturaelettronica.activities.RootActivity
import com.cyviren.fatturaelettronica.activities.RootActivityWithInvoice
import com.cyviren.fatturaelettronica.utils.AppPreferences
import com.cyviren.fatturaelettronica.utils.toDefaultFormatString
import com.google.android.gms.ads.AdView
import java.io.File
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** J5 (free-trial gate) and J6 (compact invoice). */
@RunWith(RobolectricTestRunner::class)
class CompactInvoiceTest {

    /**
     * Simulates an ACTION_VIEW of the sample XML file from another app; InvoiceSteps.idle() lets
     * pending work finish before the caller reads the result.
     */
    private fun viewInvoiceFromAnotherApp(): MainActivity = Robolectric.buildActivity(MainActivity::class.java,
        Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(InvoiceScreens.file), "text/xml"))
        .setup().get().also { InvoiceSteps.idle() }

    @Test
    fun trialOverAllowsOneInvoiceADayAndCompactViewTellsTheDaysLeft() {
        // 61 days after signup the trial is over; a latest open dated today means today's one free
        // invoice is already used.
        AppPreferences.setSignupDate(DateTime().minusDays(61))
        AppPreferences.latestOpenDate = DateTime()
        val blocked = viewInvoiceFromAnotherApp()
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        assertEquals("Prova esaurita", dialog.titleView.text)
        // While the dialog is up, nothing is started; only its neutral button leads on, to
        // PricingActivity.
        assertNull(shadowOf(blocked).nextStartedActivity)
        dialog.getActionButton(DialogAction.NEUTRAL).performClick()
        assertEquals(PricingActivity::class.java.name, shadowOf(blocked).nextStartedActivity.component!!.className)

        // First invoice of a new day: it opens, is counted for today, and the bar warns.
        AppPreferences.latestOpenDate = DateTime().minusDays(1)
        val main = viewInvoiceFromAnotherApp()
        // MainActivity finishes after handing the file to CompactInvoiceActivity.
        assertTrue(main.isFinishing)
        val compact = start<CompactInvoiceActivity>(shadowOf(main).nextStartedActivity)
        assertEquals("Con il piano FREE non potrai aprire altre fatture per oggi", snackbarText(compact))
        // Opening stamps the latest open date with today, which is what blocks a second invoice
        // that day.
        assertEquals(DateTime().toDefaultFormatString(), AppPreferences.latestOpenDate.toDefaultFormatString())

        // Within the trial the bar counts the days left.
        AppPreferences.setSignupDate(DateTime().minusDays(55))
        val counted = start<CompactInvoiceActivity>(shadowOf(viewInvoiceFromAnotherApp()).nextStartedActivity)
        assertEquals("Con il piano FREE puoi aprire fatture illimitate ancora per 5 giorni", snackbarText(counted))

        // Unlocked ads lift the gate, the bar and the banners.
        AppPreferences.isUnlockedAds = true
        // Back past the trial, but unlocked ads must let the invoice open with no bar.
        AppPreferences.setSignupDate(DateTime().minusDays(61))
        val unlocked = start<CompactInvoiceActivity>(shadowOf(viewInvoiceFromAnotherApp()).nextStartedActivity)
        assertNull(snackbarText(unlocked))
        val banner = unlocked.findViewById<AdView>(R.id.adView1)
        assertEquals(View.GONE, banner.visibility)
        // A gone banner with no request shows no ad was loaded.
        assertNull(banner.lastRequest)
    }

    @Test
    fun compactViewShowsHeaderPartiesLinesAndTotals() {
        // Body index 0 opens the first body's compact view directly, without MainActivity.
        val activity = start<CompactInvoiceActivity>(
            CompactInvoiceActivityWithInvoice(RuntimeEnvironment.getApplication(), InvoiceScreens.invoice(), 0))

        // The action bar shows the source file name.
        assertEquals("fattura_totali.xml", activity.supportActionBar!!.title)
        assertEquals("Fattura 7/A del 10-05-2024", activity.findViewById<TextView>(R.id.numDateTextView).text)
        assertEquals(listOf(
            "Fornitore", "Studio Delta", "Via Verdi 5\n20121 Milano (MI)\nIT", "P. IVA", "IT11122233344",
            "Cliente", "Mario Rossi", "Piazza Navona\n00186 Roma \nIT", "C.F.", "RSSMRA80A01H501U"),
            texts(activity.findViewById(R.id.personsLinearLayout)))
        // The totals add up: fee 120 + 80 = 200, less the 10% discount of 20, plus 8 of cassa at
        // 4% of 200, plus taxes of 28.16, less 24 of withholding gives 192.16.
        assertEquals(listOf("Beni e servizi",
            "Descrizione", "Consulenza", "Quantità", "2.00 ore", "Prezzo unitario", eur("60,00"), "IVA", "22.00 %",
            "Importo:", eur("120,00"), "Totale", eur("120,00"),
            "Descrizione", "Trasporto estero", "Quantità", "1.00", "Prezzo unitario", eur("80,00"), "IVA", "0.00 %",
            "Importo:", eur("80,00"), "Totale", eur("80,00"),
            "Onorario:", eur("200,00"), "Sconto (-10.00%):", "-" + eur("20,00"),
            "Contributo cassa TC22 (4.00 %):", eur("8,00"), "Imposte:", eur("28,16"),
            "Ritenuta d'acconto:", "-" + eur("24,00"),
            "Totale", eur("192,16"), "Totale riportato nel documento", "Visualizza i dettagli di pagamento"),
            texts(activity.findViewById(R.id.productsLinearLayout)))
        // Without unlocked ads the store button shows and both banners request an ad.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.storeButton).visibility)
        assertNotNull(activity.findViewById<AdView>(R.id.adView1).lastRequest)
        assertNotNull(activity.findViewById<AdView>(R.id.adView2).lastRequest)

        // The payment details link opens a DetailsActivity whose first rows are the payment
        // conditions.
        activity.findViewById<View>(R.id.paymentDetailsTextView).performClick()
        val payments = start<DetailsActivity>(shadowOf(activity).nextStartedActivity)
        assertEquals("Dettagli di pagamento", payments.supportActionBar!!.title)
        assertEquals(listOf("Condizioni Pagamento", "[TP02] - Pagamento completo", "Dettaglio Pagamento", "1 Elemento"),
            texts(payments.findViewById(R.id.contentLinearLayout)).take(4))
    }

    @Test
    fun aDiscountLineBesideAPercentageDiscountShowsBoth() {
        // Writes a copy of the sample with an extra SC line of −5.00 at 22%, placed before the
        // summary block.
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "sconto.xml").apply {
            writeText(InvoiceScreens.file.readText().replaceFirst("<DatiRiepilogo>", "<DettaglioLinee><NumeroLinea>3</NumeroLinea>" +
                "<TipoCessionePrestazione>SC</TipoCessionePrestazione><Descrizione>Sconto fedeltà</Descrizione>" +
                "<PrezzoUnitario>-5.00</PrezzoUnitario><PrezzoTotale>-5.00</PrezzoTotale><AliquotaIVA>22.00</AliquotaIVA></DettaglioLinee><DatiRiepilogo>"))
        }
        val shown = texts(start<CompactInvoiceActivity>(CompactInvoiceActivityWithInvoice(RuntimeEnvironment.getApplication(), InvoiceScreens.invoice(file), 0))
            .findViewById(R.id.productsLinearLayout))
        assertTrue(shown.contains("Sconto fedeltà"))
        // The percentage discount now applies to 200 − 5 = 195, so 10% is 19.50, and the SC line
        // still shows by its description.
        assertEquals("-" + eur("19,50"), shown[shown.indexOf("Sconto (-10.00%):") + 1])
    }

    @Test
    fun severalBodiesGetAGeneralHeaderAndEachItsOwnTitle() {
        val invoice = InvoiceScreens.invoice()
        // The same body is appended again, giving an invoice with two identical bodies.
        invoice.pFatturaElettronica.fatturaElettronicaBody =
            invoice.pFatturaElettronica.fatturaElettronicaBody + InvoiceScreens.invoice().pFatturaElettronica.fatturaElettronicaBody
        // Index −1 asks for the general view over all bodies.
        val compact = start<CompactInvoiceActivity>(
            CompactInvoiceActivityWithInvoice(RuntimeEnvironment.getApplication(), invoice, -1))
        assertEquals("Generale", compact.findViewById<TextView>(R.id.numDateTextView).text)
        // Each body gets its own upper-case title with number and date.
        assertEquals(listOf("FATTURA 7/A DEL 10-05-2024", "FATTURA 7/A DEL 10-05-2024"),
            texts(compact.findViewById(R.id.productsLinearLayout)).filter { it.startsWith("FATTURA") })

        // The root screen numbers the bodies as Documento 1 and Documento 2.
        val root = start<RootActivity>(RootActivityWithInvoice(RuntimeEnvironment.getApplication(), invoice))
        assertEquals(listOf("Documento 1", "Documento 2"),
            texts(root.findViewById(R.id.bodyLinearLayout)).filter { it.startsWith("Documento") })
    }
}
