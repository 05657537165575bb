package app.di

import android.content.Context
import androidx.core.content.ContextCompat

/**
 * Builds the action rows of the app list screens (AppListBase: sort by usage, restore order, add a
 * shortcut, create a folder, hide apps...): a [SelectableTextItem] whose label and icon are read from
 * resources with the application context, on the item template of [itemFactory]. A Koin single
 * (WorkerFactory builds it).
 */
class ResourceResolver(
    @JvmField val itemFactory: IconTileFactory,
    @JvmField val context: Context
) {
    companion object {
        /**
         * The row for [labelRes] and [iconRes] that runs [action] when clicked, in [section]. [defaults]
         * holds Kotlin's default bits of the decompiled call: 2 and 8 (the label and the icon read from
         * their resources) are set by every caller, so both are always read; 64 leaves the span size
         * [accent] at its default 0.
         */
        @JvmStatic
        fun createAction(
            resolver: ResourceResolver,
            labelRes: Int,
            iconRes: Int,
            action: Function4<*, *, *, *, *>,
            section: Dimension?,
            accent: Int,
            selected: Boolean,
            defaults: Int
        ): SelectableTextItem {
            val context = resolver.context
            val label = context.getString(labelRes)
            val icon = ContextCompat.getDrawable(context, iconRes)
            val span = if ((defaults and 64) != 0) 0 else accent
            return SelectableTextItem(label, icon, action, section, span, selected, resolver.itemFactory)
        }
    }
}

