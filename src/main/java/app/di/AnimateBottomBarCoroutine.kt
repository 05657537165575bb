package app.di

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class AnimateBottomBarCoroutine(private val bar: BottomSheetPresenter) {

    suspend fun CoroutineScope.start() {
        val fps = true
        val textView = bar.findTextView()

        textView?.elevation = 0F

        val container = bar.container
        val sheet = bar.sheet
        // Place the sheet just below the container, then slide it up so its bottom meets the container's bottom
        sheet.y = container.height.toFloat()
        sheet.visibility = View.VISIBLE
        val sheetAnimation = bar.sheetAnimation
        sheetAnimation.animateTo((container.height - sheet.height).toFloat())
        // Waits for the slide to finish, then pauses 400 ms before activating the text view.
        awaitEnd(sheetAnimation)
        delay(400L)

        // A sheet without a text view still slides in; activation is skipped.
        if (textView != null && fps) {
            bar.activeTextView = textView
            bar.activate(textView)
        }
    }
}
