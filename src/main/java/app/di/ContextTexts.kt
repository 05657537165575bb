package app.di

import android.content.Context

/**
 * The string resource formatRes formatted with the texts of the string resources argRes (as the icon
 * assistant's "coming soon: …" feature line joins them).
 */
fun Context.getText(formatRes: Int, vararg argRes: Int): CharSequence =
    getString(formatRes, *Array<Any>(argRes.size) { getText(argRes[it]) })
