package app.di

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned

// A string resource with %1$s-style placeholders filled with texts whose spans stay (bold,
// links...), which String.format would drop: the permission tutorial and the notification preview.

private val placeholder = Regex("%%|%(\\d+)\\$[sd]|%[sd]")

/** The format resource with its placeholders replaced, in order or by their index, by [args]. */
fun formatString(context: Context, formatRes: Int, vararg args: CharSequence): Spanned {
    val format = context.getString(formatRes)
    val result = SpannableStringBuilder()
    var last = 0
    var next = 0
    for (match in placeholder.findAll(format)) {
        result.append(format, last, match.range.first)
        if (match.value == "%%") {
            result.append('%')
        } else {
            val index = match.groups[1]?.value?.toInt()?.minus(1) ?: next++
            result.append(args[index])
        }
        last = match.range.last + 1
    }
    result.append(format, last, format.length)
    return result
}

/** A two-placeholder format filled with two texts, e.g. a title and a time joined by a dot. */
fun formatString(context: Context, formatRes: Int, first: CharSequence, second: CharSequence): Spanned =
    formatString(context, formatRes, *arrayOf(first, second))

/** A two-placeholder format filled with two string resources. */
fun formatString(context: Context, formatRes: Int, firstRes: Int, secondRes: Int): Spanned =
    formatString(context, formatRes, context.getText(firstRes), context.getText(secondRes))
