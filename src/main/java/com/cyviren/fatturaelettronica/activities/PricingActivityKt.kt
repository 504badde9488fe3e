package com.cyviren.fatturaelettronica.activities

import android.content.Context
import android.content.Intent

fun Context.PricingActivityIntent(): Intent = Intent(this, PricingActivity::class.java)
