// Stand-in for the EasyPrefrences library (com.madapps.prefrences), which is not served here:
// typed get/put helpers on the app's default shared preferences
// (<package name>_preferences, MODE_PRIVATE). Doubles are stored as their long bit pattern.
package com.madapps.prefrences;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

public class EasyPrefrences {

    @NonNull private final SharedPreferences prefs;

    public EasyPrefrences(@NonNull Context context) {
        prefs = context.getSharedPreferences(context.getPackageName() + "_preferences",
                Context.MODE_PRIVATE);
    }

    /** false when unset. */
    public boolean getBoolean(@NonNull String key) {
        return prefs.getBoolean(key, false);
    }

    public void putBoolean(@NonNull String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    /** "" when unset. */
    @NonNull
    public String getString(@NonNull String key) {
        String value = prefs.getString(key, "");
        return value == null ? "" : value;
    }

    public void putString(@NonNull String key, @NonNull String value) {
        prefs.edit().putString(key, value).apply();
    }

    /** defaultValue when unset. */
    public double getDouble(@NonNull String key, double defaultValue) {
        if (!prefs.contains(key)) {
            return defaultValue;
        }
        return Double.longBitsToDouble(prefs.getLong(key, Double.doubleToRawLongBits(defaultValue)));
    }

    /** Same as getDouble(key, double), for callers whose default is an Int. */
    public double getDouble(@NonNull String key, int defaultValue) {
        return getDouble(key, (double) defaultValue);
    }

    public void putDouble(@NonNull String key, double value) {
        prefs.edit().putLong(key, Double.doubleToRawLongBits(value)).apply();
    }
}
