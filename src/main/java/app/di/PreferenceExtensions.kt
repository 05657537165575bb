package app.di

import android.content.SharedPreferences

/** Stores one boolean setting (asynchronously), as [PreferenceUtils.saveBoolean] does. */
fun SharedPreferences.saveBoolean(key: String, value: Boolean) = PreferenceUtils.saveBoolean(this, key, value)
