/*
 * Lists the purchasable expansion packages and runs the in-app billing flow for them. onCreate
 * calls fetchPricingOptions, which builds the BillingConnector, registers a listener and connects.
 * Fetched products and restored purchases both rebuild the rows through showAvailablePackages,
 * which then shows either the list or the empty layout. Tapping a row records
 * selectedPricingOption and starts a purchase. A completed or already-owned purchase goes to
 * unlock, which stores the product's invoice limit in AppPreferences and rebuilds the list.
 */
package com.cyviren.fatturaelettronica.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.cyviren.fatturaelettronica.R
import com.cyviren.fatturaelettronica.activities.base.BaseActivity
import com.cyviren.fatturaelettronica.adapters.PricingAdapter
import com.cyviren.fatturaelettronica.databinding.ActivityPricingBinding
import com.cyviren.fatturaelettronica.models.custom.PricingModel
import com.cyviren.fatturaelettronica.utils.AppPreferences
import com.cyviren.fatturaelettronica.utils.PricingType
import com.cyviren.fatturaelettronica.utils.PricingUtils
import com.cyviren.fatturaelettronica.utils.hide
import com.cyviren.fatturaelettronica.utils.show
import es.dmoral.toasty.Toasty
import games.moisoni.google_iab.BillingConnector
import games.moisoni.google_iab.enums.ErrorType
import games.moisoni.google_iab.enums.ProductType
import games.moisoni.google_iab.listeners.BillingEventListener
import games.moisoni.google_iab.models.BillingResponse
import games.moisoni.google_iab.models.ProductInfo
import games.moisoni.google_iab.models.PurchaseInfo
import kotlin.math.max

/**
 * Builds the Intent that opens this screen from any Context.
 */
fun PricingActivityIntent(context: Context): Intent = Intent(context, PricingActivity::class.java)

class PricingActivity : BaseActivity() {

    private lateinit var binding: ActivityPricingBinding
    // Cleared and refilled on every rebuild; the adapter is given this same list instance.
    private var pricingOptions: MutableList<PricingModel> = mutableListOf()
    // Stays empty until onProductsFetched runs, so a rebuild before that shows at most the free
    // row.
    private var fetchedSkuDetails: List<ProductInfo> = arrayListOf()
    // Set when a row is tapped and read on ITEM_ALREADY_OWNED to know which product to unlock; it
    // is null if no purchase was started from this screen.
    var selectedPricingOption: PricingModel? = null
    private lateinit var adapter: PricingAdapter
    lateinit var billingConnector: BillingConnector

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPricingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setToolbarWithTitle(binding.include.toolbar, getString(R.string.espansioni))
        showBackArrow()
        fetchPricingOptions()
    }

    override fun onDestroy() {
        super.onDestroy()
        // billingConnector is lateinit and is assigned in onCreate through fetchPricingOptions, so
        // it must exist by the time release is called here.
        billingConnector.release();
    }

    private fun showAvailablePackages() {
        pricingOptions.clear()

        // The free row appears only while ads are not unlocked. The day count is clamped so an
        // expired trial shows 0 instead of a negative number; for example, freeDaysLeft()
        // returning -3 is shown as 0.
        if (!AppPreferences.isUnlockedAds) {
            val remainingDays = max(0, PricingUtils.freeDaysLeft())
            val freePrice =
                PricingModel(
                    PricingType.IN_APP_PRODUCT_ID_FREE.value,
                    getString(R.string.free),
                    String.format(getString(R.string.free_message_format), remainingDays),
                    getString(R.string.free_price)
                )
            pricingOptions.add(freePrice)
        }

        // Each fetched product becomes a row. The title is cut before " (" and "SALE" is removed,
        // so "Pack 50 SALE (App)" becomes "Pack 50 ". In the description, "<br>" becomes a
        // newline, and a fixed first line is added before it.
        fetchedSkuDetails.forEach { skuDetail ->
            val pricingModel = PricingModel(
                skuDetail.product,
                skuDetail.title.substringBefore(" (").replace("SALE", ""),
                "- Nessun limite sui documenti in lettura\n" + skuDetail.description.replace(
                    "<br>",
                    "\n"
                ),
                skuDetail.oneTimePurchaseOfferFormattedPrice
            )
            // Products rejected by shouldBeVisible are dropped from the list.
            if (pricingModel.shouldBeVisible()) {
                pricingOptions.add(pricingModel)
            }
        }

        if (pricingOptions.isNotEmpty()) {
            showPricingList()
        } else {
            showEmptyScreen()
        }
    }

    private fun fetchPricingOptions() {
        // The spinner stays up until a billing callback leads to showPricingList or
        // showEmptyScreen.
        binding.recyclerView.hide()
        binding.progressBar.show()

        // The ids from PricingUtils are registered as non-consumable, and purchases are
        // acknowledged automatically. The connector is tied to this activity's lifecycle.
        billingConnector =
            BillingConnector(
                this,
                getString(R.string.payload),
                lifecycle
            )
                .setNonConsumableIds(PricingUtils.getProductsToShowIds())
                .autoAcknowledge()

        billingConnector.setBillingEventListener(object : BillingEventListener {
            override fun onProductsFetched(skuDetails: List<ProductInfo>) {
                // The field must be stored before the rebuild, because showAvailablePackages reads
                // it.
                fetchedSkuDetails = skuDetails
                showAvailablePackages()
            }

            override fun onPurchasedProductsFetched(
                productType: ProductType,
                purchases: List<PurchaseInfo>
            ) {
                when (productType) {
                    ProductType.INAPP -> {
                        // Check if unlimited package has to be unlocked
                        if (purchases.isNotEmpty()) {
                            // The stored limit is only ever raised here. For example, a stored 100
                            // with owned products worth 50 and 200 ends at 200.
                            purchases.forEach { purchase ->
                                val purchaseKey = purchase.product
                                val purchaseInvoicesNum = PricingUtils.getInvoicesMaxValue(PricingType.from(purchaseKey))
                                if (purchaseInvoicesNum > AppPreferences.maxInvoicesNumKey) {
                                    AppPreferences.maxInvoicesNumKey = purchaseInvoicesNum
                                }
                            }
                        }
                        // If the restored limit counts as unlimited, a toast is shown and the
                        // screen closes. The return skips rebuilding the list of an activity that
                        // is finishing.
                        if (AppPreferences.isUnlimited()) {
                            Toasty.success(this@PricingActivity, getString(R.string.unlimited_restored)).show()
                            finish()
                            return
                        }
                        showAvailablePackages()
                    }

                    // Subscription and combined results are ignored.
                    ProductType.SUBS -> Unit
                    ProductType.COMBINED -> Unit
                }
            }

            override fun onProductsPurchased(purchases: List<PurchaseInfo>) {
                binding.fullscreenProgress.hide()

                // if item is purchased
                val firstPurchase = purchases.first()
                displayPurchaseDialog(
                    getString(R.string.acquisto_completato_title),
                    getString(R.string.acquisto_completato_message)
                )
                unlock(firstPurchase.product)
            }

            override fun onPurchaseAcknowledged(purchase: PurchaseInfo) {

            }

            override fun onPurchaseConsumed(purchase: PurchaseInfo) {

            }

            override fun onBillingError(
                billingConnector: BillingConnector,
                response: BillingResponse
            ) {
                // Every billing error hides the full-screen progress that was shown when the
                // purchase started.
                binding.fullscreenProgress.hide()
                when (response.errorType) {
                    ErrorType.CONSUME_WARNING -> {

                    }

                    ErrorType.ACKNOWLEDGE_WARNING -> {}
                    ErrorType.USER_CANCELED -> {
                        // Ignore
                    }

                    ErrorType.ITEM_ALREADY_OWNED -> {
                        // An already-owned product is unlocked again from the tapped row. Without
                        // a recorded selection, the generic error dialog is shown instead.
                        selectedPricingOption?.let {
                            displayPurchaseDialog(getString(R.string.acquisto_ripristinato_title), getString(R.string.acquisto_ripristinato_message))
                            unlock(it.identifier)
                        } ?: run {
                            displayPurchaseError()
                        }
                    }

                    ErrorType.ACKNOWLEDGE_ERROR -> {
                        // Acknowledge failures are only reported to Crashlytics. Any exception
                        // thrown while reporting is swallowed so that this callback keeps running.
                        try {
                            FirebaseCrashlytics.getInstance()
                                .recordException(Exception("ErrorType.ACKNOWLEDGE_ERROR: " + response.debugMessage))
                        } catch (ignored: Exception) {
                        }
                    }

                    else -> displayPurchaseError()
                }
            }
        })
        billingConnector.connect()
    }

    private fun showPricingList() {
        // The layout manager and adapter are created again on every rebuild.
        binding.recyclerView.layoutManager =
            LinearLayoutManager(applicationContext, RecyclerView.VERTICAL, false)
        // Tapping a row starts a purchase only when Play Services reports SUCCESS; otherwise a
        // dialog asks the user to update.
        adapter = PricingAdapter(pricingOptions) { pricingOption ->
            if (GoogleApiAvailability.getInstance()
                    .isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS
            ) {
                binding.fullscreenProgress.show()
                // This must be set before the purchase starts, so the ITEM_ALREADY_OWNED branch
                // can find it.
                selectedPricingOption = pricingOption
                billingConnector.purchase(this@PricingActivity, pricingOption.identifier)
            } else {
                displayPurchaseDialog(
                    getString(R.string.acquisto_non_supportato),
                    getString(R.string.aggiorna_play_services)
                )
            }
        }
        binding.recyclerView.adapter = adapter
        binding.progressBar.visibility = View.GONE
        binding.recyclerView.visibility = View.VISIBLE
        binding.emptyLayout.visibility = View.GONE
    }

    private fun showEmptyScreen() {
        binding.progressBar.visibility = View.GONE
        binding.recyclerView.visibility = View.GONE
        binding.emptyLayout.visibility = View.VISIBLE
    }

    fun unlock(productId: String) {
        // The limit is overwritten with this product's value, unlike the restore path, which only
        // raises it. The list is then rebuilt.
        val productMaxInvoices = PricingUtils.getInvoicesMaxValue(PricingType.from(productId))
        AppPreferences.maxInvoicesNumKey = productMaxInvoices
        showAvailablePackages()
    }

    private fun displayPurchaseError() {
        displayPurchaseDialog(
            getString(R.string.general_error_title),
            getString(R.string.general_error_message)
        )
    }

    private fun displayPurchaseDialog(title: String, content: String) {
        MaterialDialog.Builder(this)
            .title(title)
            .content(content)
            .positiveText(android.R.string.ok)
            .show()
    }
}
