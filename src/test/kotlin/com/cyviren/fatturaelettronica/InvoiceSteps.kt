package com.cyviren.fatturaelettronica

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.core.content.FileProvider
import com.afollestad.materialdialogs.MaterialDialog
import com.cyviren.fatturaelettronica.activities.CompactInvoiceActivity
import com.cyviren.fatturaelettronica.activities.MainActivity
import com.cyviren.fatturaelettronica.models.FatturaElettronica
import com.cyviren.fatturaelettronica.utils.InvoiceManager
import java.io.File
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Test data (src/test/resources/invoices) and the steps a user takes, for the invoice job tests. */
object InvoiceSteps {
    const val PLAIN = "IT01234567890_FPR01.xml"
    const val TWO_BODIES = "IT09876543210_FPA02.xml"
    const val AUTHORITY = "com.cyviren.fatturaelettronica.provider"

    /**
     * Robolectric gives each test new app folders, while FileProvider keeps the folders it read in a
     * static cache: a test that shares through the provider forgets them first.
     */
    fun forgetProviderFolders() =
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()

    fun sample(name: String) = File(javaClass.getResource("/invoices/$name")!!.toURI())

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun startMain(intent: Intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java, intent).setup().get().also { idle() }

    fun viewIntent(file: File): Intent = Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(file), "text/xml")

    /** Puts a sample into the stored invoices' folder, as an earlier save left it. */
    fun stored(name: String, as_: String = name) = sample(name).copyTo(File(InvoiceManager.getXmlDirectoryPath(), as_))

    /** Opens the file as another app's view action does and goes on to the screen it starts. */
    fun openCompact(file: File): CompactInvoiceActivity = startCompact(shadowOf(startMain(viewIntent(file))).nextStartedActivity)

    fun startCompact(intent: Intent): CompactInvoiceActivity = InvoiceScreens.start(intent)

    fun invoiceOf(intent: Intent): FatturaElettronica = intent.getParcelableExtra("INTENT_MAP_OBJ")!!

    fun dialog() = ShadowDialog.getLatestDialog() as MaterialDialog

    /** The WebView InvoiceManager.createPDFFromXML loaded the page to print into. */
    fun printingWebView() = InvoiceManager::class.java.getDeclaredField("printingWebView").apply { isAccessible = true }.get(null) as WebView

    /** Robolectric's WebView never finishes a page: finishes the one to print. */
    fun finishPrintingPage() = printingWebView().let { shadowOf(it).webViewClient.onPageFinished(it, null) }

    fun texts(view: View): List<String> = when {
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Taps the row or button that shows text. */
    fun click(root: View, text: String) {
        var view: View = find(root, text) ?: error("\"$text\" not shown in ${texts(root)}")
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
    }

    private fun find(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }
}
