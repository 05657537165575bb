package app.di

import android.content.SharedPreferences

object PreferenceUtils {
    /** Stores one boolean setting (asynchronously). */
    @JvmStatic
    fun saveBoolean(preferences: SharedPreferences, key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }
}

fun SharedPreferences.saveBoolean(key: String, value: Boolean) = PreferenceUtils.saveBoolean(this, key, value)
