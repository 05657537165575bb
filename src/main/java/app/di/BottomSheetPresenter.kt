package app.di

import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

/**
 * A bottom sheet over its container, with a text field (AnimateBottomBarCoroutine slides the sheet in from below
 * the container, then activates the field). Declared nowhere in the first commit; it has the members the
 * coroutine uses.
 */
class BottomSheetPresenter(val container: View, val sheet: View) {
    /** The sheet's slide along y: [animateTo] starts it, [awaitEnd] waits for it. */
    val sheetAnimation: ViewPropertyAnimator
        get() = sheet.animate()

    /** The sheet's text field once it is activated. */
    var activeTextView: TextView? = null

    /** The sheet's first text field, or null when it has none. */
    fun findTextView(): TextView? = findTextView(sheet)

    private fun findTextView(view: View): TextView? {
        if (view is TextView) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) findTextView(view.getChildAt(i))?.let { return it }
        }
        return null
    }

    /** Focuses the text field and shows the keyboard for it. */
    fun activate(textView: TextView) {
        textView.requestFocus()
        textView.context.getSystemService(InputMethodManager::class.java)
            ?.showSoftInput(textView, InputMethodManager.SHOW_IMPLICIT)
    }
}

/** Slides the view to [y]. */
fun ViewPropertyAnimator.animateTo(y: Float): ViewPropertyAnimator = y(y)

/** Waits for the slide to end (ViewPropertyAwaiter.awaitEnd). */
suspend fun awaitEnd(animation: ViewPropertyAnimator) = ViewPropertyAwaiter.awaitEnd(animation)
