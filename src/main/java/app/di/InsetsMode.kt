package app.di

import android.graphics.Rect
import android.view.View
import androidx.core.view.WindowInsetsCompat

/**
 * How a view takes the window's insets (ViewUtilsKt.applyInsetsListener hands it the view's
 * padding and margins as they were when the listener was set).
 */
enum class InsetsMode : (View, WindowInsetsCompat, Rect, Rect) -> Unit {
    /** The system bars' insets are added to the view's own padding on every side (a settings page). */
    DEFAULT,

    /** The same padding by the system bars (the purchase screen's motion layout asks for it by this name). */
    PADDING;

    override fun invoke(view: View, insets: WindowInsetsCompat, padding: Rect, margins: Rect) {
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        view.setPadding(
            padding.left + bars.left,
            padding.top + bars.top,
            padding.right + bars.right,
            padding.bottom + bars.bottom
        )
    }
}
