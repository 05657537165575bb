/*
 * Pairs an optional icon with text, used as a dialog title and tutorial argument.
 */
package app.di

import android.graphics.drawable.Drawable

class TutorialContent(
    val icon: Drawable?,
    val text: CharSequence
)
