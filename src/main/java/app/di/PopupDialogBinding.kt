package app.di

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import dralalio.launcher.R
import dralalio.launcher.ui.ElasticDragDismissFrameLayout
import dralalio.launcher.ui.MaxLinearLayout

/**
 * The views of an item's pop-up (R.layout.popup_dialog), which the HOME activity inflates once into its
 * root (HomeActivity.dialogBinding) and each QuickReplyDialog takes over while it shows ([inUse]).
 */
class PopupDialogBinding private constructor(val root: View) {
    val dragDismissLayout: ElasticDragDismissFrameLayout = root.findViewById(R.id.drag_dismiss_layout)
    val container: MaxLinearLayout = root.findViewById(R.id.container)
    val recyclerView: RecyclerView = root.findViewById(R.id.recycler_view)
    val replyEditText: EditText = root.findViewById(R.id.reply_edit_text)

    /** The line under the header, selected while the list can scroll up (ScrollStateListener). */
    @JvmField
    val scrollIndicator: View = root.findViewById(R.id.scroll_indicator)

    /** Whether a pop-up is using these views. */
    var inUse = false

    companion object {
        /** Inflates the pop-up's views and adds them to [parent] (hidden until a pop-up shows). */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): PopupDialogBinding {
            val root = inflater.inflate(R.layout.popup_dialog, parent, false)
            parent.addView(root)
            return PopupDialogBinding(root)
        }
    }
}
