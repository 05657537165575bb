package app.di

import android.content.Context
import androidx.annotation.StringRes

/**
 * Two texts joined by a separator pattern with two placeholders (e.g. concatenation_comma
 * "%1$s, %2$s"): each text is given as is or as a string resource (0: none). A missing text leaves
 * the other one alone, without the separator.
 */
fun Context.resolveString(
    @StringRes separatorRes: Int,
    @StringRes firstRes: Int = 0,
    @StringRes secondRes: Int = 0,
    first: CharSequence? = null,
    second: CharSequence? = null,
): String {
    val firstText = first ?: if (firstRes != 0) getText(firstRes) else null
    val secondText = second ?: if (secondRes != 0) getText(secondRes) else null
    return when {
        firstText == null -> secondText?.toString().orEmpty()
        secondText == null -> firstText.toString()
        else -> getString(separatorRes, firstText, secondText)
    }
}
