package com.cyviren.fatturaelettronica

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cyviren.fatturaelettronica.models.FatturaElettronica
import com.cyviren.fatturaelettronica.ui.RootCardView
import com.cyviren.fatturaelettronica.utils.InvoiceManager
import java.io.File
import org.robolectric.Robolectric

/** What the invoice-screen tests share: the sample invoice, starting a screen, reading it. */
object InvoiceScreens {
    /** Two lines, a 10 % discount, a cassa contribution, a withholding, MP05 payment, N3. */
    val file: File get() = File(javaClass.getResource("/invoices/fattura_totali.xml")!!.toURI())

    fun invoice(from: File = file): FatturaElettronica = InvoiceManager.clearXmlAndCreateInvoice(Uri.fromFile(from), true)!!

    /** Builds the activity the intent names, as the system would, and lets it settle. */
    fun <T : Activity> start(intent: Intent): T {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<T>
        return Robolectric.buildActivity(type, intent).setup().get().also { InvoiceSteps.idle() }
    }

    /** The texts a user sees under view, in screen order. */
    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text.toString().takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun cards(view: View): List<RootCardView> = when (view) {
        is RootCardView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { cards(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun card(activity: Activity, title: String) =
        cards(activity.window.decorView).first { texts(it).first() == title }

    fun snackbarText(activity: Activity): String? = activity.window.decorView
        .findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()

    /** An amount as the app shows it, with the symbol of the invoice's Divisa. */
    fun eur(amount: String) = "$amount €"
}
