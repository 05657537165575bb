package app.di

import android.content.Context
import androidx.annotation.StringRes

/**
 * Two texts joined by a separator pattern with two placeholders (e.g. concatenation_comma
 * "%1$s, %2$s"), each given as is or as a string resource: StringResources.concat with Kotlin's
 * defaults, as the Kotlin callers (RotatingTextJob) name it.
 */
fun Context.resolveString(
    @StringRes separatorRes: Int,
    @StringRes firstRes: Int = 0,
    @StringRes secondRes: Int = 0,
    first: CharSequence? = null,
    second: CharSequence? = null,
): String = StringResources.concat(this, separatorRes, firstRes, secondRes, first, second, 0)
