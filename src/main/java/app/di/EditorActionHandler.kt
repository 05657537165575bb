package app.di

import android.view.KeyEvent
import android.widget.TextView

/**
 * A text field's editor action listener (the search field's): the keyboard's [actions] (or the enter key, IME_NULL)
 * run [action]; the listener answers [consume] for them, and false for other actions.
 */
class EditorActionHandler(
    private val actions: IntArray,
    private val consume: Boolean,
    private val action: () -> Unit,
) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // The enter key comes as IME_NULL twice, down and up: only the down runs the action
        if (actionId !in actions || (event != null && event.action != KeyEvent.ACTION_DOWN)) return false
        action()
        return consume
    }
}
