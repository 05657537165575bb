package app.di

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.style.URLSpan
import dralalio.launcher.R

/** Links inside a dialog's text. */
object LinkSpans {
    /** Appends "Learn more", opening [link] when tapped (the text view takes link taps). */
    @JvmStatic
    fun appendLink(context: Context, builder: SpannableStringBuilder, link: String) {
        builder.append(context.getText(R.string.dialog_link_learn_more), URLSpan(link), 0)
    }
}
