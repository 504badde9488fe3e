/*
 * Tests PrinterActivity and PdfPrint with a fake print pipeline. PrintableWebView replaces
 * WebView's createPrintDocumentAdapter with a PageAdapter and stores it in the companion's
 * adapter, so a test can read back which callbacks ran. PageAdapter records each layout, write and
 * finish call and always writes a minimal PDF header to the descriptor. It then reports success,
 * or onWriteFailed when failWrite is set.
 */
package com.cyviren.fatturaelettronica

import android.os.Bundle
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PdfPrint
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintDocumentInfo
import android.webkit.WebView
import com.cyviren.fatturaelettronica.activities.PrinterActivity
import com.cyviren.fatturaelettronica.utils.InvoiceManager
import java.io.File
import java.io.FileOutputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowWebView

/** J16: PrinterActivity prints its WebView's page through PdfPrint. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PrinterActivityTest.PrintableWebView::class])
class PrinterActivityTest {

    /** A page adapter that lays out one page and writes a tiny PDF, or fails the write. */
    class PageAdapter(private val failWrite: Boolean = false) : PrintDocumentAdapter() {
        /**
         * Callback names in call order; the tests compare the whole list.
         */
        val steps = mutableListOf<String>()

        override fun onLayout(old: PrintAttributes?, new: PrintAttributes, cancel: CancellationSignal?,
                              callback: LayoutResultCallback, extras: Bundle?) {
            steps += "layout " + new.mediaSize!!.id
            // Reports one page and a changed layout, which is what lets the caller go on to
            // onWrite.
            callback.onLayoutFinished(PrintDocumentInfo.Builder("page").setPageCount(1).build(), true)
        }

        override fun onWrite(pages: Array<PageRange>, destination: ParcelFileDescriptor,
                             cancel: CancellationSignal, callback: WriteResultCallback) {
            steps += "write " + pages.single()
            // The bytes are written even when failWrite is set, so removing the file after a
            // failure is up to the caller.
            FileOutputStream(destination.fileDescriptor).write("%PDF-1.4\n".toByteArray())
            if (failWrite) callback.onWriteFailed("disk full") else callback.onWriteFinished(pages)
        }

        override fun onFinish() {
            steps += "finish"
        }
    }

    /** Robolectric's WebView renders no page: it hands out a PageAdapter to print. */
    @Implements(WebView::class)
    class PrintableWebView : ShadowWebView() {
        @Implementation
        protected fun createPrintDocumentAdapter(name: String): PrintDocumentAdapter = PageAdapter().also { adapter = it }
    }

    companion object {
        /**
         * Set by the shadow each time a WebView creates an adapter, so a test can reach the
         * instance made inside PrinterActivity; nothing here resets it between tests.
         */
        var adapter: PageAdapter? = null
    }

    /**
     * listFiles returns null for a missing folder, and the !! turns that into a test failure.
     */
    private fun tempFiles() = File(InvoiceManager.getTempDirectoryPath()).listFiles()!!.toList()

    @Test
    fun finishedPageIsPrintedToAnOutputPdfInTheTempFolder() {
        val activity = Robolectric.buildActivity(PrinterActivity::class.java).setup().get()
        val webView = activity.findViewById<WebView>(R.id.webView)
        // Calling onPageFinished by hand stands for the page load completing, which starts the
        // print.
        shadowOf(webView).webViewClient.onPageFinished(webView, "about:blank")

        // A4 media and a single all-pages range are what PrinterActivity is expected to request,
        // followed by onFinish.
        assertEquals(listOf("layout ISO_A4", "write PageRange[<all pages>]", "finish"), adapter!!.steps)
        // The output name carries a number, so it is matched by pattern and must be the only such
        // file.
        val pdf = tempFiles().single { it.name.matches(Regex("output_\\d+\\.pdf")) }
        assertEquals("%PDF-1.4\n", pdf.readText())
    }

    @Test
    fun failedWriteLeavesNoFile() {
        val failing = PageAdapter(failWrite = true)
        PdfPrint(PrintAttributes.Builder().setMediaSize(PrintAttributes.MediaSize.ISO_A4).build())
            .print(failing, File(InvoiceManager.getTempDirectoryPath()), "failed.pdf")
        assertEquals(listOf("layout ISO_A4", "write PageRange[<all pages>]", "finish"), failing.steps)
        // Although bytes were written, a failed write must leave no failed.pdf in the folder.
        assertFalse(tempFiles().any { it.name == "failed.pdf" })
    }
}
