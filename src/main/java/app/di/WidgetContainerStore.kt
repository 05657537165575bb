package app.di

import android.content.Context
import android.content.pm.PackageManager
import android.util.DisplayMetrics
import android.util.SparseArray

/**
 * What the widget host service (WidgetHostManager) makes new widget items with (WidgetItemBuilder reads it):
 * the package manager that labels a provider, the context its minimum height is counted in, the users whose
 * serial and badged label the row keeps, the label's search key, and the display the height is stored for.
 * MainModuleFactory looks it up as ImageCache.
 */
class WidgetContainerStore(context: Context, val users: UserHandleHelper, val labelNormalizer: Serializer) {
    /** The context whose resources give a widget cell's height. */
    val metrics: Context = context

    val packageManager: PackageManager = context.packageManager

    /** The display a new widget's px height is stored for in dp (its `iconSize()` is the density). */
    val grid: DisplayMetrics = context.resources.displayMetrics
}

/** The widget host service's views by app widget id (WidgetHostManager's widgetCache), as a WidgetHost keeps its own. */
typealias WidgetViewCache = SparseArray<AdvanceableAppWidgetView>
