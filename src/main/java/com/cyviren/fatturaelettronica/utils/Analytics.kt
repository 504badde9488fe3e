/*
 * Logs named Firebase Analytics events, with an optional bundle, using the context saved by
 * prepare. prepare must run first, because the context is a lateinit field.
 */
package com.cyviren.fatturaelettronica.utils

import android.content.Context
import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics

class Analytics {
    companion object {
        lateinit var context: Context
        fun prepare(context: Context) {
            this.context = context
        }

        fun sendEventWithBundle(eventName: String, bundle: Bundle? = null) {
            if (context != null)
                FirebaseAnalytics.getInstance(context).logEvent(eventName, bundle)
        }
    }
}
