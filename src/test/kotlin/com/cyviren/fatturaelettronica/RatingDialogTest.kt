/*
 * Tests the RatingDialog that MainActivity shows on its own at the fifth start and on demand from
 * the rate menu item. rate sets the stars, taps confirm and returns the MaterialDialog that
 * follows. lastRating reads the newest "new_rating" analytics event. Four stars lead to the store
 * prompt, and three stars lead to the feedback dialog and then the support dialog.
 */
package com.cyviren.fatturaelettronica

import android.content.Intent
import android.widget.Button
import android.widget.RatingBar
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.cyviren.fatturaelettronica.InvoiceSteps.idle
import com.cyviren.fatturaelettronica.InvoiceSteps.startMain
import com.cyviren.fatturaelettronica.activities.MainActivity
import com.cyviren.fatturaelettronica.utils.RatingDialog
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** J14: the rating prompt, as MainActivity uses it (session 5, threshold 4). */
@RunWith(RobolectricTestRunner::class)
class RatingDialogTest {

    /**
     * getShownDialogs keeps every dialog shown during the test, so the count adds up across
     * starts.
     */
    private fun shownRatingDialogs() = ShadowDialog.getShownDialogs().filterIsInstance<RatingDialog>()

    /** Sets the stars, submits, and returns the dialog that follows. */
    private fun rate(dialog: RatingDialog, stars: Float): MaterialDialog {
        dialog.findViewById<RatingBar>(R.id.dialog_rating_rating_bar)!!.rating = stars
        dialog.findViewById<Button>(R.id.dialog_rating_button_confirm)!!.performClick()
        idle()
        return ShadowDialog.getLatestDialog() as MaterialDialog
    }

    /**
     * The rating is logged as a string of the float, e.g. 4f becomes "4.000000".
     */
    private fun lastRating() = FirebaseAnalytics.getLoggedEvents().last { it.name == "new_rating" }.params!!.getString("rating")

    @Test
    fun promptShowsOnTheFifthStartAndEnoughStarsLeadToTheStore() {
        // The first four starts show no prompt.
        repeat(4) { startMain() }
        assertEquals(0, shownRatingDialogs().size)
        val fifth = startMain()
        val dialog = shownRatingDialogs().single()
        assertEquals(true, dialog.isShowing)

        val store = rate(dialog, 4f)
        assertEquals("4.000000", lastRating())
        assertEquals("Ti piace l'app?", store.titleView.text)
        store.getActionButton(DialogAction.POSITIVE).performClick()
        // The positive button opens the app's own package in the store through a market uri.
        assertEquals("market://details?id=com.cyviren.fatturaelettronica", shadowOf(fifth).nextStartedActivity.dataString)

        startMain()
        // A sixth start adds no new prompt, so the count stays at 1.
        assertEquals(1, shownRatingDialogs().size)
    }

    @Test
    fun menuPromptShowsAlwaysAndFewStarsLeadToTheSupportEmail() {
        val main = startMain()
        // The menu item shows the prompt on the very first start, with no wait for the fifth.
        shadowOf(main).clickMenuItem(R.id.rate)
        idle()
        val lowFeedback = rate(shownRatingDialogs().single(), 3f)
        assertEquals("3.000000", lastRating())
        assertEquals("Aiutaci a migliorare", lowFeedback.titleView.text)

        lowFeedback.getActionButton(DialogAction.POSITIVE).performClick()
        idle()
        val support = ShadowDialog.getLatestDialog() as MaterialDialog
        assertEquals("Supporto", support.titleView.text)
        support.getActionButton(DialogAction.POSITIVE).performClick()
        // The support dialog ends in an ACTION_SENDTO intent with a mailto uri.
        val mail = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:support@mail.example", mail.dataString)
    }
}
