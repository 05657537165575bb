/*
 * When invoked, gets AccessRepository through Koin from the activity and calls refresh on it; the
 * scope is unused.
 */
package dralalio.launcher.ui

import app.di.AccessRepository
import app.di.refresh
import kotlinx.coroutines.CoroutineScope
import org.koin.android.ext.android.get

class AccessRefreshCoroutine(val activity: AccessDeniedActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.get<AccessRepository>().refresh()
    }
}
