package dralalio.launcher.icon.icon_pack.custom_icon

import app.di.AnalyticsTracker2
import app.di.ApiClient2
import app.di.AppShortcutItem
import app.di.CoroutineScopeHolder
import app.di.PackageKey
import okhttp3.Request
import okhttp3.Response

// The members CustomIconUploadWorker (J83) calls under its own names.

/** The package of the icon pack in use, null for the system icons. */
fun CoroutineScopeHolder.currentPackage(): String? = getIconPackPackage()

/** Usage data may be collected: the user opted in and no opt-out policy (the expired build) blocks it. */
fun AnalyticsTracker2.isTrackingEnabled(): Boolean = isCollectionEnabled()

/** Runs the request through the backend client: [onError] reads a non-2xx answer (null: it throws), [onSuccess] a 2xx one. */
fun <T> ApiClient2.send(request: Request, onError: ((Response) -> T)?, onSuccess: (Response) -> T): T =
    execute(request, onError, onSuccess)

/** The app an item's key names (the worker reads its package): the item's component. */
val AppShortcutItem.appInfo: PackageKey
    get() = componentInfo
