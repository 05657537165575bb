package app.di

import android.graphics.Path
import java.util.concurrent.atomic.AtomicReference

/**
 * The adaptive icon shape service (ItemInfo's iconShapeManager; PrefsPairStore implements it):
 * the chosen shape (1 the system's, 2 circle, 3 squircle, 4 rounded square), whether icons that
 * are not adaptive are reshaped too, and the current shape's path, shared in [SharedState].
 */
interface IconShapeManager {
    fun updateShape(force: Boolean)

    fun setListener(listener: Listener?)

    fun refresh()

    fun getIconShape(): Int

    fun isReshapeNonAdaptiveIcons(): Boolean

    /** Told when the shape's path changes. */
    fun interface Listener {
        fun onShapeChanged()
    }

    /** The current shape as SVG path data (in a 100 x 100 box) and parsed. */
    open class SharedState {
        companion object {
            @JvmField
            val shapePath = AtomicReference<String>()

            @JvmField
            val parsedPath = AtomicReference<Path>()
        }
    }

    companion object : SharedState()
}
