package com.cyviren.fatturaelettronica.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.RatingBar
import androidx.appcompat.app.AppCompatDialog
import com.afollestad.materialdialogs.MaterialDialog
import com.cyviren.fatturaelettronica.R

/**
 * Asks the user to rate the app. With a session set, show() counts its calls in the shared
 * preferences and opens the dialog only on that call; without one it always opens. Stars at or over
 * the threshold lead to the store, fewer stars to the support e-mail.
 */
class RatingDialog private constructor(private val builder: Builder) : AppCompatDialog(builder.context) {

    private val preferences = builder.context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    override fun onCreate(savedInstanceState: Bundle?) {
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_rate)

        findViewById<ImageView>(R.id.dialog_rating_icon)!!
            .setImageDrawable(context.packageManager.getApplicationIcon(context.applicationInfo))

        val ratingBar = findViewById<RatingBar>(R.id.dialog_rating_rating_bar)!!
        val confirmButton = findViewById<Button>(R.id.dialog_rating_button_confirm)!!
        // Submit stays disabled until at least one star is set.
        confirmButton.isEnabled = false
        ratingBar.setOnRatingBarChangeListener { _, rating, _ -> confirmButton.isEnabled = rating > 0f }
        confirmButton.setOnClickListener { rate(ratingBar.rating) }

        // Maybe later restarts the count, so a session prompt comes back after as many starts.
        findViewById<Button>(R.id.dialog_rating_button_negative)!!.setOnClickListener {
            preferences.edit().putInt(KEY_SESSION_COUNT, 0).apply()
            dismiss()
        }
        findViewById<Button>(R.id.dialog_rating_button_positive)!!.setOnClickListener {
            preferences.edit().putBoolean(KEY_NEVER, true).apply()
            dismiss()
        }
    }

    /**
     * Every call with a session set counts one start (the count stops just past the session). The
     * dialog opens when the count equals the session, unless never was chosen. Without a session
     * (the menu's rate item) it always opens.
     */
    override fun show() {
        if (builder.session > 0) {
            if (preferences.getBoolean(KEY_NEVER, false)) return
            val count = preferences.getInt(KEY_SESSION_COUNT, 0) + 1
            preferences.edit().putInt(KEY_SESSION_COUNT, minOf(count, builder.session + 1)).apply()
            if (count != builder.session) return
        }
        super.show()
    }

    private fun rate(rating: Float) {
        builder.rateListener?.invoke(rating)
        dismiss()
        if (rating >= builder.threshold) showStoreDialog() else showLowFeedbackDialog()
    }

    private fun showStoreDialog() {
        MaterialDialog.Builder(builder.context)
            .title(R.string.confirm_feedback_title)
            .content(R.string.confirm_feedback_message)
            .positiveText(R.string.confirm_feedback_positive)
            .negativeText(R.string.confirm_feedback_negative)
            .onPositive { _, _ -> openStore() }
            .show()
    }

    private fun openStore() {
        val packageName = builder.context.packageName
        try {
            builder.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            builder.context.startActivity(Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
        }
    }

    /**
     * However it closes, the low feedback dialog leads to the support e-mail one when an address
     * was given.
     */
    private fun showLowFeedbackDialog() {
        MaterialDialog.Builder(builder.context)
            .title(R.string.low_feedback_title)
            .content(R.string.low_feedback_message)
            .positiveText(R.string.low_feedback_close)
            .dismissListener { builder.supportEmail?.let { showSupportEmailDialog(it) } }
            .show()
    }

    private fun showSupportEmailDialog(email: String) {
        MaterialDialog.Builder(builder.context)
            .title(R.string.support_email_dialog_title)
            .content(R.string.support_email_dialog_message)
            .positiveText(R.string.support_email_dialog_send_email)
            .negativeText(R.string.support_email_dialog_close)
            .onPositive { _, _ ->
                try {
                    builder.context.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$email")))
                } catch (e: ActivityNotFoundException) {
                    // No e-mail app: nothing to open.
                }
            }
            .show()
    }

    class Builder(internal val context: Context) {
        internal var session = 0
        internal var threshold = 3f
        internal var supportEmail: String? = null
        internal var rateListener: ((Float) -> Unit)? = null

        /** Opens the dialog only on the n-th start; unset (0) opens it every time. */
        fun session(session: Int) = apply { this.session = session }

        /** The fewest stars that lead to the store. */
        fun threshold(threshold: Float) = apply { this.threshold = threshold }

        fun supportEmail(supportEmail: String) = apply { this.supportEmail = supportEmail }

        fun onRateListener(listener: (Float) -> Unit) = apply { rateListener = listener }

        fun build() = RatingDialog(this)
    }

    private companion object {
        const val PREFERENCES_NAME = "RatingDialog"
        const val KEY_SESSION_COUNT = "session_count"
        const val KEY_NEVER = "never"
    }
}
