/*
 * Shows coloured CustomSnackbar messages in four styles (info, error, warning and success), each
 * in a plain form and in a form with an action button. Every call builds a new snackbar for the
 * given activity, then sets the background colour, message and duration, and calls show() last,
 * after all setup is done. The action forms also colour the action text and wrap the callback so
 * that the snackbar is dismissed before the caller's action runs. The duration is passed through
 * unchanged, so callers choose the Snackbar length constants.
 */
package com.cyviren.fatturaelettronica.utils

import android.app.Activity
import com.kishandonga.csbx.CustomSnackbar
import com.cyviren.fatturaelettronica.R

class LgSnackBar {

    companion object {

        /**
         * The info bar with one button; actionText labels it and action runs once the bar has been
         * dismissed.
         */
        fun infoWithAction(context: Activity, message: String,
            duration: Int, actionText: String, action: () -> Unit) {
            val customSnackbar = CustomSnackbar(context)
            customSnackbar.backgroundColorRes(R.color.color_info)
            customSnackbar.actionTextColorRes(R.color.accent_color_info)
            customSnackbar.message(message)
            customSnackbar.duration(duration)
            // dismiss() comes before action(), so an action that opens another snackbar does not
            // leave this one showing.
            customSnackbar.withAction(actionText) {
                it.dismiss()
                action()
            }
            customSnackbar.show()
        }

        /**
         * Without withAction, this bar has no button and goes away only when its duration ends or
         * the user dismisses it.
         */
        fun info(context: Activity, message: String, duration: Int) {
            val customSnackbar = CustomSnackbar(context)
            customSnackbar.backgroundColorRes(R.color.color_info)
            customSnackbar.message(message)
            customSnackbar.duration(duration)
            customSnackbar.show()
        }

        /**
         * The error background is used with the info accent for the action text.
         */
        fun errorWithAction(context: Activity, message: String,
            duration: Int, actionText: String, action: () -> Unit) {
            val customSnackbar = CustomSnackbar(context)
            customSnackbar.backgroundColorRes(R.color.color_error)
            customSnackbar.actionTextColorRes(R.color.accent_color_info)
            customSnackbar.message(message)
            customSnackbar.duration(duration)
            customSnackbar.withAction(actionText) {
                it.dismiss()
                action()
            }
            customSnackbar.show()
        }

        /**
         * The error style with no button.
         */
        fun error(context: Activity, message: String, duration: Int) {
            val customSnackbar = CustomSnackbar(context)
            customSnackbar.backgroundColorRes(R.color.color_error)
            customSnackbar.message(message)
            customSnackbar.duration(duration)
            customSnackbar.show()
        }

        /**
         * The warning form with a button.
         */
        fun warningWithAction(context: Activity, message: String,
             duration: Int, actionText: String, action: () -> Unit) {
            val customSnackbar = CustomSnackbar(context)
            customSnackbar.backgroundColorRes(R.color.color_warning)
            // Of the four action forms, only the warning bar takes its action text colour from
            // dialog_accent.
            customSnackbar.actionTextColorRes(R.color.dialog_accent)
            customSnackbar.message(message)
            customSnackbar.duration(duration)
            customSnackbar.withAction(actionText) {
                it.dismiss()
                action()
            }
            customSnackbar.show()
        }

        /**
         * The warning style with no button.
         */
        fun warning(context: Activity, message: String, duration: Int) {
            val customSnackbar = CustomSnackbar(context)
            customSnackbar.backgroundColorRes(R.color.color_warning)
            customSnackbar.message(message)
            customSnackbar.duration(duration)
            customSnackbar.show()
        }

        /**
         * The success background, with the info accent for the action text.
         */
        fun successWithAction(context: Activity, message: String,
            duration: Int, actionText: String, action: () -> Unit) {
            val customSnackbar = CustomSnackbar(context)
            customSnackbar.backgroundColorRes(R.color.color_success)
            customSnackbar.actionTextColorRes(R.color.accent_color_info)
            customSnackbar.message(message)
            customSnackbar.duration(duration)
            customSnackbar.withAction(actionText) {
                it.dismiss()
                action()
            }
            customSnackbar.show()
        }

        /**
         * successMessage in Extensions calls this with Snackbar.LENGTH_LONG.
         */
        fun success(context: Activity, message: String, duration: Int) {
            val customSnackbar = CustomSnackbar(context)
            customSnackbar.backgroundColorRes(R.color.color_success)
            customSnackbar.message(message)
            customSnackbar.duration(duration)
            customSnackbar.show()
        }
    }
}
