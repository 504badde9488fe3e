/*
 * Opens a two-body invoice in the compact view, taps the PDF menu item, and checks the HTML handed
 * to the printing WebView and the ACTION_VIEW that follows once the page is printed. The
 * PrintableWebView shadow hands out PrinterActivityTest's PageAdapter.
 * InvoiceSteps.finishPrintingPage then drives the print, and the written PDF holds only the header
 * that adapter writes.
 */
package com.cyviren.fatturaelettronica

import android.content.Intent
import com.cyviren.fatturaelettronica.InvoiceSteps.AUTHORITY
import com.cyviren.fatturaelettronica.InvoiceSteps.TWO_BODIES
import com.cyviren.fatturaelettronica.InvoiceSteps.openCompact
import com.cyviren.fatturaelettronica.InvoiceSteps.sample
import com.cyviren.fatturaelettronica.utils.InvoiceManager
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J9: the compact menu's PDF, printed through PrinterActivityTest's page adapter (Robolectric's WebView draws no page). */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PrinterActivityTest.PrintableWebView::class])
class PdfTest {

    @Before fun setUp() = InvoiceSteps.forgetProviderFolders()

    @Test
    fun pdfMenuTurnsTheXmlIntoThePageToPrintThenViewsThePdf() {
        val compact = openCompact(sample(TWO_BODIES))
        shadowOf(compact).clickMenuItem(R.id.pdf_file)

        // The page must show data from both bodies, such as both document numbers and both totals;
        // "Citt&agrave;" shows that accented text is entity-encoded.
        val html = shadowOf(InvoiceSteps.printingWebView()).lastLoadDataWithBaseURL.data
        for (shown in listOf("Mario Rossi", "Comune di Citt&agrave; Alta", "FPA 1/24", "FPA 2/24", "Consulenza tecnica (ore)", "Assistenza remota", "totale documento: 1020.00 EUR", "totale documento: 122.00 EUR"))
            assertTrue(shown, html.contains(shown))

        // The viewer waits for the page to be printed into the PDF folder.
        assertNull(shadowOf(compact).nextStartedActivity)
        // Nothing is started before this point. Afterwards the PDF is named after the XML with a
        // .pdf suffix and sits in the PDF folder.
        InvoiceSteps.finishPrintingPage()
        assertEquals("%PDF-1.4\n", File(InvoiceManager.getPdfDirectoryPath(), "IT09876543210_FPA02.pdf").readText())
        val view = shadowOf(compact).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("application/pdf", view.type)
        assertEquals(AUTHORITY, view.data!!.authority)
        assertEquals("IT09876543210_FPA02.pdf", view.data!!.lastPathSegment)
        // The viewer gets a content uri of the app's provider together with a read grant, so it
        // can open a file that is private to the app.
        assertTrue(view.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
    }
}
