/*
 * Covers the plans screen, reached from MainActivity's pro_version menu item, and the preference
 * rules behind it. openPricing builds PricingActivity from the intent MainActivity started. rows
 * lays out the RecyclerView at a fixed size so that its children exist, and describe turns one row
 * into its visible texts joined by " | ". Owned purchases live in
 * BillingConnector.OWNED_PURCHASES, a shared list emptied after every test. The limit read by the
 * checks is AppPreferences.maxInvoicesNumKey: 5 leaves ads locked, 25 unlocks them, and 10000
 * counts as unlimited.
 */
package com.cyviren.fatturaelettronica

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.cyviren.fatturaelettronica.InvoiceSteps.idle
import com.cyviren.fatturaelettronica.InvoiceSteps.startMain
import com.cyviren.fatturaelettronica.activities.MainActivity
import com.cyviren.fatturaelettronica.activities.PricingActivity
import com.cyviren.fatturaelettronica.models.custom.PricingModel
import com.cyviren.fatturaelettronica.utils.AppPreferences
import com.cyviren.fatturaelettronica.utils.PricingType
import com.cyviren.fatturaelettronica.utils.PricingUtils
import games.moisoni.google_iab.BillingConnector
import games.moisoni.google_iab.models.PurchaseInfo
import org.joda.time.DateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** J12: the plans screen, opened from the main menu's PRO item, and the rules it rests on. */
@RunWith(RobolectricTestRunner::class)
class PricingTest {

    /**
     * The list is static state; without clearing it, a purchase added in one test would raise the
     * limit in the next.
     */
    @After
    fun ownNothing() = BillingConnector.OWNED_PURCHASES.clear()

    private fun openPricing(main: MainActivity): PricingActivity {
        shadowOf(main).clickMenuItem(R.id.pro_version)
        // The started intent is only recorded, so it is replayed into a new PricingActivity; idle
        // lets the work that activity posts finish.
        return Robolectric.buildActivity(PricingActivity::class.java, shadowOf(main).nextStartedActivity)
            .setup().get().also { idle() }
    }

    private fun rows(pricing: PricingActivity): List<View> {
        val list = pricing.findViewById<RecyclerView>(R.id.recyclerView)
        // RecyclerView creates children only during layout; 5000 px of height leaves room for
        // every plan row to be bound.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 5000)
        // Keeps only children that have a title view.
        return (0 until list.childCount).map { list.getChildAt(it) }.filter { it.findViewById<View>(R.id.titleTextView) != null }
    }

    /** Title, then the price or "current", then the best-option and sale badges shown. */
    private fun describe(row: View): String {
        // A hidden view adds nothing to the description, so a row without sale or current-plan
        // texts shows only its title and price.
        fun text(id: Int) = row.findViewById<TextView>(id).takeIf { it.visibility == View.VISIBLE }?.text
        return listOfNotNull(text(R.id.titleTextView), text(R.id.priceTextView), text(R.id.currentPlanTextView),
            text(R.id.bestOptionTextView), text(R.id.saleMessageTextView)).joinToString(" | ")
    }

    @Test
    fun freeUserOnSaleDaySeesFreePlanAndStoreProductsAndTappingOneEndsInTheBillingError() {
        // A signup 10 days ago leaves 50 free days, and a notification date of today brings in the
        // sale product.
        AppPreferences.setSignupDate(DateTime().minusDays(10))
        AppPreferences.setLastNotificationDate(DateTime.now())
        val pricing = openPricing(startMain())

        assertEquals("Espansioni", pricing.supportActionBar!!.title)
        val rows = rows(pricing)
        // Free is marked current because nothing is owned. Unlimited carries both badges because
        // today is the notification day.
        assertEquals(listOf("Free | Piano attuale", "Basic | € 2,99", "Pro | € 4,99",
            "Unlimited | € 5,99 | Migliore opzione | In offerta per un periodo limitato!"), rows.map { describe(it) })
        assertTrue(rows[0].findViewById<TextView>(R.id.descriptionTextView).text.contains("ancora per 50 giorni"))
        assertTrue(rows[3].findViewById<TextView>(R.id.descriptionTextView).text.contains("Prezzo in offerta per oggi"))

        // Tapping Basic starts a purchase. Here it ends in the error dialog, with the progress
        // overlay hidden again, the limit still 5 and ads still locked.
        rows[1].performClick()
        idle()
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        assertTrue(dialog.isShowing)
        assertEquals("Errore", dialog.titleView.text)
        assertEquals(View.GONE, pricing.findViewById<View>(R.id.fullscreenProgress).visibility)
        assertEquals(5, AppPreferences.maxInvoicesNumKey)
        assertFalse(AppPreferences.isUnlockedAds)
    }

    @Test
    fun ownedPurchasesRaiseTheLimitUnlockAdsAndRestoreUnlimited() {
        // Owning PRO before MainActivity starts is expected to raise the limit to 25 and unlock
        // ads during startup.
        BillingConnector.OWNED_PURCHASES.add(PurchaseInfo(PricingType.IN_APP_PRODUCT_ID_PRO.value, true))
        val main = startMain()
        assertEquals(25, AppPreferences.maxInvoicesNumKey)
        assertTrue(AppPreferences.isUnlockedAds)

        val pricing = openPricing(main)
        val rows = rows(pricing)
        // Free and Basic rows are absent because the current limit is already above them, and Pro
        // is the current plan.
        assertEquals(listOf("Pro | Piano attuale", "Unlimited | € 9,99 | Migliore opzione"), rows.map { describe(it) })
        rows[0].performClick()
        idle()
        // Tapping the current plan opens no dialog.
        assertEquals(null, ShadowDialog.getLatestDialog())

        // The store now reports unlimited as owned too: buying it restores it.
        BillingConnector.OWNED_PURCHASES.add(PurchaseInfo(PricingType.IN_APP_PRODUCT_ID_UNLIMITED.value, true))
        // With unlimited already owned, buying it is reported as restored and isUnlimited becomes
        // true.
        rows[1].performClick()
        idle()
        assertEquals("Acquisto ripristinato", (ShadowDialog.getLatestDialog() as MaterialDialog).titleView.text)
        assertTrue(AppPreferences.isUnlimited())

        // Opening the plans screen while unlimited shows a toast and finishes the activity at
        // once.
        val reopened = openPricing(main)
        assertEquals("Piano illimitato ripristinato", ShadowToast.getTextOfLatestToast())
        assertTrue(reopened.isFinishing)
    }

    @Test
    fun plansFitTheCurrentLimitAndTheSaleReplacesUnlimitedOnTheNotificationDay() {
        // from maps a product id string to its PricingType; the second id, which differs only in
        // its last segment, maps to FREE and not to PRO.
        assertEquals(PricingType.IN_APP_PRODUCT_ID_UNLIMITED_SALE, PricingType.from("com.example.fatturaelettronica.unlimited.sale"))
        assertEquals(PricingType.IN_APP_PRODUCT_ID_FREE, PricingType.from("com.example.fatturaelettronica.PRO"))

        // Only the product id matters for these checks, so the other fields are empty.
        fun plan(type: PricingType) = PricingModel(type.value, "", "", "")
        val free = plan(PricingType.IN_APP_PRODUCT_ID_FREE)
        val basic = plan(PricingType.IN_APP_PRODUCT_ID_BASIC)
        val pro = plan(PricingType.IN_APP_PRODUCT_ID_PRO)
        val sale = plan(PricingType.IN_APP_PRODUCT_ID_UNLIMITED_SALE)
        // With the default limit, Free is the current plan and both Free and Basic are visible.
        assertEquals(listOf(true, false), listOf(free.isCurrentPlan(), basic.isCurrentPlan()))
        assertEquals(listOf(true, true), listOf(free.shouldBeVisible(), basic.shouldBeVisible()))

        AppPreferences.maxInvoicesNumKey = 25
        assertTrue(AppPreferences.isUnlockedAds)
        assertFalse(AppPreferences.isUnlimited())
        // At 25, Basic is hidden and Pro is current; the sale plan becomes current only once the
        // limit reaches 10000.
        assertEquals(listOf(false, true, false), listOf(basic.shouldBeVisible(), pro.isCurrentPlan(), sale.isCurrentPlan()))
        AppPreferences.maxInvoicesNumKey = 10000
        assertTrue(AppPreferences.isUnlimited())
        assertEquals(listOf(false, true, true), listOf(pro.shouldBeVisible(), sale.shouldBeVisible(), sale.isCurrentPlan()))
        AppPreferences.maxInvoicesNumKey = 5
        assertFalse(AppPreferences.isUnlockedAds)

        AppPreferences.setSignupDate(DateTime().minusDays(10))
        // Free days are counted from the signup date: 10 days in leaves 50, and 70 days in gives
        // -10, so the count goes below zero instead of stopping there.
        assertEquals(50, PricingUtils.freeDaysLeft())
        AppPreferences.setSignupDate(DateTime().minusDays(70))
        assertEquals(-10, PricingUtils.freeDaysLeft())

        // A notification date of yesterday shows the normal Unlimited product; only a date of
        // today swaps it for the sale product.
        AppPreferences.setLastNotificationDate(DateTime.now().minusDays(1))
        assertTrue(PricingUtils.getProductsToShowIds().contains(PricingType.IN_APP_PRODUCT_ID_UNLIMITED.value))
        assertFalse(PricingUtils.getProductsToShowIds().contains(PricingType.IN_APP_PRODUCT_ID_UNLIMITED_SALE.value))
        AppPreferences.setLastNotificationDate(DateTime.now())
        assertTrue(PricingUtils.getProductsToShowIds().contains(PricingType.IN_APP_PRODUCT_ID_UNLIMITED_SALE.value))
        assertFalse(PricingUtils.getProductsToShowIds().contains(PricingType.IN_APP_PRODUCT_ID_UNLIMITED.value))
    }
}
