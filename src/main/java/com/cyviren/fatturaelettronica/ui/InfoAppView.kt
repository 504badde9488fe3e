/*
 * Builds an about-the-app panel. Each of the three constructors inflates the info layout, fills in
 * the app name from string resources and a fixed version label, and wires two text views to open a
 * web page through an ACTION_VIEW intent. Each tap logs a named analytics event after the launch.
 * All three constructors repeat the same body, so a change to the panel has to be made in each of
 * them to behave the same whether the view is built in code or inflated from XML.
 */
package com.cyviren.fatturaelettronica.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

import com.cyviren.fatturaelettronica.R
import com.cyviren.fatturaelettronica.utils.Analytics

class InfoAppView : LinearLayout {
    /**
     * Used when the panel is created in code.
     */
    constructor(context: Context) : super(context) {
        inflate(context, R.layout.view_info_app, this)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        findViewById<TextView>(R.id.appNameTextView).text = context.getString(R.string.app_name)
        // The version label is a literal rather than a value read from the package, so it only
        // changes when this string is edited. The same literal appears in the other two
        // constructors.
        findViewById<TextView>(R.id.appVersionTextView).text = "Versione 1.2.10"
        findViewById<TextView>(R.id.developerTextView).setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://developer.example/"))
            // startActivity runs on the view's own context. If it throws, for example with
            // ActivityNotFoundException when nothing can handle the intent, the analytics call
            // below is never reached.
            context.startActivity(intent)
            // Only an event name is sent; no extra parameters go with it.
            Analytics.sendEventWithBundle("open_developer_page")
        }
        findViewById<TextView>(R.id.fiscalConsultantTextView).setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://consultant.example/"))
            context.startActivity(intent)
            Analytics.sendEventWithBundle("open_fiscal_consultant")
        }
    }

    /**
     * Constructor used by XML inflation; it does the same setup as the one-argument constructor.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        inflate(context, R.layout.view_info_app, this)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        findViewById<TextView>(R.id.appNameTextView).text = context.getString(R.string.app_name)
        findViewById<TextView>(R.id.appVersionTextView).text = "Versione 1.2.10"
        findViewById<TextView>(R.id.developerTextView).setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://developer.example/"))
            context.startActivity(intent)
            Analytics.sendEventWithBundle("open_developer_page")
        }
        findViewById<TextView>(R.id.fiscalConsultantTextView).setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://consultant.example/"))
            context.startActivity(intent)
            Analytics.sendEventWithBundle("open_fiscal_consultant")
        }
    }

    /**
     * Constructor for a style attribute; it does the same setup as the others.
     */
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        inflate(context, R.layout.view_info_app, this)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        findViewById<TextView>(R.id.appNameTextView).text = context.getString(R.string.app_name)
        findViewById<TextView>(R.id.appVersionTextView).text = "Versione 1.2.10"
        findViewById<TextView>(R.id.developerTextView).setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://developer.example/"))
            context.startActivity(intent)
            Analytics.sendEventWithBundle("open_developer_page")
        }
        findViewById<TextView>(R.id.fiscalConsultantTextView).setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://consultant.example/"))
            context.startActivity(intent)
            Analytics.sendEventWithBundle("open_fiscal_consultant")
        }
    }
}
