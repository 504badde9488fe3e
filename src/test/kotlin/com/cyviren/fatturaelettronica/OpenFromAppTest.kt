/*
 * Drives MainActivity with intents that another app could send and checks where each one leads.
 * assertOpensAndFinishes reads the activity MainActivity started. It requires that activity to be
 * CompactInvoiceActivity holding the parsed invoice with the expected file name and number, and
 * requires MainActivity to be finishing. The first test covers ACTION_VIEW of a file, ACTION_SEND
 * of a provider content uri, and ACTION_SEND of text without a link. The second serves a local
 * HTTP endpoint, so a shared link is downloaded on a separate thread, and awaitOnMainLooper idles
 * the main looper until that work has posted back.
 */
package com.cyviren.fatturaelettronica

import android.content.Intent
import android.view.View
import androidx.core.content.FileProvider
import com.cyviren.fatturaelettronica.InvoiceSteps.AUTHORITY
import com.cyviren.fatturaelettronica.InvoiceSteps.PLAIN
import com.cyviren.fatturaelettronica.InvoiceSteps.dialog
import com.cyviren.fatturaelettronica.InvoiceSteps.idle
import com.cyviren.fatturaelettronica.InvoiceSteps.invoiceOf
import com.cyviren.fatturaelettronica.InvoiceSteps.sample
import com.cyviren.fatturaelettronica.InvoiceSteps.startMain
import com.cyviren.fatturaelettronica.InvoiceSteps.viewIntent
import com.cyviren.fatturaelettronica.activities.CompactInvoiceActivity
import com.cyviren.fatturaelettronica.activities.MainActivity
import com.cyviren.fatturaelettronica.utils.InvoiceManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** J4: a file or a link handed over by another app. */
@RunWith(RobolectricTestRunner::class)
class OpenFromAppTest {

    /**
     * Runs before every test in this class, so provider folder state left by an earlier test does
     * not carry over.
     */
    @Before fun setUp() = InvoiceSteps.forgetProviderFolders()

    private fun assertOpensAndFinishes(main: MainActivity, fileName: String) {
        val next = shadowOf(main).nextStartedActivity
        // The component is compared by class name; a started intent without a component fails at
        // the !! before the assertion.
        assertEquals(CompactInvoiceActivity::class.java.name, next.component!!.className)
        val invoice = invoiceOf(next)
        assertEquals(fileName, invoice.fileName)
        // "123" is the number of the first body's document in the samples used here, both the
        // plain XML and the signed copy.
        assertEquals("123", invoice.pFatturaElettronica.fatturaElettronicaBody[0].datiGenerali.datiGeneraliDocumento.numero)
        assertTrue(main.isFinishing)
    }

    @Test
    fun viewAndSendOfAFileOpenItTextWithoutLinkIsReported() {
        assertOpensAndFinishes(startMain(viewIntent(sample(PLAIN))), PLAIN)

        // another app's content uri (here the app's own provider): size and name come from the provider
        val shared = sample("IT01234567890_FPR02.xml.p7m").copyTo(File(InvoiceManager.getTempDirectoryPath(), "condivisa.xml.p7m"))
        // The uri carries the app provider's authority, so MainActivity must read it through a
        // ContentResolver. The expected name "condivisa.xml" shows that the .p7m suffix of the
        // shared file is not kept.
        val uri = FileProvider.getUriForFile(RuntimeEnvironment.getApplication(), AUTHORITY, shared)
        val main = startMain(Intent(Intent.ACTION_SEND).setType("application/pkcs7-mime").putExtra(Intent.EXTRA_STREAM, uri))
        assertOpensAndFinishes(main, "condivisa.xml")

        // Clears earlier events so the check below sees only what this plain-text share logs.
        FirebaseAnalytics.clearLoggedEvents()
        val text = startMain(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "la fattura di marzo"))
        // Text without a link is expected to be reported as a "missing_uri_extra" event, with
        // nothing started.
        assertTrue(FirebaseAnalytics.getLoggedEvents().any { it.name == "missing_uri_extra" })
        assertNull(shadowOf(text).nextStartedActivity)
    }

    @Test
    fun sharedLinkIsDownloadedThenOpenedAndAFailedDownloadShowsTheFormatDialog() {
        // Port 0 lets the system pick a free port, which is read back from server.address to build
        // the link.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/scarica") { exchange ->
            val body = sample(PLAIN).readBytes()
            // The link path is /scarica, so the expected file name PLAIN can only come from this
            // header.
            exchange.responseHeaders.add("Content-Disposition", "attachment; filename=\"$PLAIN\"")
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            val base = "http://127.0.0.1:${server.address.port}"
            // The URL sits between other words, so the app has to pick it out of the text before
            // downloading.
            val main = startMain(Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "Ecco la fattura: $base/scarica?id=7 grazie"))
            // Checked straight after start, while the download is still running.
            assertEquals(View.VISIBLE, main.findViewById<View>(R.id.progressBar).visibility)
            awaitOnMainLooper { main.isFinishing }
            assertOpensAndFinishes(main, PLAIN)

            // No context serves /manca.xml, so the server answers with an error and the format
            // dialog is expected instead of an opened invoice.
            val missing = startMain(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "$base/manca.xml"))
            awaitOnMainLooper { ShadowDialog.getLatestDialog() != null }
            assertEquals("Formato non valido", dialog().titleView.text.toString())
            assertNull(shadowOf(missing).nextStartedActivity)
        } finally {
            // In finally so that a failed assertion does not leave the port bound.
            server.stop(0)
        }
    }

    /** The download runs on its own thread and posts back to the main looper: idle it until done (10 s at most). */
    private fun awaitOnMainLooper(done: () -> Boolean) {
        // The deadline is wall-clock time. Idling every 20 ms lets callbacks posted by the
        // download thread run on the paused main looper.
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            idle()
        }
        // Checked again after the loop so that a timeout fails the test instead of returning
        // silently.
        assertTrue(done())
    }
}
