package com.cyviren.fatturaelettronica.activities.base

import android.content.Context
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import io.github.inflationx.viewpump.ViewPumpContextWrapper

/**
 * Base of every screen. The base context goes through ViewPump, so the Calligraphy font set up in
 * CoreApplication reaches each inflated view.
 */
open class BaseActivity : AppCompatActivity() {

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }

    /**
     * The toolbar becomes the action bar. A null title leaves the bar without text.
     */
    fun setToolbarWithTitle(toolbar: Toolbar, title: String?) {
        setSupportActionBar(toolbar)
        supportActionBar?.title = title
    }

    /**
     * Shows the home arrow. Its tap is handled in onOptionsItemSelected and closes the screen.
     */
    fun showBackArrow() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    /**
     * Subclasses call this through super and may ignore the result; the home arrow finishes the
     * activity here either way.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
