/*
 * Shows one electronic invoice as a compact summary screen. CompactInvoiceActivityWithInvoice puts
 * the parcelable invoice into the Intent, and onCreate reads it first. It then fills the document
 * header line, the supplier and customer cards, a product list and a totals view for each body,
 * and the store/delete buttons. Storing and deleting go through InvoiceManager, and storing is
 * gated by the AppPreferences limit. The options menu opens the PDF (regenerating it if needed),
 * jumps to the full detail view, or opens a sharing dialog. Ads and free-plan warnings appear only
 * when ads are not unlocked.
 */
package com.cyviren.fatturaelettronica.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.widget.ImageView
import androidx.core.content.FileProvider
import com.afollestad.materialdialogs.MaterialDialog
import com.cyviren.fatturaelettronica.R
import com.cyviren.fatturaelettronica.activities.base.BaseActivity
import com.cyviren.fatturaelettronica.databinding.ActivityCompactInvoiceBinding
import com.cyviren.fatturaelettronica.models.FatturaElettronica
import com.cyviren.fatturaelettronica.models.FatturaElettronicaBody
import com.cyviren.fatturaelettronica.ui.RootTitleTextView
import com.cyviren.fatturaelettronica.ui.compact.GlobalTotalView
import com.cyviren.fatturaelettronica.ui.compact.PersonView
import com.cyviren.fatturaelettronica.ui.compact.ProductView
import com.cyviren.fatturaelettronica.utils.Analytics
import com.cyviren.fatturaelettronica.utils.AppPreferences
import com.cyviren.fatturaelettronica.utils.InvoiceManager
import com.cyviren.fatturaelettronica.utils.JavaUtils
import com.cyviren.fatturaelettronica.utils.LgSnackBar
import com.cyviren.fatturaelettronica.utils.PricingUtils
import com.cyviren.fatturaelettronica.utils.ValueParser
import com.cyviren.fatturaelettronica.utils.formatDefaultDate
import com.cyviren.fatturaelettronica.utils.hide
import com.cyviren.fatturaelettronica.utils.show
import com.google.android.material.snackbar.Snackbar
import java.io.File
import java.util.Locale
import org.joda.time.DateTime

private const val INTENT_BODY_INDEX = "INTENT_BODY_INDEX"

private const val INTENT_MAP_OBJ = "INTENT_MAP_OBJ"

/**
 * Builds the launch Intent with the invoice as a Parcelable extra; initMapObject reads it back
 * with a non-null assertion, so the activity must be started through an Intent carrying that
 * extra.
 */
fun CompactInvoiceActivityWithInvoice(
        context: Context,
        fattura: FatturaElettronica,
        bodyIndex: Int): Intent {
    val intent =  Intent(context, CompactInvoiceActivity::class.java)
    intent.putExtra(INTENT_MAP_OBJ, fattura)
    intent.putExtra(INTENT_BODY_INDEX, bodyIndex)
    return intent
}

class CompactInvoiceActivity : BaseActivity() {

    private lateinit var binding: ActivityCompactInvoiceBinding
    /**
     * Set by initMapObject before any other onCreate step reads it; touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var fattura: FatturaElettronica

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityCompactInvoiceBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Must run before the toolbar and every show step, because all of them read fattura.
        initMapObject()

        setToolbarWithTitle(binding.include.toolbar, fattura.fileName)
        showBackArrow()

        showInvoiceNumDate()
        showPersonsData()
        fillBodyInfo()
        showStoreDeleteButton()
        showAdsIfNeeded()
        showFreeCloseToEndMessageIfNeeded()
    }

    /**
     * Each body appends its own products and then its own totals to the same layout, so with two
     * bodies the order is title, lines, totals, title, lines, totals.
     */
    private fun fillBodyInfo() {
        for (body in fattura.pFatturaElettronica.fatturaElettronicaBody) {
            showProductsData(body)
            showTotalResume(body)
        }
    }

    private fun initMapObject() {
        fattura = intent.getParcelableExtra(INTENT_MAP_OBJ)!!
        if (!fattura.isAlreadyStored) AppPreferences.latestOpenDate = DateTime() //Da non contare quando stai solo visualizzando fatture storate
    }

    /**
     * With exactly one body, the line reads "<doc type> <numero> del <date>", and a missing number
     * or date prints as the text null; with zero or several bodies the generic string is used, and
     * showProductsData adds per-body titles instead.
     */
    private fun showInvoiceNumDate() {
        val invoiceBodies = fattura.pFatturaElettronica.fatturaElettronicaBody
        if (invoiceBodies.size == 1) {
            val body = invoiceBodies.first()
            // A missing type becomes an empty string, so parseTipoDocumento always receives a
            // non-null value.
            val tipoDocumento =
                body?.datiGenerali?.datiGeneraliDocumento?.tipoDocumento ?: ""
            val numDoc = ValueParser.parseTipoDocumento(tipoDocumento)
            val numero = body?.datiGenerali?.datiGeneraliDocumento?.numero
            val date =
                body?.datiGenerali?.datiGeneraliDocumento?.data?.let { formatDefaultDate(it) }
            binding.numDateTextView.text = "$numDoc $numero del $date"
        } else {
            binding.numDateTextView.text = getString(R.string.general)
        }
    }

    /**
     * Adds the supplier card first and the customer card second, each built from the matching
     * header party's datiAnagrafici and sede.
     */
    private fun showPersonsData() {
        val person1 = PersonView(this, getString(R.string.fornitore),
            fattura.pFatturaElettronica.fatturaElettronicaHeader.cedentePrestatore.datiAnagrafici,
            fattura.pFatturaElettronica.fatturaElettronicaHeader.cedentePrestatore.sede)
        binding.personsLinearLayout.addView(person1)

        val person2 = PersonView(this, getString(R.string.cliente),
            fattura.pFatturaElettronica.fatturaElettronicaHeader.cessionarioCommittente.datiAnagrafici,
            fattura.pFatturaElettronica.fatturaElettronicaHeader.cessionarioCommittente.sede)
        binding.personsLinearLayout.addView(person2)
    }

    private fun showProductsData(fatturaBody: FatturaElettronicaBody?) {
        // Checks the body count of the whole invoice, not of this body: several bodies each get an
        // uppercased title with type, number and date so they can be told apart, while a single
        // body gets the generic goods-and-services heading.
        if (fattura.pFatturaElettronica.fatturaElettronicaBody.size > 1) {
            val tipoDocumento =
                fatturaBody?.datiGenerali?.datiGeneraliDocumento?.tipoDocumento ?: ""
            val numDoc = ValueParser.parseTipoDocumento(tipoDocumento)
            val numero =
                fatturaBody?.datiGenerali?.datiGeneraliDocumento?.numero
            val date =
                fatturaBody?.datiGenerali?.datiGeneraliDocumento?.data?.let { formatDefaultDate(it) }
            val title =
                RootTitleTextView(this, "$numDoc $numero del $date".uppercase(Locale.getDefault()), 20f)
            binding.productsLinearLayout.addView(title)
        } else {
            val title = RootTitleTextView(this, getString(R.string.beni_e_servizi), 20f)
            binding.productsLinearLayout.addView(title)
        }

        // A body without a lines section adds only its title; otherwise each line becomes one
        // ProductView, in order.
        fatturaBody?.datiBeniServizi?.dettaglioLinee?.let {
            for (linee in it) {
                val productView = ProductView(this, linee)

                binding.productsLinearLayout.addView(productView)
            }
        }
    }

    /**
     * Appended after this body's product views, so the totals card follows the lines of the same
     * body.
     */
    private fun showTotalResume(fatturaBody: FatturaElettronicaBody?) {
        val globalTotalView = GlobalTotalView(this)
        globalTotalView.setData(fatturaBody)
        binding.productsLinearLayout.addView(globalTotalView)
    }

    /**
     * Wires both buttons once, then shows only the one that matches the stored state; after a
     * successful store, the delete button replaces the store button in place without recreating
     * the screen.
     */
    private fun showStoreDeleteButton() {
        binding.storeButton.setOnClickListener {

            // When the stored-invoice limit is reached, nothing is stored; the dialog offers the
            // pricing screen through its neutral button.
            if (AppPreferences.canStoreMoreInvoices()) {
                InvoiceManager.storeNewInvoice(this, fattura)
                showDeleteButton()
                Analytics.sendEventWithBundle("invoice_saved")
            } else {
                MaterialDialog.Builder(this)
                    .title(getString(R.string.limite_raggiunto_title))
                    .content(getString(R.string.limite_raggiunto_message))
                    .positiveText(android.R.string.ok)
                    .neutralText(getString(R.string.aggiorna_piano))
                    .onNeutral { _, _ ->
                        startActivity(PricingActivityIntent(this))
                    }
                    .show()
                Analytics.sendEventWithBundle("invoices_limit_reached")
            }
        }

        binding.deleteButton.setOnClickListener {
            MaterialDialog.Builder(this)
                .title(getString(R.string.elimina_documento))
                .content(getString(R.string.elimina_documento_message))
                .positiveText(getString(R.string.si_elimina))
                .negativeText(getString(R.string.annulla))
                .onPositive { _, _ ->
                    val bundle = Bundle().apply {
                        putString("from", "compact_view")
                    }
                    Analytics.sendEventWithBundle("invoice_deleted", bundle)

                    // Runs only after the user confirms in the dialog; finish then leaves this
                    // screen right after asking InvoiceManager to delete.
                    InvoiceManager.deleteInvoice(this, fattura)
                    finish()
                }
                .show()
        }

        if (fattura.isAlreadyStored) {
            showDeleteButton()
        } else {
            showStoreButton()
        }
    }

    private fun showStoreButton() {
        binding.storeButton.show()
        binding.deleteButton.hide()
    }

    private fun showDeleteButton() {
        binding.storeButton.hide()
        binding.deleteButton.show()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.invoice_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // super runs first for the items it handles; this method then returns true for any item.
        super.onOptionsItemSelected(item)

        // For the PDF item, a missing file is first generated from the stored XML, and the viewer
        // is launched only once the file exists.
        if (item.itemId == R.id.pdf_file) {
            Log.d("Menu", "onOptionsItemSelected: Open PDF")
            val file = File(fattura.pdfInternalPath)
            if (!file.exists()) {

                // The XML is read through the app's FileProvider authority (package name plus
                // ".provider"), so that provider must cover the directory of the XML path.
                val uriForFile = FileProvider.getUriForFile(
                    InvoiceManager.context,
                    InvoiceManager.context.packageName + ".provider", File(fattura.xmlInternalPath)
                )
                val inputStream = InvoiceManager.context.contentResolver.openInputStream(uriForFile)
                // The viewer is started on the same path, so this item is selected again once the
                // PDF is written.
                InvoiceManager.createPDFFromXML(fattura.pdfFilename, inputStream) { onOptionsItemSelected(item) }
                // Returns without launching the viewer or logging the event; the callback
                // re-enters this method when generation finishes.
                return true
            }
            val target = Intent(Intent.ACTION_VIEW).apply {
                // NO_HISTORY keeps the external viewer out of the back stack once the user leaves
                // it.
                flags = Intent.FLAG_ACTIVITY_NO_HISTORY
            }
            try {
                target.setDataAndType(
                    FileProvider.getUriForFile(
                        this,
                        InvoiceManager.context.packageName + ".provider", file
                    ),
                    "application/pdf"
                )
                // Granting read permission on the content URI is what lets the external app open a
                // file from app storage.
                target.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                startActivity(target)
            } catch (e: Exception) {
                // Instruct the user to install a PDF reader here, or something
            }

            // Logged whenever the open was attempted, including when startActivity threw inside
            // the try.
            Analytics.sendEventWithBundle("open_pdf")
        } else if (item.itemId == R.id.details) {
            Log.d("Menu", "onOptionsItemSelected: All details")
            // The full tree of fields is shown by a separate activity built from the same invoice.
            startActivity(RootActivityWithInvoice(this, fattura))
            Analytics.sendEventWithBundle("open_all_details")
        } else if (item.itemId == R.id.share) {
            Log.d("Menu", "onOptionsItemSelected: Share")
            showShareDialog(fattura)
        }

        return true
    }

    /**
     * The dialog's custom layout holds an XML icon and a PDF icon; each one shares its file and
     * then dismisses the dialog, and because customView may be null, both lookups are null-safe.
     */
    private fun showShareDialog(invoice: FatturaElettronica) {
        val dialog = MaterialDialog.Builder(this)
            .title(invoice.fileName.uppercase(Locale.getDefault()))
            .customView(R.layout.dialog_sharing_options, false)
            .negativeText(R.string.annulla)
            .build()

        val view = dialog.customView
        view?.findViewById<ImageView>(R.id.xmlImage)?.apply {
            setOnClickListener {
                val bundle = Bundle().apply {
                    putString("file_type", "xml")
                    putString("from", "compact_view")
                }
                Analytics.sendEventWithBundle("invoice_shared", bundle)

                // The XML is shared straight from its stored path, with no generation step.
                shareInvoice("application/xml", invoice.xmlInternalPath)
                dialog.dismiss()
            }
        }

        view?.findViewById<ImageView>(R.id.pdfImage)?.apply {
            setOnClickListener {
                val file = File(invoice.pdfInternalPath)
                // The PDF is rebuilt from the stored XML through a FileProvider URI, and this click
                // runs again once it is written, so the share intent points at a complete file.
                if (!file.exists()) { //If pdf doesn't exists - recreate
                    val uriForFile = FileProvider.getUriForFile(
                        InvoiceManager.context,
                        InvoiceManager.context.packageName + ".provider", File(fattura.xmlInternalPath)
                    )
                    val inputStream =
                        InvoiceManager.context.contentResolver.openInputStream(uriForFile)
                    InvoiceManager.createPDFFromXML(invoice.pdfFilename, inputStream) { it.performClick() }
                    // Returns before logging or sharing, so both happen only on the repeated click
                    // after the PDF exists.
                    return@setOnClickListener
                }

                val bundle = Bundle().apply {
                    putString("file_type", "pdf")
                    putString("from", "compact_view")
                }
                Analytics.sendEventWithBundle("invoice_shared", bundle)

                shareInvoice("application/pdf", invoice.pdfInternalPath)
                dialog.dismiss()
            }
        }

        dialog.show()
    }

    /**
     * Sends an ACTION_SEND carrying the file's FileProvider URI through a chooser, so the user
     * picks the target app; type is the MIME type given by the caller.
     */
    private fun shareInvoice(type: String, filePath: String) {
        val intent = Intent(Intent.ACTION_SEND).apply {
            this.type = type
            // Add the attachment by specifying a reference to our custom ContentProvider
            // and the specific file of interest
            putExtra(
                Intent.EXTRA_STREAM, FileProvider.getUriForFile(
                    InvoiceManager.context,
                    InvoiceManager.context.packageName + ".provider", File(filePath)
                )
            )
        }

        startActivity(
            Intent.createChooser(
                intent,
                getString(R.string.condividi_doc)
            )
        )
    }

    /**
     * Two banners on this screen: with ads unlocked, both are hidden and no ad request is made.
     */
    private fun showAdsIfNeeded() {
        if (AppPreferences.isUnlockedAds){
            binding.adView1.hide()
            binding.adView2.hide()
        }
        else {
            binding.adView1.loadAd(JavaUtils.buildAdMobRequest())
            binding.adView2.loadAd(JavaUtils.buildAdMobRequest())
        }
    }

    /**
     * Warns only when ads are not unlocked, the invoice is being opened rather than viewed from
     * storage, and a signup date exists. For example, freeDaysLeft 5 shows the info snackbar with
     * "5 giorni", 0 or below shows the warning, and 11 or more shows nothing.
     */
    private fun showFreeCloseToEndMessageIfNeeded() {
        if (!AppPreferences.isUnlockedAds && !fattura.isAlreadyStored) {
            if (AppPreferences.signupDate != null) {
                val freeDaysLeft = PricingUtils.freeDaysLeft()
                if (freeDaysLeft in 1..10)
                    LgSnackBar.info(
                        this,
                        "Con il piano FREE puoi aprire fatture illimitate ancora per $freeDaysLeft giorni", Snackbar.LENGTH_SHORT
                    )
                if (freeDaysLeft <= 0)
                    LgSnackBar.warning(
                        this,
                        "Con il piano FREE non potrai aprire altre fatture per oggi", Snackbar.LENGTH_SHORT
                    )
            }
        }
    }

}
