/*
 * Builds a new widget row from an AppWidgetProviderInfo and saves it through the editor passed in,
 * returning whatever save returns. Labels, user data, metrics and grid size all come from the
 * host's container.
 */
package app.di

import android.appwidget.AppWidgetProviderInfo
import dralalio.launcher.util.EntityException
import kotlin.jvm.functions.Function1
// The new row is inserted in a transaction of the home model (HomeModelWidgetExecutor); the row is the Widget table's
import app.di.ModelApi.Editor as DbScope
import app.di.WidgetSnapshot as ItemEntry

class WidgetItemBuilder(
    private val hidden: Boolean,
    private val host: WidgetHostManager,
    private val info: AppWidgetProviderInfo,
    private val rank: Int
) : Function1<DbScope, Any?> {
    override operator fun invoke(pq: DbScope): Any? {
        // A hidden widget gets the value 128 and any other gets 0; the value is passed as the
        // entry's last field.
        val flags = if (hidden) 128 else 0
        return host.container.users.run {
            // A missing provider throws EntityException before any row is built or saved.
            val provider = info.provider ?: throw EntityException("provider null")
            val pm = host.container.packageManager
            val fullLabel = info.loadLabel(pm)
            val userLabel = getUserLabel(fullLabel, info.profile)
            // This size is divided by the grid icon size for getUserForSerial below, e.g. 192 / 64
            // = 3.
            val size = LauncherWidgetView.calculateMinHeight(info, host.container.metrics)
            ItemEntry(
                0,
                provider.packageName,
                provider.className,
                getUserStartTime(info.profile),
                System.currentTimeMillis(),
                rank,
                userLabel,
                host.container.labelNormalizer.normalize(userLabel, true),
                100,
                getUserForSerial(size / host.container.grid.iconSize()),
                flags)
        }.let { pq.save(it) }
    }
}
