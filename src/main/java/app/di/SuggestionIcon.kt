package app.di

import android.content.Context
import android.graphics.drawable.Drawable
import dralalio.launcher.R

/** The icon of a Sesame suggestion shortcut (CachedShortcut of type "suggestion"): the suggestion mark. */
class SuggestionIcon {
    companion object {
        fun create(context: Context): Drawable = TintedDrawable2(context, R.drawable.ic_suggestion)
    }
}
