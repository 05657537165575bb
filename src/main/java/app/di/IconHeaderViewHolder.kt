/*
 * Shows an icon image and a header text for an item, sizing the icon once at construction and then
 * filling it either at once from a ready drawable or later from a suspending loader run in a
 * main-thread scope. bindIcon and setIconDrawable share loadJob: a direct drawable cancels any
 * pending load, while a newly launched load cancels the one before it. bind feeds an ItemInfo's
 * icon and its loader into bindIcon.
 */
package app.di

import android.graphics.drawable.Drawable
import app.ItemInfo
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import dralalio.launcher.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.MainScope
import org.koin.core.component.KoinScopeComponent
import org.koin.core.context.GlobalContext
import org.koin.core.annotation.KoinInternalApi

@OptIn(KoinInternalApi::class)
open class IconHeaderViewHolder constructor(screenContext: ScreenContext, view: View, type: IconSizeType, isDragContext: Boolean) : IconViewHolderBase(screenContext, view, isDragContext) {
    val iconImageView: ImageView = view.findViewById(R.id.icon_image_view)
    val headerTextView: TextView = view.findViewById(R.id.header_text_view)
    var loadJob: Job? = null
    val scope: CoroutineScope = MainScope()

    init {
        // Resolved from the holder's own scope when it has one, otherwise from the root scope
        val repo = (if (this is KoinScopeComponent) (this as KoinScopeComponent).scope else GlobalContext.get().scopeRegistry.rootScope)
            .get<CacheStore4>(CacheStore4::class, null, null)
        repo.applyIconSize(this.iconImageView, type)
    }

    /**
     * Maps the flag to a size type: true gives LAUNCHER_SCREEN and false gives UNSCALED.
     */
    constructor(screenContext: ScreenContext, view: View, isDragContext: Boolean, useLauncherScale: Boolean) : this(
        screenContext, view, if (useLauncherScale) IconSizeType.LAUNCHER_SCREEN else IconSizeType.UNSCALED, isDragContext
    )

    fun bindIcon(drawable: Drawable?, load: suspend () -> Drawable?) {
        if (drawable != null) {
            setIconDrawable(drawable, false)
            return
        }

        val job = scope.launch {
            val loaded = load()
            // True keeps this call from cancelling loadJob, which at this point refers to the very
            // job running it.
            setIconDrawable(loaded, true)
        }
        this.loadJob?.cancel(null)
        this.loadJob = job
    }

    fun bind(item: ItemInfo) {
        bindIcon(item.icon) { item.loadIcon(this.context) }
    }

    override fun toString(): String {
        // The header text is read but kept out of the output
        headerTextView.getText()
        return "Aivh(t=***)"
    }

    fun setIconDrawable(drawable: Drawable?, preventJobCancellation: Boolean) {
        // A direct bind passes false, so a pending load is cancelled and cannot overwrite this
        // drawable once it finishes.
        if (!preventJobCancellation) this.loadJob?.cancel(null)
        this.loadJob = null
        this.iconImageView.setImageDrawable(drawable)
    }
}
