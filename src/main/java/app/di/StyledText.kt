package app.di

import android.content.Context

/**
 * A text and a string resource joined by a two-argument format resource ("%1$s · %2$s"), the text
 * first: e.g. a setting's summary followed by a note on what it needs.
 */
fun Context.styledText(formatRes: Int, noteRes: Int, otherText: CharSequence): String =
    StringResources.concat(this, formatRes, 0, noteRes, otherText, null, 0)
