/*
 * Receives Firebase Cloud Messaging pushes and turns a sale message into a system notification
 * that opens PricingActivity. onMessageReceived first throttles: it needs a stored last
 * notification date at least MIN_WEEKS_INTERVAL weeks old. It then dispatches on the message_id
 * data field. saleMessageReceived skips users whose limit is unlimited, builds the intent, channel
 * and notification, posts it and logs an analytics event. The last notification date in
 * AppPreferences is the only state carried from one message to the next.
 */
package com.cyviren.fatturaelettronica.utils

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.RingtoneManager
import android.os.Build
import android.util.Log

import androidx.core.app.NotificationCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.cyviren.fatturaelettronica.R
import com.cyviren.fatturaelettronica.activities.PricingActivity

import kotlin.math.abs

import org.joda.time.DateTime.now
import org.joda.time.Weeks.weeksBetween

class CloudMessagingService : FirebaseMessagingService() {

    companion object {
        private const val TAG = "MyFirebaseMsgService"
        const val NOT_PRO_TOPIC = "ANDROID_NOT_PRO_TOPIC"
        private const val MESSAGE_ID_KEY = "message_id"
        private const val SALE_MESSAGE_ID = "unlimited_version_sale"
        private const val DAILY_SALE_KEY = "daily_sale"
        private const val TITLE_KEY = "title"
        private const val MESSAGE_KEY = "body"
        private const val MIN_WEEKS_INTERVAL = 2
    }

    /**
     * Called when message is received.
     *
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Log.d(TAG, "From: " + remoteMessage.from)

        // Without a stored notification date nothing is shown; otherwise wait MIN_WEEKS_INTERVAL weeks
        val lastNotificationDate = AppPreferences.lastNotificationDate ?: return
        // weeksBetween counts whole weeks, so a date 13 days back gives 1 and the message is
        // dropped. abs makes a future date count the same as a past one.
        val weeksFromLastNotification = abs(
            weeksBetween(
                lastNotificationDate,
                now()
            ).weeks
        )
        if (weeksFromLastNotification < MIN_WEEKS_INTERVAL)
            return
        // Check if message contains a data payload.
        if (remoteMessage.data.isNotEmpty()) {
            Log.d(TAG, "Message data payload: " + remoteMessage.data)
            val data = remoteMessage.data
            // A missing or unknown message_id is ignored.
            when (data[MESSAGE_ID_KEY]) {
                SALE_MESSAGE_ID -> saleMessageReceived(data)
            }
        }
    }

    private fun saleMessageReceived(data: Map<String, String>) {
        if (AppPreferences.isUnlimited())
            return
        val text: String? = data[MESSAGE_KEY]
        val context: Context = this@CloudMessagingService
        val intent = Intent(context, PricingActivity::class.java)
        // Only the exact string "true" moves the throttle date to today. Other sale messages leave
        // it unchanged, so they don't delay later ones.
        data[DAILY_SALE_KEY]?.let { dailySale ->
            if (dailySale == "true") {
                val today = now()
                AppPreferences.setLastNotificationDate(today)
            }
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // The millisecond clock truncated to Int gives a request code that differs between calls,
        // so each notification gets its own PendingIntent.
        val requestCode = System.currentTimeMillis().toInt()
        // FLAG_CANCEL_CURRENT cancels any matching pending intent before creating a new one.
        val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //FLAG_IMMUTABLE only exists on 23 onwards (M)
            PendingIntent.getActivity(
                context,
                requestCode,
                intent,
                PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            PendingIntent.getActivity(
                context,
                requestCode,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        }
        val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        // Channel id "Default" must match the channel created below on Android O and later, or the
        // notification is not shown there.
        val notificationBuilder: NotificationCompat.Builder =
            NotificationCompat.Builder(context, "Default")
                .setSmallIcon(R.drawable.ic_notif)
                .setColor(Color.parseColor("#ee4440"))
                .setContentTitle(data[TITLE_KEY])
                .setStyle(NotificationCompat.BigTextStyle().bigText(text))
                .setContentText(text)
                .setAutoCancel(true)
                .setSound(soundUri)
                .setContentIntent(pendingIntent)
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        //Oreo notification channels
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_MAX
            val name = "Default channel"
            // Recreating the channel on every message is allowed. Android keeps the importance of
            // a channel that already exists.
            val channel = NotificationChannel("Default", name, importance)
            channel.enableLights(true)
            channel.enableVibration(true)
            channel.lightColor = Color.YELLOW
            notificationManager.createNotificationChannel(channel)
        }
        // The fixed id 0 makes each sale notification replace the previous one instead of
        // stacking.
        notificationManager.notify(0, notificationBuilder.build())
        Analytics.sendEventWithBundle("sale_notification_received")
    }

    override fun onNewToken(token: String) {
        Log.d(TAG, "Refreshed token")
        sendRegistrationToServer(token)
    }


    /**
     * Only writes a log line; the token itself is not used.
     */
    private fun sendRegistrationToServer(token: String?) {
        Log.d(TAG, "sendRegistrationTokenToServer")
    }

}
