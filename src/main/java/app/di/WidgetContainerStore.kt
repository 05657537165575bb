package app.di

import android.content.Context
import android.content.pm.PackageManager
import android.util.SparseArray

/**
 * What the widget host service (WidgetHostManager) makes new widget items with (WidgetItemBuilder reads it):
 * the package manager that labels a provider and the context its minimum height is counted in.
 * MainModuleFactory looks it up as ImageCache.
 */
class WidgetContainerStore(context: Context) {
    /** The context whose resources give a widget cell's height. */
    val metrics: Context = context

    val packageManager: PackageManager = context.packageManager
}

/** The widget host service's views by app widget id (WidgetHostManager's widgetCache), as a WidgetHost keeps its own. */
typealias WidgetViewCache = SparseArray<AdvanceableAppWidgetView>
