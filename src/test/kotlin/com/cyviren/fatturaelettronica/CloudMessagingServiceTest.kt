/*
 * Checks that CloudMessagingService turns a sale message into a notification only when its
 * conditions hold, under Robolectric. Each test feeds the service messages through receive and
 * reads the results from the shadow notification manager and AppPreferences. The first test checks
 * that the manifest routes the messaging event to the service and that the first start of
 * MainActivity blocks an immediate sale notification. It then checks that one posted two weeks
 * later opens PricingActivity. The second test probes the 13 and 14 day boundary, other message
 * kinds, and the unlimited plan.
 */
package com.cyviren.fatturaelettronica

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import com.cyviren.fatturaelettronica.activities.MainActivity
import com.cyviren.fatturaelettronica.activities.PricingActivity
import com.cyviren.fatturaelettronica.utils.AppPreferences
import com.cyviren.fatturaelettronica.utils.CloudMessagingService
import com.google.firebase.messaging.RemoteMessage
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J15: the sale notification, after the app's first start (which seeds lastNotificationDate). */
@RunWith(RobolectricTestRunner::class)
class CloudMessagingServiceTest {

    /**
     * onMessageReceived is called directly on a created service, so no real messaging delivery is
     * involved.
     */
    private val service = Robolectric.buildService(CloudMessagingService::class.java).create().get()
    private val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    /**
     * The shadow counts every notification posted through this manager, which is how each test
     * sees what the service did.
     */
    private val notifications = shadowOf(manager)

    /**
     * The defaults build the sale message; overriding id or dailySale gives the variants the
     * second test checks.
     */
    private fun receive(id: String = "unlimited_version_sale", dailySale: String = "true") =
        service.onMessageReceived(RemoteMessage("/topics/ANDROID_NOT_PRO_TOPIC",
            mapOf("message_id" to id, "title" to "Offerta", "body" to "Illimitato scontato", "daily_sale" to dailySale)))

    /**
     * A LocalDate, so the date comparisons ignore the time of day.
     */
    private fun today() = DateTime.now().toLocalDate()

    @Test
    fun saleMessageTwoWeeksAfterTheLastPostsANotificationOpeningPricing() {
        val app = RuntimeEnvironment.getApplication()
        val handlers = app.packageManager.queryIntentServices(Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName), 0)
        // single() fails if no service or more than one service answers the intent, so exactly
        // this one must be declared.
        assertEquals(CloudMessagingService::class.java.name, handlers.single().serviceInfo.name)
        // The activity's first start seeds lastNotificationDate, so the next sale message finds
        // the interval not yet over.
        Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN)).setup()
        receive()
        assertEquals(0, notifications.size())

        // Two weeks, 14 days, is enough; the second test shows 13 is not.
        AppPreferences.setLastNotificationDate(DateTime.now().minusWeeks(2))
        receive()
        val notification = notifications.allNotifications.single()
        assertEquals("Default", notification.channelId)
        assertEquals("Offerta", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Illimitato scontato", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertEquals(PricingActivity::class.java.name,
            shadowOf(notification.contentIntent).savedIntent.component!!.className)
        // Posting stamps the last notification date with today.
        assertEquals(today(), AppPreferences.lastNotificationDate!!.toLocalDate())
    }

    @Test
    fun nothingIsPostedBeforeTheIntervalForOtherMessagesOrForUnlimitedUsers() {
        // 13 days back is still inside the interval, so the sale message is dropped.
        AppPreferences.setLastNotificationDate(DateTime.now().minusDays(13))
        receive()
        assertEquals(0, notifications.size())

        AppPreferences.setLastNotificationDate(DateTime.now().minusDays(14))
        receive(id = "other")
        receive(dailySale = "false")
        // Of the two variant messages, one notification is counted in all.
        assertEquals(1, notifications.size())
        // The stored date stays 14 days back, so neither variant stamped it.
        assertEquals(today().minusDays(14), AppPreferences.lastNotificationDate!!.toLocalDate())

        // cancelAll empties the count, while the date is still far enough back to allow a sale
        // notification.
        manager.cancelAll()
        // A limit of 10000 invoices makes the user unlimited, and that alone must stop the
        // notification.
        AppPreferences.maxInvoicesNumKey = 10000
        receive()
        assertEquals(0, notifications.size())
    }
}
