package com.cyviren.fatturaelettronica.activities

import android.content.Context
import android.content.Intent

fun PricingActivityIntent(context: Context): Intent = Intent(context, PricingActivity::class.java)
