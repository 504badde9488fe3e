/*
 * Walks every outcome of picking a file with the + button on one main activity. pick taps the
 * button, checks that a GET_CONTENT chooser was requested and answers it with the file's Uri.
 * opened then reads the compact-screen intent that a valid file starts. The sequence covers plain,
 * multi-body and signed invoices, an oversized file, an unreadable path with a denied permission,
 * files lacking sections, receipts and a non-invoice XML file, each identified by its dialog,
 * snackbar or analytics event.
 */
package com.cyviren.fatturaelettronica

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import com.afollestad.materialdialogs.DialogAction
import com.cyviren.fatturaelettronica.InvoiceScreens.snackbarText
import com.cyviren.fatturaelettronica.InvoiceSteps.PLAIN
import com.cyviren.fatturaelettronica.InvoiceSteps.TWO_BODIES
import com.cyviren.fatturaelettronica.InvoiceSteps.dialog
import com.cyviren.fatturaelettronica.InvoiceSteps.idle
import com.cyviren.fatturaelettronica.InvoiceSteps.invoiceOf
import com.cyviren.fatturaelettronica.InvoiceSteps.sample
import com.cyviren.fatturaelettronica.InvoiceSteps.startMain
import com.cyviren.fatturaelettronica.InvoiceSteps.texts
import com.cyviren.fatturaelettronica.activities.CompactInvoiceActivity
import com.cyviren.fatturaelettronica.activities.DetailsActivity
import com.cyviren.fatturaelettronica.activities.MainActivity
import com.cyviren.fatturaelettronica.models.FatturaElettronica
import com.google.firebase.analytics.FirebaseAnalytics
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J3: each kind of file picked with the + button. */
@RunWith(RobolectricTestRunner::class)
class OpenFileTest {
    /**
     * Holds the files built for the oversized and truncated cases.
     */
    @get:Rule val folder = TemporaryFolder()

    /**
     * Set at the start of the test and shared by the helpers.
     */
    private lateinit var main: MainActivity

    /** Taps +, then answers the file chooser with the file. */
    private fun pick(file: File) {
        main.findViewById<View>(R.id.fabButton).performClick()
        // The chooser wraps the GET_CONTENT intent in EXTRA_INTENT.
        val chooser = shadowOf(main).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, chooser.intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.action)
        // Cleared so that afterwards only what the picked file starts is seen.
        shadowOf(main).clearNextStartedActivities()
        // Answers the chooser as if the user had picked this file.
        shadowOf(main).receiveResult(chooser.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        idle()
    }

    private fun opened(): FatturaElettronica {
        val next = shadowOf(main).nextStartedActivity
        assertEquals(CompactInvoiceActivity::class.java.name, next.component!!.className)
        // A picked file passes -1 as the body index, unlike 0 from a tapped list row; the 0
        // default makes a missing extra fail.
        assertEquals(-1, next.getIntExtra("INTENT_BODY_INDEX", 0))
        return invoiceOf(next)
    }

    private fun number(invoice: FatturaElettronica, body: Int = 0) =
        invoice.pFatturaElettronica.fatturaElettronicaBody[body].datiGenerali.datiGeneraliDocumento.numero

    @Test
    fun plusButtonOpensEachKindOfFile() {
        main = startMain()

        pick(sample(PLAIN))
        assertEquals("123", number(opened()))

        pick(sample(TWO_BODIES))
        val two = opened()
        // Both bodies of the two-body file arrive in the one parsed invoice.
        assertEquals(listOf("FPA 1/24", "FPA 2/24"), (0..1).map { number(two, it) })
        assertEquals("Comune di Città Alta", two.pFatturaElettronica.fatturaElettronicaHeader
            .cessionarioCommittente.datiAnagrafici.anagrafica.denominazione)

        // Two signed .p7m samples both parse, and the invoice keeps the name without the .p7m
        // suffix.
        for (signed in listOf("IT01234567890_FPR02.xml.p7m", "IT01234567890_FPR03.xml.p7m")) {
            pick(sample(signed))
            val invoice = opened()
            assertEquals("123", number(invoice))
            assertEquals(signed.removeSuffix(".p7m"), invoice.fileName)
        }

        // copyOf pads the sample with zero bytes to one byte over 1 MiB, which triggers the size
        // dialog and starts nothing.
        val big = folder.newFile("grande.xml").apply { writeBytes(sample(PLAIN).readBytes().copyOf(1024 * 1024 + 1)) }
        pick(big)
        assertEquals("Dimensione non valida", dialog().titleView.text.toString())
        assertNull(shadowOf(main).nextStartedActivity)

        // An unreadable file asks for the storage permission; an interrupted request, with no result, counts as denied.
        pick(File(folder.root, "assente.xml"))
        // An empty result array stands for an interrupted request and is treated as a denial,
        // which shows a snackbar.
        val request = shadowOf(main).lastRequestedPermission
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(0))
        idle()
        assertEquals(main.getString(R.string.allow_app_read), snackbarText(main))

        // A file lacking header and body gets the missing-parts message.
        pick(sample("senza_intestazione.xml"))
        assertEquals(main.getString(R.string.no_body_header_message), dialog().contentView!!.text.toString())
        assertNull(shadowOf(main).nextStartedActivity)

        // Cleared so that the check below sees only the event logged by the truncated file.
        FirebaseAnalytics.clearLoggedEvents()
        // Cut before the payment section, so the file ends mid-body.
        val cut = folder.newFile("tagliata.xml").apply { writeText(sample(PLAIN).readText().substringBefore("<DatiPagamento>")) }
        pick(cut)
        assertEquals(main.getString(R.string.no_body_header_message), dialog().contentView!!.text.toString())
        assertTrue(FirebaseAnalytics.getLoggedEvents().any { it.name == "file_missing_stuff" })

        // Both receipt samples are rejected as the wrong kind of file.
        pick(sample("IT01234567890_FPR01_RC_002.xml"))
        assertEquals("File errato", dialog().titleView.text.toString())
        pick(sample("IT01234567890_FPR01_MT_001.xml"))
        assertEquals("File errato", dialog().titleView.text.toString())
        // The negative button starts the details screen, which shows the receipt's values,
        // including the invoice file name it refers to.
        dialog().getActionButton(DialogAction.NEGATIVE).performClick()
        val details = Robolectric.buildActivity(DetailsActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        idle()
        assertTrue(texts(details.window.decorView).containsAll(listOf("4512345678", "IT01234567890_FPR01.xml")))

        // XML that is not an invoice gets the invalid-format dialog.
        pick(sample("ordine.xml"))
        assertEquals("Formato non valido", dialog().titleView.text.toString())
        assertEquals(main.getString(R.string.formato_non_valido_message), dialog().contentView!!.text.toString())
        // Confirming only closes the dialog: the activity stays open and nothing is started.
        dialog().getActionButton(DialogAction.POSITIVE).performClick()
        assertFalse(main.isFinishing)
        assertNull(shadowOf(main).nextStartedActivity)
    }
}
