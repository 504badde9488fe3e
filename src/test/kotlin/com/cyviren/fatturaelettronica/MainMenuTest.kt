/*
 * Exercises every item of the main screen's toolbar menu under Robolectric. A helper clicks an
 * item, drains the main looper and returns the next started intent, or null when the item opens a
 * dialog instead of another screen. Each result is checked for its target activity, its intent
 * action and data, or its dialog content. A second test seeds an owned purchase in the billing
 * library's static list and checks that the upgrade item is hidden.
 */
package com.cyviren.fatturaelettronica

import android.content.Intent
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.afollestad.materialdialogs.MaterialDialog
import com.cyviren.fatturaelettronica.InvoiceSteps.idle
import com.cyviren.fatturaelettronica.InvoiceSteps.startMain
import com.cyviren.fatturaelettronica.activities.HowItWorksActivity
import com.cyviren.fatturaelettronica.activities.MainActivity
import com.cyviren.fatturaelettronica.activities.PricingActivity
import com.cyviren.fatturaelettronica.ui.InfoAppView
import com.cyviren.fatturaelettronica.utils.PricingType
import com.cyviren.fatturaelettronica.utils.RatingDialog
import games.moisoni.google_iab.BillingConnector
import games.moisoni.google_iab.models.PurchaseInfo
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

/** J13: the main screen's menu. */
@RunWith(RobolectricTestRunner::class)
class MainMenuTest {

    /**
     * The owned-purchase list is static, so it is cleared after each test to keep a purchase from
     * leaking into the next one.
     */
    @After
    fun ownNothing() = BillingConnector.OWNED_PURCHASES.clear()

    /**
     * Returns null when the item shows a dialog rather than starting anything.
     */
    private fun MainActivity.select(id: Int): Intent? {
        shadowOf(this).clickMenuItem(id)
        idle()
        return shadowOf(this).nextStartedActivity
    }

    @Test
    fun eachMenuItemOpensItsScreenDialogOrIntent() {
        val main = startMain()
        val menu = main.findViewById<Toolbar>(R.id.toolbar).menu
        // With nothing owned, the upgrade item is shown.
        assertTrue(menu.findItem(R.id.pro_version).isVisible)

        assertEquals(PricingActivity::class.java.name, main.select(R.id.pro_version)!!.component!!.className)

        // The privacy item opens a browser view of an https page.
        val browser = main.select(R.id.privacy_policy)!!
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertTrue(browser.dataString!!.startsWith("https://") && browser.dataString!!.endsWith("privacy_policy.html"))

        // Rating starts no activity and shows the rating dialog.
        assertEquals(null, main.select(R.id.rate))
        assertTrue((ShadowDialog.getLatestDialog() as RatingDialog).isShowing)

        // The guide's intent is built into its activity to check the title and the web page it
        // loads with JavaScript enabled.
        val guideIntent = main.select(R.id.howItWorks)!!
        val guide = Robolectric.buildActivity(HowItWorksActivity::class.java, guideIntent).setup().get()
        val webView = guide.findViewById<WebView>(R.id.mainWebView)
        assertEquals("Guida introduttiva", guide.supportActionBar!!.title)
        assertTrue(webView.settings.javaScriptEnabled)
        assertTrue(shadowOf(webView).lastLoadedUrl.endsWith("/apps/fatturaElettronica/how_it_works.html"))

        // Help composes an email with a fixed subject and an empty body.
        val mail = main.select(R.id.help)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:support@mail.example?subject=Supporto Fattura Elettronica&body=", mail.dataString)

        // Info shows a dialog whose custom view holds the app name and two tappable credits.
        assertEquals(null, main.select(R.id.info))
        val info = (ShadowDialog.getLatestDialog() as MaterialDialog).customView as InfoAppView
        assertEquals("Fattura Elettronica", info.findViewById<TextView>(R.id.appNameTextView).text)
        // Each credit in the info dialog opens its own web page.
        info.findViewById<TextView>(R.id.developerTextView).performClick()
        assertEquals("https://developer.example/", shadowOf(main).nextStartedActivity.dataString)
        info.findViewById<TextView>(R.id.fiscalConsultantTextView).performClick()
        assertEquals("https://consultant.example/", shadowOf(main).nextStartedActivity.dataString)
    }

    @Test
    fun proVersionIsHiddenOnceUnlimitedIsOwned() {
        // Marks the unlimited product as owned before any screen starts.
        BillingConnector.OWNED_PURCHASES.add(PurchaseInfo(PricingType.IN_APP_PRODUCT_ID_UNLIMITED.value, true))
        // The menu is checked on a second launch, which follows a first launch that ran with the
        // purchase already owned.
        startMain()
        val next = startMain()
        assertFalse(next.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.pro_version).isVisible)
    }
}
