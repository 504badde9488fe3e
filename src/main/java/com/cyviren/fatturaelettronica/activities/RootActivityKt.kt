@file:JvmName("RootActivityKt")

package com.cyviren.fatturaelettronica.activities

import android.content.Context
import android.content.Intent
import com.cyviren.fatturaelettronica.models.FatturaElettronica

private const val INTENT_INVOICE_OBJ = "INTENT_INVOICE_OBJ"

/**
 * Only builds the Intent; the caller starts it. The key matches RootActivity's lookup.
 */
fun RootActivityWithInvoice(context: Context, fattura: FatturaElettronica) =
    Intent(context, RootActivity::class.java).also {
        it.putExtra(INTENT_INVOICE_OBJ, fattura)
    }
