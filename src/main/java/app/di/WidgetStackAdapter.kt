package app.di

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView

/**
 * The widgets of one widget stack, one page each: every page is a frame that hosts the widget's
 * view (RecyclerItemHolder).
 */
class WidgetStackAdapter : RecyclerView.Adapter<RecyclerItemHolder>() {

    var widgets: List<LauncherWidgetView> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerItemHolder {
        val frame = FrameLayout(parent.context)
        frame.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        return RecyclerItemHolder(frame)
    }

    override fun onBindViewHolder(holder: RecyclerItemHolder, position: Int) {
        val widget = widgets[position]
        holder.item = widget
        holder.bindItem(widget)
    }

    override fun getItemCount(): Int = widgets.size
}
