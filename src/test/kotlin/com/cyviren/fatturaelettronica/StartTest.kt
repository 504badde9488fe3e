/*
 * Starts MainActivity as the launcher would and checks the empty first screen, the messaging topic
 * and the stored dates. It then calls CoreApplication.onCreate a second time to show that a signup
 * date already stored is kept.
 */
package com.cyviren.fatturaelettronica

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.cyviren.fatturaelettronica.activities.MainActivity
import com.cyviren.fatturaelettronica.core.CoreApplication
import com.cyviren.fatturaelettronica.utils.AppPreferences
import com.cyviren.fatturaelettronica.utils.toDefaultFormatString
import com.google.firebase.messaging.FirebaseMessaging
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J1: the app starts as the launcher starts it. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun launcherShowsTitleAndEmptyScreenAndSignupDateIsStoredOnce() {
        // Robolectric has already run CoreApplication, which stored today as the signup date; only
        // the formatted date is compared, not the time.
        assertEquals(DateTime().toDefaultFormatString(), AppPreferences.signupDate.toDefaultFormatString())

        val activity = Robolectric.buildActivity(MainActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get()
        // Runs work posted to the main looper so the views are in their final state before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Fattura Elettronica", activity.supportActionBar!!.title)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.emptyLayout).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.recyclerView).visibility)
        assertTrue(activity.findViewById<TextView>(R.id.howItWorksTextview).text.contains("Guida Introduttiva"))
        // A user without purchases is expected to be subscribed to the not-pro topic at start.
        assertTrue(FirebaseMessaging.getSubscribedTopics().contains("ANDROID_NOT_PRO_TOPIC"))
        assertNotNull(AppPreferences.lastNotificationDate)

        val earlier = DateTime().minusDays(10)
        AppPreferences.setSignupDate(earlier)
        (RuntimeEnvironment.getApplication() as CoreApplication).onCreate()
        // The second onCreate must leave the earlier date, 10 days back, unchanged.
        assertEquals(earlier.toDefaultFormatString(), AppPreferences.signupDate.toDefaultFormatString())
    }
}
