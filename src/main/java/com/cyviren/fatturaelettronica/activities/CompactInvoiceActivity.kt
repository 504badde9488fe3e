package com.cyviren.fatturaelettronica.activities

import android.content.Context
import android.content.Intent
import com.cyviren.fatturaelettronica.models.FatturaElettronica

private const val INTENT_BODY_INDEX = "INTENT_BODY_INDEX"

private const val INTENT_MAP_OBJ = "INTENT_MAP_OBJ"

fun Context.CompactInvoiceActivityWithInvoice(
        fattura: FatturaElettronica,
        bodyIndex: Int): Intent {
    val intent =  Intent(this, CompactInvoiceActivity::class.java)
    // The invoice object itself is put in the extras, so its type must match a putExtra overload
    // that the Intent can carry.
    intent.putExtra(INTENT_MAP_OBJ, fattura)
    intent.putExtra(INTENT_BODY_INDEX, bodyIndex)
    return intent
}
