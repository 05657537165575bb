package app.di

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** What a widget stack's holder (WidgetStackViewHolder) does on a tap (primary) and a long press (secondary) on its pages. */
class StackListeners(val primary: View.OnClickListener, val secondary: View.OnLongClickListener)

/**
 * Passes the taps and long presses on a widget stack's pages to the stack's listeners, given the stack's row view:
 * the pages' widget views take the touches, so the row itself would never see them. Swipes stay the pager's.
 */
class StackGestureHandler(
    private val holder: WidgetStackViewHolder,
    private val primary: View.OnClickListener,
    private val secondary: View.OnLongClickListener,
) : GestureDetector.SimpleOnGestureListener(), RecyclerView.OnItemTouchListener {

    private val detector = GestureDetector(holder.context, this)

    init {
        holder.recycler.addOnItemTouchListener(this)
    }

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        primary.onClick(holder.itemView)
        return true
    }

    override fun onLongPress(e: MotionEvent) {
        secondary.onLongClick(holder.itemView)
    }

    /** Watches every touch of the pages without taking it from them. */
    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        detector.onTouchEvent(e)
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
        detector.onTouchEvent(e)
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        // A page that keeps the gesture for itself (a scrolling widget) ends the tap and the long press
        if (disallowIntercept) {
            val cancel = MotionEvent.obtain(0L, 0L, MotionEvent.ACTION_CANCEL, 0f, 0f, 0)
            detector.onTouchEvent(cancel)
            cancel.recycle()
        }
    }
}
