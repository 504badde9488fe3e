/*
 * Acts as the app's home screen: it lists the stored electronic invoices, imports new files from
 * the picker or from share and view intents, and sends valid invoices to the invoice viewer. Every
 * incoming file goes through parseFile. parseFile checks the size, asks InvoiceManager to build an
 * invoice, falls back to metadata parsing, and passes file-access failures to checkPermissions.
 * checkPermissions parks the URI in pendingUri and pendingState until onRequestPermissionsResult
 * retries the parse. onResume rebuilds the list from InvoiceManager unless a URL download is
 * running, and the adapter's second callback opens a sheet for sharing or deleting an invoice.
 * onCreate also restores purchases, which raise the stored invoice limit, and sets up the
 * notification topic subscription.
 */
package com.cyviren.fatturaelettronica.activities

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.provider.Settings
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import com.klinker.android.link_builder.Link
import com.klinker.android.link_builder.applyLinks
import com.cyviren.fatturaelettronica.R
import com.cyviren.fatturaelettronica.activities.base.BaseActivity
import com.cyviren.fatturaelettronica.adapters.FatturaAdapter
import com.cyviren.fatturaelettronica.databinding.ActivityMainBinding
import com.cyviren.fatturaelettronica.models.FatturaElettronica
import com.cyviren.fatturaelettronica.models.LinkedMappable
import com.cyviren.fatturaelettronica.ui.InfoAppView
import com.cyviren.fatturaelettronica.utils.Analytics
import com.cyviren.fatturaelettronica.utils.AppPreferences
import com.cyviren.fatturaelettronica.utils.CloudMessagingService
import com.cyviren.fatturaelettronica.utils.CrashReporting
import com.cyviren.fatturaelettronica.utils.InvoiceManager
import com.cyviren.fatturaelettronica.utils.LgSnackBar
import com.cyviren.fatturaelettronica.utils.PricingType
import com.cyviren.fatturaelettronica.utils.PricingUtils
import com.cyviren.fatturaelettronica.utils.RatingDialog
import com.cyviren.fatturaelettronica.utils.bottomsheetbuilder.BottomSheetBuilder
import com.cyviren.fatturaelettronica.utils.bottomsheetbuilder.adapter.BottomSheetItemClickListener
import com.cyviren.fatturaelettronica.utils.hide
import com.cyviren.fatturaelettronica.utils.sendEmail
import com.cyviren.fatturaelettronica.utils.show
import games.moisoni.google_iab.BillingConnector
import games.moisoni.google_iab.enums.ProductType
import games.moisoni.google_iab.listeners.BillingEventListener
import games.moisoni.google_iab.models.BillingResponse
import games.moisoni.google_iab.models.ProductInfo
import games.moisoni.google_iab.models.PurchaseInfo
import java.io.File
import java.io.FileNotFoundException
import org.joda.time.DateTime
import org.joda.time.Days

class MainActivity : BaseActivity() {
    /**
     * Request code that onActivityResult uses to recognise the file picker result. It only has to
     * differ from the permission request code below.
     */
    private val CHOOSER_REQUEST_CODE = 1209
    /**
     * Request code passed by askReadPermission and matched in onRequestPermissionsResult.
     */
    private val READ_EXTERNAL_PERMISSION_REQUEST_CODE = 1200
    private var mainMenu: Menu? = null
    /**
     * URI and finish flag that checkPermissions saves when read access is missing, so that a later
     * grant can replay parseFile with the same arguments.
     */
    private var pendingUri: Uri? = null
    private var pendingState: Boolean = false
    private lateinit var binding: ActivityMainBinding

    /**
     * Replaced by createListOfInvoices on each resume, then handed to the adapter in
     * showDocumentsList and edited in place by deleteInvoice before the adapter is notified.
     */
    private var inovicesList: MutableList<FatturaElettronica> = mutableListOf()
    /**
     * Assigned only in showDocumentsList. deleteInvoice uses it, and deleteInvoice is reached from
     * the sheet that this adapter's own callback opens.
     */
    private lateinit var adapter: FatturaAdapter

    /**
     * Set by checkIfFromSharingAction for ACTION_SEND or ACTION_VIEW launches. It suppresses the
     * rating prompt, and it makes the positive button of the size, format and metadata dialogs
     * finish the activity.
     */
    private var isFromShareOrViewAction = false
    /**
     * True while a shared URL is downloading. onResume then skips rebuilding the list, so the
     * progress bar shown for the download is not replaced by the list or the empty screen.
     */
    private var isLoadingUrl = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setToolbarWithTitle(binding.include.toolbar, getString(R.string.app_name))
        // Must run after setContentView because the URL branch touches binding views. It must also
        // run before the rating check below, since it sets isFromShareOrViewAction.
        checkIfFromSharingAction()

        binding.fabButton.setOnClickListener { view ->
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            intent.type = "*/*"
            val mimetypes = arrayOf("text/xml", "application/xml", "application/pkcs7-mime", "application/x-pkcs7-mime",
                    "application/xhtml+xml", "application/octet-stream","application/unknown","text/plain")
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimetypes)
            startActivityForResult(Intent.createChooser(intent, getString(R.string.choose_xml)), CHOOSER_REQUEST_CODE)
        }

        // A user who arrives with a shared or viewed file goes straight to it, without the rating
        // dialog.
        if (!isFromShareOrViewAction) showRateMessage()

        // The link only becomes clickable if this exact text appears in howItWorksTextview.
        val emailLink = Link("Guida Introduttiva")
            .setTextColor(ContextCompat.getColor(this, R.color.darkGreen))
            .setTextColorOfHighlightedLink(ContextCompat.getColor(this, R.color.darkGreen))
            .setHighlightAlpha(.2f)
            .setUnderlined(false)
            .setBold(true)
            .setOnClickListener {
                val params = Bundle()
                // The "from" value tells this entry point apart from the menu entry in
                // onOptionsItemSelected, which sends the same event with "menu".
                params.putString("from", "list_view")
                Analytics.sendEventWithBundle("open_how_it_works_page", params)

                startActivity(Intent(this, HowItWorksActivity::class.java))
            }
        binding.howItWorksTextview.applyLinks(emailLink)

        pushNotificationsSetup()
        checkInAppPurchases()
    }

    /**
     * Restores one-time purchases. For each owned INAPP product, the stored invoice limit is
     * raised to that product's maximum only if it is larger, so the limit never drops and the
     * highest tier wins whatever the order. Example: with a stored 20 and owned products worth 10
     * and 50, the value stays 20 and then becomes 50. Any exception while setting up the connector
     * is recorded and does not break onCreate.
     */
    private fun checkInAppPurchases() {
        try {
            // Every product string from PricingUtils is registered as non-consumable, so owned
            // items are reported back on each connection.
            val billingConnector = BillingConnector(this, getString(R.string.payload), lifecycle)
                    .setNonConsumableIds(PricingUtils.allProductsStrings)
                    .autoAcknowledge()
                    .enableLogging()

            billingConnector.setBillingEventListener(object : BillingEventListener {
                override fun onProductsFetched(productDetails: List<ProductInfo>) {}

                override fun onPurchasedProductsFetched(productType: ProductType, purchases: List<PurchaseInfo>) {
                    when (productType) {
                        ProductType.INAPP -> {
                            // With no owned products, the stored limit and acknowledgements are
                            // left untouched.
                            if (purchases.isEmpty()) return
                            for (item in purchases) {
                                // Read inside the loop, so a value raised earlier in the same pass
                                // is the one compared against.
                                val previous = AppPreferences.maxInvoicesNumKey
                                val new = PricingUtils.getInvoicesMaxValue(PricingType.from(item.product))
                                if (new > previous) {
                                    AppPreferences.maxInvoicesNumKey = new
                                }

                                // Only purchases not yet acknowledged are acknowledged here.
                                if(!item.isAcknowledged) {
                                    billingConnector.acknowledgePurchase(item)
                                }
                            }
                        }
                        // Subscription and combined results are ignored; only one-time products
                        // change the limit.
                        ProductType.SUBS, ProductType.COMBINED -> {}
                    }
                }

                override fun onProductsPurchased(purchases: List<PurchaseInfo>) {}

                override fun onPurchaseAcknowledged(purchase: PurchaseInfo) {}

                override fun onPurchaseConsumed(purchase: PurchaseInfo) {}

                override fun onBillingError(billingConnector: BillingConnector, response: BillingResponse) {}
            })

            // Connects only after the listener is attached, so the purchase callbacks above are
            // not missed.
            billingConnector.connect()
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    override fun onResume() {
        super.onResume()
        // Rebuilding on every resume keeps the list in step with InvoiceManager's storage after
        // returning from the viewer or other screens.
        if(!isLoadingUrl) createListOfInvoices()
    }

    private fun checkIfFromSharingAction() {
        val intent = this.intent
        val extras = intent.extras
        // Only these two actions count as external launches. A plain launcher start leaves the
        // flag false and skips the whole branch.
        isFromShareOrViewAction = intent.action == Intent.ACTION_SEND || intent.action == Intent.ACTION_VIEW

        if (isFromShareOrViewAction) {
            // The branches are tried in order: stream extra, then intent data, then plain text
            // holding a URL. Anything else is reported through CrashReporting with the extras.
            when {
                extras?.containsKey(Intent.EXTRA_STREAM) == true -> {
                    val uri = intent.getParcelableExtra<Parcelable>(Intent.EXTRA_STREAM) as Uri
                    // Passing true makes a successful open finish this activity, leaving the
                    // viewer on top.
                    parseFile(uri, true)
                }
                intent.data != null -> {
                    parseFile(intent.data!!, true)
                }
                "text/plain" == intent.type -> {
                    val textUrl = intent.getStringExtra("android.intent.extra.TEXT")

                    // contains, not startsWith, accepts text with a URL inside it, but the whole
                    // text is passed to the downloader unchanged.
                    if(textUrl != null && (textUrl.contains("http://") || textUrl.contains("https://"))) {
                        isLoadingUrl = true
                        // Hides both content views and shows the progress bar until the download
                        // callback parses the file.
                        binding.emptyLayout.hide()
                        binding.recyclerView.hide()
                        binding.progressBar.show()

                        InvoiceManager.downloadAndParseFileFromUrl(textUrl) {
                            parseFile(it, true)
                            // Cleared only after parseFile, so an onResume triggered by the
                            // dialogs or the viewer during parsing still skips rebuilding the
                            // list.
                            isLoadingUrl = false
                        }

                        Analytics.sendEventWithBundle("open_url_file")
                    } else CrashReporting.sendMissingUriExtraReport(extras)
                }
                else -> CrashReporting.sendMissingUriExtraReport(extras)
            }
        }
    }

    private fun createListOfInvoices() {
        // Replaces the list reference on each call. The list view then appears only when
        // InvoiceManager returns at least one invoice.
        inovicesList = InvoiceManager.getInvoices()
        if (inovicesList.isNotEmpty()) {
            showDocumentsList()
        } else showEmptyScreen()
    }

    private fun showDocumentsList() {
        // A new layout manager and a new adapter are created on every call, that is, on every
        // resume with invoices.
        binding.recyclerView.layoutManager = LinearLayoutManager(applicationContext, LinearLayoutManager.VERTICAL, false)
        adapter = FatturaAdapter(inovicesList, { selectedDocument: FatturaElettronica ->
            startActivity(CompactInvoiceActivityWithInvoice(this, selectedDocument, 0))
        }, { invoice ->
            run {
                // The sheet item ids 0 and 1 set here are the ids matched in the click listener
                // below. Any other id does nothing.
                BottomSheetBuilder(this, R.style.AppTheme_BottomSheetDialog)
                        .setMode(0)
                        .addTitleItem(invoice.fileName)
                        .addItem(0, getString(R.string.share), R.drawable.ic_share_black)
                        .addItem(1, getString(R.string.delete), R.drawable.ic_delete)
                        .setIconTintColorResource(R.color.darkGrayTextColor)
                        .setItemClickListener(object : BottomSheetItemClickListener {
                            override fun onBottomSheetItemClick(item: MenuItem) {
                                when (item.itemId) {
                                    0 -> showShareDialog(invoice)
                                    1 -> deleteInvoice(invoice)
                                }
                            }
                        })
                        .createDialog()
                        .show()
                // The callback's result is true.
                return@run true
            }
        })
        binding.recyclerView.adapter = adapter
        // Mirrors showEmptyScreen: exactly one of list, empty layout or progress bar is left
        // visible.
        binding.progressBar.setVisibility(View.GONE)
        binding.recyclerView.setVisibility(View.VISIBLE)
        binding.emptyLayout.setVisibility(View.GONE)
    }

    internal fun showShareDialog(invoice: FatturaElettronica) {
        // The custom layout must contain the xmlImage and pdfImage views. If the custom view is
        // null, neither share option gets a listener.
        val dialog = MaterialDialog.Builder(this)
                .title(invoice.fileName.toUpperCase())
                .customView(R.layout.dialog_sharing_options, false)
                .negativeText("Annulla")
                .build()
        val customView = dialog.customView
        customView?.findViewById<ImageView>(R.id.xmlImage)?.setOnClickListener {
            val params = Bundle()
            params.putString("file_type", "xml")
            params.putString("from", "list_view")
            Analytics.sendEventWithBundle("invoice_shared", params)

            // The stored XML is shared as-is, and the dialog closes after the chooser starts.
            shareInvoice("application/xml", invoice.xmlInternalPath)
            dialog.dismiss()
        }
        customView?.findViewById<ImageView>(R.id.pdfImage)?.setOnClickListener {
            // try to create pdf from xml
            val localPathPdf = invoice.pdfInternalPath
            // The PDF is generated from the stored XML only when it does not exist yet, and this
            // click runs again to share it once written; later shares reuse the file.
            if (!File(localPathPdf).exists()) {
                // The XML is opened through the app's FileProvider authority (package name plus
                // ".provider") to get a content stream to feed the PDF builder.
                val fileUri = FileProvider.getUriForFile(
                        InvoiceManager.context,
                        InvoiceManager.context.packageName + ".provider",
                        File(invoice.xmlInternalPath))

                val inputStream = InvoiceManager.context.contentResolver.openInputStream(fileUri)
                InvoiceManager.createPDFFromXML(invoice.getPDFFilename(), inputStream) { it.performClick() }
                // Returning here skips the analytics event, so "invoice_shared" is logged only on
                // the click that actually shares.
                return@setOnClickListener
            }

            val params = Bundle()
            params.putString("file_type", "pdf")
            params.putString("from", "list_view")
            Analytics.sendEventWithBundle("invoice_shared", params)

            shareInvoice("application/pdf", localPathPdf)
            dialog.dismiss()
        }

        dialog.show()
    }

    /**
     * Wraps the file in a content URI from the same FileProvider authority used for the PDF
     * source. The chooser lets the user pick the target app for the given MIME type.
     */
    private fun shareInvoice(type: String, filePath: String) {
        val share = Intent(Intent.ACTION_SEND)
        share.type = type

        val external = File(filePath)
        val uri = FileProvider.getUriForFile(InvoiceManager.context, InvoiceManager.context.packageName + ".provider", external)
        share.putExtra(Intent.EXTRA_STREAM, uri)
        startActivity(Intent.createChooser(share, getString(R.string.condividi_doc)))
    }

    internal fun deleteInvoice(invoice: FatturaElettronica) {
        // Removes from the in-memory list and storage before notifying the adapter, using the
        // index from before removal, so the row animation matches the list. Removing the last
        // invoice switches to the empty screen.
        val index = inovicesList.indexOf(invoice)
        inovicesList.removeAt(index)
        InvoiceManager.deleteInvoice(this, invoice, false)
        adapter.notifyItemRemoved(index)
        if(inovicesList.isEmpty()) showEmptyScreen()

        val params = Bundle()
        params.putString("from", "list_view")
        Analytics.sendEventWithBundle("invoice_deleted", params)
    }

    private fun showEmptyScreen() {
        // Used when storage holds no invoices and after the last one is deleted.
        binding.progressBar.setVisibility(View.GONE)
        binding.recyclerView.setVisibility(View.GONE)
        binding.emptyLayout.setVisibility(View.VISIBLE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a successful picker result is handled. A cancel, or any other request code, does
        // nothing.
        if (requestCode == CHOOSER_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                try {
                    // Uses the default finish flag of false, so this activity stays open under the
                    // viewer. A missing URI throws and is caught below, which only prints the
                    // stack trace.
                    parseFile(data!!.data!!)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        }
    }

    /**
     * Generic invalid-format dialog. Unlike the other error dialogs in parseFile, it never
     * finishes the activity, even after a share launch.
     */
    private fun showAlertMissingStuff(uri: Uri) {
        MaterialDialog.Builder(this)
                .title(getString(R.string.formato_non_valido_title))
                .content(getString(R.string.no_body_header_message))
                .positiveText(getString(R.string.support_email_dialog_close))
                .show()
    }

    /**
     * Validates an incoming file and routes it. A size above 1048576 shows the size dialog.
     * Otherwise InvoiceManager builds an invoice: a well-formed one opens, and a malformed one
     * shows the missing-data alert. When no invoice can be built, the file is tried as metadata,
     * and if that also fails, a format dialog is shown and the content is reported. Example: a
     * reported size of 2000000 stops at the size dialog without reading the file.
     */
    private fun parseFile(uri: Uri, finishCurrentActivity: Boolean = false) {
        try {
            val size = InvoiceManager.getFileSizeFromUri(this, uri)
            // A size exactly equal to 1048576 still passes on to parsing.
            if (size > 1048576) {
                MaterialDialog.Builder(this)
                        .title(getString(R.string.dimensione_non_valida_title))
                        .content(getString(R.string.dimensione_non_valida_message))
                        .positiveText(android.R.string.ok)
                        .onPositive { _, _ -> if (isFromShareOrViewAction) finish() }
                        .show()
            } else {
                val fattura = InvoiceManager.clearXmlAndCreateInvoice(uri, true)
                if (fattura != null) {
                    if (fattura.hasCorrectFormat()) {
                        openInvoice(fattura, finishCurrentActivity)
                    } else showAlertMissingStuff(uri)
                } else {
                    val metadati = InvoiceManager.parseMetaFile(uri)
                    if (metadati != null) showAlertMetadata(metadati)
                    else {
                        MaterialDialog.Builder(this)
                                .title(getString(R.string.formato_non_valido_title))
                                .content(getString(R.string.formato_non_valido_message))
                                .positiveText(android.R.string.ok)
                                .onPositive { _, _ -> if (isFromShareOrViewAction) finish() }
                                .show()
                        // The content is reopened here because the stream read while parsing is
                        // not reused. The report is skipped when no stream can be opened.
                        val inputStream = contentResolver.openInputStream(uri)
                        if (inputStream != null) {
                            CrashReporting.sendWrongFormatOrMissingSomethingReport(inputStream)
                        }
                    }
                }
            }
        } catch (ex: FileNotFoundException) {
            checkPermissions(ex, uri, finishCurrentActivity)
        } catch (ex: SecurityException) {
            checkPermissions(ex, uri, finishCurrentActivity)
        } catch (ex: Exception) {
            // Any other parsing failure gets the same metadata fallback. If that fails too, the
            // content is reported and the missing-data alert is shown.
            val metadati = InvoiceManager.parseMetaFile(uri)
            if (metadati != null) showAlertMetadata(metadati)
            else {
                val inputStream = InvoiceManager.context.contentResolver.openInputStream(uri)!!
                CrashReporting.sendWrongFormatOrMissingSomethingReport(inputStream, false)
                showAlertMissingStuff(uri)
            }
        }
    }

    /**
     * Called for access failures during parsing. On Android M and later, if read permission is
     * already granted, the failure is only logged to crash reporting. Otherwise the URI and flag
     * are saved and the permission is requested. Below M, nothing happens after the log line.
     */
    fun checkPermissions(e: Exception, uri: Uri, finishCurrentActivity: Boolean) {
        Log.e("PARSE ERROR", "File not found")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val permissionCheck = checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
            if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
                // report errors
                CrashReporting.logException(e)
            } else {
                pendingUri = uri
                pendingState = finishCurrentActivity
                askReadPermission()
            }
        }
    }

    /**
     * The file is not an invoice but holds metadata. The negative button opens the metadata in the
     * details screen, and the positive button closes the dialog and ends an external launch.
     * "file_metadata" is logged whenever the dialog appears, and "file_metadata_details" only when
     * the user opens it.
     */
    fun showAlertMetadata(metadati: LinkedMappable) {
        MaterialDialog.Builder(this)
                .title(getString(R.string.file_errato_tile))
                .content(getString(R.string.file_errato_message))
                .positiveText(getString(R.string.close))
                .negativeText(getString(R.string.open_file))
                .onNegative { _, _ ->
                    startActivity(DetailsActivityWithModel(this, metadati, getString(R.string.metadata)))

                    Analytics.sendEventWithBundle("file_metadata_details")
                }
                .onPositive { _, _ -> if (isFromShareOrViewAction) finish() }
                .show()

        Analytics.sendEventWithBundle("file_metadata")
    }

    /**
     * Trial gate: applies only when ads are not unlocked and a signup date is stored. If more than
     * 60 days have passed since signup and the latest open date is today, a plan dialog is shown
     * instead of the viewer. Example: signup 61 days ago and latest open today means blocked.
     * Latest open yesterday means the invoice opens. Math.abs makes the direction of each date
     * difference irrelevant.
     */
    fun openInvoice(fattura: FatturaElettronica, finishCurrentActivity: Boolean) {
        if(!AppPreferences.isUnlockedAds) {
            val signupDate = AppPreferences.signupDate
            if(signupDate != null) {
                val daysDiff = Math.abs(Days.daysBetween(DateTime().toLocalDate(), signupDate.toLocalDate()).days)

                if (daysDiff > 60) {
                    // check if this is the first open or not
                    val daysDiffLatest = Math.abs(Days.daysBetween(DateTime().toLocalDate(),
                            AppPreferences.latestOpenDate.toLocalDate()).days)
                    // Equal to zero only when the latest open date falls on today's calendar date.
                    val isFirst = daysDiffLatest == 0

                    if (isFirst) {
                        MaterialDialog.Builder(this)
                            .title(getString(R.string.prova_esaurita_title))
                            .content(getString(R.string.prova_esaurita_message))
                            .positiveText(android.R.string.ok)
                            .neutralText(getString(R.string.aggiorna_piano))
                            .onNeutral { _, _ ->
                                startActivity(PricingActivityIntent(context = this))
                            }
                            .show()
                        // Returning skips the viewer, the analytics event and finishing, so a
                        // blocked external launch leaves this screen open.
                        return
                    }
                }
            }
        }

        // The viewer is started before finish, so it stays on top when this activity closes.
        startActivity(CompactInvoiceActivityWithInvoice(this, fattura, -1))
        // The finish flag also decides the "from" value: share_view_action for external launches,
        // user_upload for picker imports.
        if(finishCurrentActivity) {
            val params = Bundle()
            params.putString("from", "share_view_action")
            Analytics.sendEventWithBundle("open_invoice", params)
            finish()
        } else {
            val params = Bundle()
            params.putString("from", "user_upload")
            Analytics.sendEventWithBundle("open_invoice", params)
        }
    }

    /**
     * Built with session 5 and threshold 4. Each rating value is logged and sent as a formatted
     * float string in the "new_rating" event.
     */
    fun showRateMessage() {
        val dialog = RatingDialog.Builder(this)
                .session(5)
                .threshold(4f)
                .supportEmail("support@mail.example")
                .onRateListener {
                    Log.d("Rated", String.format("%f", it))
                    val params = Bundle()
                    params.putString("rating", String.format("%f", it))
                    Analytics.sendEventWithBundle("new_rating", params)
                }
                .build()
        dialog.show()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.general_menu, menu)
        // The menu reference is stored for later use outside this callback.
        mainMenu = menu

        // Unlimited users do not see the pro-version entry. The safe call leaves the menu
        // unchanged if the item is missing from the layout.
        if (AppPreferences.isUnlimited())
        {
            menu.findItem(R.id.pro_version)?.isVisible = false
        }

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The superclass result is ignored, and this method returns true for every item, including
        // unmatched ones.
        super.onOptionsItemSelected(item)
        val id = item.itemId

        if (id == R.id.pro_version) {
            Log.d("Menu", "onOptionsItemSelected: PRO Version")
            // Opens the same pricing screen as the trial-expired dialog in openInvoice.
            startActivity(PricingActivityIntent(context = this))

            Analytics.sendEventWithBundle("open_pro_version_page")
        } else if (id == R.id.privacy_policy) {
            Log.d("Menu", "onOptionsItemSelected: Privacy Policy")
            val browser = Intent(Intent.ACTION_VIEW, Uri.parse("https://privacy.example/privacy_policy/fattura_elettronica/privacy_policy.html"))
            startActivity(browser)

            Analytics.sendEventWithBundle("open_privacy_policy_page")
        } else if (id == R.id.rate) {
            Log.d("Menu", "onOptionsItemSelected: Rate")
            // This dialog sets only the threshold and rating listener, without the session count
            // used in showRateMessage, and reports ratings in the same format.
            RatingDialog.Builder(this)
                    .threshold(4f)
                    .supportEmail("support@mail.example")
                    .onRateListener {
                        Log.d("Rated", String.format("%f", it))
                        val params = Bundle()
                        params.putString("rating", String.format("%f", it))
                        Analytics.sendEventWithBundle("new_rating", params)
                    }
                    .build().show()
        } else if (id == R.id.howItWorks) {
            val params = Bundle()
            params.putString("from", "menu")
            Analytics.sendEventWithBundle("open_how_it_works_page", params)

            startActivity(Intent(this, HowItWorksActivity::class.java))
        } else if (id == R.id.help) {
            Log.d("Menu", "onOptionsItemSelected: Help")
            // Opens an email to support whose subject includes the app name.
            sendEmail("Supporto ${getString(R.string.app_name)}")

            Analytics.sendEventWithBundle("open_support_page")
        } else if (id == R.id.info) {
            Log.d("Menu", "onOptionsItemSelected: Info")
            MaterialDialog.Builder(this)
                    .customView(InfoAppView(this), true)
                    .negativeText("Chiudi")
                    .build().show()

            Analytics.sendEventWithBundle("open_app_info")
        }
        return true
    }

    fun askReadPermission() {
        // The result arrives in onRequestPermissionsResult under this request code.
        ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), READ_EXTERNAL_PERMISSION_REQUEST_CODE)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Results are handled only on Android M and later, matching checkPermissions, which
        // requests only on those versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            when (requestCode) {
                READ_EXTERNAL_PERMISSION_REQUEST_CODE -> {

                    // On grant, the pending URI is retried with the finish flag saved in
                    // checkPermissions. An interrupted request delivers no result and counts as denied.
                    if (grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
                        if (pendingUri != null) {
                            // pendingUri is left set after the retry, so a later grant would parse
                            // the same URI again.
                            parseFile(pendingUri!!, pendingState)
                        }
                    } else {
                        // Permission Denied
                        if (!shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                            LgSnackBar.errorWithAction(this, getString(R.string.allow_app_read), Snackbar.LENGTH_LONG, "Consenti") {
                                val intent = Intent()
                                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                                intent.data = Uri.fromParts("package", packageName, null)
                                startActivity(intent)
                            }
                        } else {
                            LgSnackBar.errorWithAction(this, getString(R.string.grant_access_request), Snackbar.LENGTH_LONG,
                                "Consenti") { askReadPermission() }
                        }
                    }
                }
                else -> {
                    // Ignore all other requests.
                }
            }
        }
    }

    /**
     * Unlimited users are unsubscribed from the non-pro topic and return early, so the
     * notification date is seeded only for other users. For those, a missing last-notification
     * date is set to one week before now.
     */
    fun pushNotificationsSetup() {
        // if unsubscribe
        if(AppPreferences.isUnlimited()) {
            Log.d("PN","Unsubscribed to push notifications")
            FirebaseMessaging.getInstance().unsubscribeFromTopic(CloudMessagingService.NOT_PRO_TOPIC)
            return
        } else {
            Log.d("PN", "Subscribed to push notifications")
            FirebaseMessaging.getInstance().subscribeToTopic(CloudMessagingService.NOT_PRO_TOPIC)
        }

        if(AppPreferences.lastNotificationDate == null) {
            AppPreferences.setLastNotificationDate(DateTime.now().minusWeeks(1))
        }
    }
}
