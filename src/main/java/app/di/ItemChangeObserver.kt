/*
 * Reacts to adapter insertions and removals by launching a coroutine on the host's callbacks scope
 * that refreshes the host's edge state.
 */
package app.di

import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ItemChangeObserver(private val host: RubberBandRecyclerBinder) : RecyclerView.AdapterDataObserver() {
    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        host.callbacks.launch {
            // Each change launches its own delayed refresh, so rapid changes queue several
            // refreshes.
            delay(300)
            RubberBandRecyclerBinder.updateEdgeState(host)
        }
    }

    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
        host.callbacks.launch {
            delay(300)
            RubberBandRecyclerBinder.updateEdgeState(host)
        }
    }
}
