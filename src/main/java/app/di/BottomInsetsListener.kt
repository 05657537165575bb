package app.di

import android.graphics.Rect
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.WindowInsetsCompat

/**
 * Keeps the unlocked screen's bottom guideline at its share of the visible height: the screen
 * reaches under the navigation bar, so the guideline's percent is scaled by the part of the
 * height the bottom inset leaves (e.g. 0.6 of 2000 px with a 100 px bar gives 0.57).
 */
class BottomInsetsListener(val screen: UnlockedPurchaseView) : (View, WindowInsetsCompat, Rect, Rect) -> Unit {
    // The layout's percent, read once so repeated inset passes do not compound.
    private val layoutPercent: Float =
        (screen.guidelineBottom.layoutParams as ConstraintLayout.LayoutParams).guidePercent

    override fun invoke(target: View, insets: WindowInsetsCompat, padding: Rect, margin: Rect) {
        val height = (target.parent as View).height
        if (height == 0) return
        val bottom = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
        (target as Guideline).setGuidelinePercent(layoutPercent * (height - bottom) / height)
    }
}
