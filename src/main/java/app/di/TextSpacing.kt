package app.di

import android.text.SpannableStringBuilder

/** Ends the paragraph written so far and leaves an empty line before the next one. */
fun SpannableStringBuilder.appendSpacing(): SpannableStringBuilder = append("\n\n")
