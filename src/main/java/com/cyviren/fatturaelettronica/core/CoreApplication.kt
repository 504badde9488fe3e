/*
 * Runs process-wide setup once when the application starts. Crash reporting comes first, followed
 * by default font injection for inflated views, the ads SDK, the StrictMode VM policy, the app's
 * preference, invoice and analytics singletons, and the toast colours. handleBackup reads
 * AppPreferences, so it has to run after AppPreferences.prepare.
 */
package com.cyviren.fatturaelettronica.core

import android.app.Application
import android.content.Context
import android.os.StrictMode
import android.util.Log
import androidx.core.content.ContextCompat
import com.google.android.gms.ads.MobileAds
import com.cyviren.fatturaelettronica.utils.Analytics
import com.cyviren.fatturaelettronica.utils.AppPreferences
import com.cyviren.fatturaelettronica.utils.CrashReporting
import com.cyviren.fatturaelettronica.utils.InvoiceManager
import es.dmoral.toasty.Toasty
import io.github.inflationx.calligraphy3.CalligraphyConfig
import io.github.inflationx.calligraphy3.CalligraphyInterceptor
import io.github.inflationx.calligraphy3.R
import io.github.inflationx.viewpump.ViewPump
import org.joda.time.DateTime

class CoreApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        Log.d("Core", "Core application created")
        val context: Context = this
        CrashReporting.prepare(context)
        // Every view inflated through ViewPump gets Calibri from assets unless its fontPath
        // attribute names another font.
        ViewPump.init(ViewPump.builder()
            .addInterceptor(CalligraphyInterceptor(
                CalligraphyConfig.Builder()
                    .setDefaultFontPath("fonts/Calibri.ttf")
                    .setFontAttrId(R.attr.fontPath)
                    .build()))
            .build())
        // The completion callback is empty, so nothing here depends on when the ads SDK finishes
        // starting.
        MobileAds.initialize(context) { }

        // Replace the VM policy with an empty one (no detections)
        StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().build())
        AppPreferences.prepare(context)
        InvoiceManager.prepare(context)
        Analytics.prepare(context)
        // The error and success toasts take the app's red and green colours from resources.
        Toasty.Config.getInstance()
            .setErrorColor(ContextCompat.getColor(context, com.cyviren.fatturaelettronica.R.color.flatRed))
            .setSuccessColor(ContextCompat.getColor(context, com.cyviren.fatturaelettronica.R.color.darkGreen))
            .apply()
        handleBackup()
    }

    private fun handleBackup() {
        // The date is stored only while none exists, so later launches keep the first recorded
        // value.
        if (AppPreferences.signupDate == null) {
            AppPreferences.setSignupDate(DateTime())
        }
    }
}
