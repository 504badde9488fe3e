/*
 * Shows the getting-started guide by loading a fixed remote HTML page into a WebView, under a
 * toolbar titled for the guide and with a back arrow.
 */
package com.cyviren.fatturaelettronica.activities

import android.os.Bundle
import com.cyviren.fatturaelettronica.activities.base.BaseActivity
import com.cyviren.fatturaelettronica.databinding.ActivityHowItWorksBinding

class HowItWorksActivity : BaseActivity() {

    private lateinit var binding: ActivityHowItWorksBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHowItWorksBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setToolbarWithTitle(binding.include.toolbar, "Guida introduttiva")
        showBackArrow()
        // WebView keeps JavaScript off by default, so it is enabled before loadUrl to let the
        // page's scripts run.
        binding.mainWebView.settings.javaScriptEnabled = true
        binding.mainWebView.loadUrl("https://app-docs.example/apps/fatturaElettronica/how_it_works.html")
    }

}
