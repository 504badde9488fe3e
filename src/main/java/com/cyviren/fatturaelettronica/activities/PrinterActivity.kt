/*
 * Loads content into a WebView and, once the page has finished loading, prints it to a PDF in the
 * invoice temp directory through PdfPrint. onPageFinished is the only trigger for
 * createWebPrintJob, so the client must be set before the load call.
 */
package com.cyviren.fatturaelettronica.activities

import android.os.Bundle
import android.print.PdfPrint
import android.print.PrintAttributes
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.cyviren.fatturaelettronica.databinding.ActivityPrinterBinding
import com.cyviren.fatturaelettronica.utils.InvoiceManager
import java.io.File

class PrinterActivity : AppCompatActivity() {

    private lateinit var binding: ActivityPrinterBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPrinterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.apply {
            webView.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView, url: String) {
                    // This runs after every finished load, so each load writes a new PDF.
                    createWebPrintJob(webView)
                }
            }
            webView.loadDataWithBaseURL("", "", "text/html", "utf-8", "")
        }
    }

    private fun createWebPrintJob(webView: WebView) {
        // Timestamps keep job and file names distinct from one run to the next.
        val jobName = System.currentTimeMillis().toString() + "_job"
        val sMediaSize = PrintAttributes.MediaSize.ISO_A4
        // The output is A4 at 600 by 600 dpi with no margins.
        val mPrintAttributes = PrintAttributes.Builder()
            .setMediaSize(sMediaSize)
            .setResolution(
                PrintAttributes.Resolution("pdf", "pdf", 600, 600)
            ).setMinMargins(PrintAttributes.Margins.NO_MARGINS).build()
        val tempFolderPath = InvoiceManager.getTempDirectoryPath()
        PdfPrint(mPrintAttributes).print(
            webView.createPrintDocumentAdapter(jobName), File(tempFolderPath),
            "output_" + System.currentTimeMillis() + ".pdf"
        )
    }
}
