/*
 * Tests sharing from two places: the compact view's share menu item, and the long-press menu of a
 * stored invoice in MainActivity's list. Both open a dialog titled with the file name in upper
 * case. share taps the XML or PDF image there, unwraps the chooser to its ACTION_SEND, and checks
 * the type and that the stream is a content uri of the app's provider. The PDF must be printed
 * first, so afterClick lets the test finish the print before the chooser is read.
 */
package com.cyviren.fatturaelettronica

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cyviren.fatturaelettronica.InvoiceSteps.AUTHORITY
import com.cyviren.fatturaelettronica.InvoiceSteps.PLAIN
import com.cyviren.fatturaelettronica.InvoiceSteps.click
import com.cyviren.fatturaelettronica.InvoiceSteps.dialog
import com.cyviren.fatturaelettronica.InvoiceSteps.openCompact
import com.cyviren.fatturaelettronica.InvoiceSteps.sample
import com.cyviren.fatturaelettronica.InvoiceSteps.startMain
import com.cyviren.fatturaelettronica.InvoiceSteps.stored
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** J8: XML or PDF sent through a chooser as a content uri of the app's provider. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PrinterActivityTest.PrintableWebView::class])
class ShareTest {

    /**
     * Runs before each test so provider folder state from an earlier test does not carry over.
     */
    @Before fun setUp() = InvoiceSteps.forgetProviderFolders()

    /** Taps one of the sharing dialog's images; returns the ACTION_SEND the chooser was given. */
    private fun share(activity: Activity, image: Int, type: String, afterClick: () -> Unit = {}): Uri {
        assertEquals(PLAIN.uppercase(), dialog().titleView.text.toString())
        dialog().customView!!.findViewById<View>(image).performClick()
        afterClick()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the actual send intent in EXTRA_INTENT.
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals(type, send.type)
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("content", uri.scheme)
        assertEquals(AUTHORITY, uri.authority)
        return uri
    }

    @Test
    fun compactMenuSharesTheXmlAndTheListSharesThePdf() {
        val compact = openCompact(sample(PLAIN))
        shadowOf(compact).clickMenuItem(R.id.share)
        val xml = share(compact, R.id.xmlImage, "application/xml")
        // Reading through the ContentResolver shows that the uri resolves to the invoice's XML
        // content.
        val sent = compact.contentResolver.openInputStream(xml)!!.use { it.reader().readText() }
        assertTrue(sent.contains("<Descrizione>Toner nero</Descrizione>"))

        // Stores PLAIN so that MainActivity's list has a row to long-press.
        stored(PLAIN)
        val main = startMain()
        main.findViewById<RecyclerView>(R.id.recyclerView).getChildAt(0).performLongClick()
        click(ShadowDialog.getLatestDialog().window!!.decorView, "Condividi")
        val pdf = share(main, R.id.pdfImage, "application/pdf") {
            // The chooser waits for the PDF, so nothing is started until the print finishes.
            assertNull(shadowOf(main).nextStartedActivity)
            InvoiceSteps.finishPrintingPage()
        }
        // The PDF takes the stored XML's name with a .pdf suffix.
        assertEquals("IT01234567890_FPR01.pdf", pdf.lastPathSegment)
    }
}
