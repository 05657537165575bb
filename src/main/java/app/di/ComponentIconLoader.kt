package app.di

import android.content.ComponentName
import dralalio.launcher.R
import dralalio.launcher.dialog.LauncherDialog
// The pack's drawable as an icon request for the item (null when the pack lacks it)
import app.di.FavoriteItem as IconResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Resolves the component behind [request] into an [IconResult] and applies it, or shows an
 * error dialog when no result is found.
 */
internal class ComponentIconLoader(
    private val component: SuggestionSearchItem,
    private val request: IconRequest,
) {
    suspend fun load() {
        val key = request.key
        val cachedItem = component.dataSource[component.itemKey]
        // A cached item supplies its stored component for this key, which may still be null; only
        // when nothing is cached is the component resolved off the main thread.
        val appComponent: ComponentName? = if (cachedItem != null) {
            cachedItem.icons[key]
        } else {
            withContext(Dispatchers.Default) { resolveComponent(component, key) }
        }

        val result = withContext(Dispatchers.Default) {
            // A null component passes null package and class names through to the lookup.
            IconResult.load(component.itemKey, key, appComponent?.packageName, appComponent?.className, null)
        }

        // On success the search view is dismissed before the result is handed on; a null result
        // falls through to the error dialog.
        if (result != null) {
            component.onBackPressed()
            component.resultFactory.create(component.launchTarget, result, false)
        } else {
            LauncherDialog.createViewModelFor(component.launcherCallbacks) { d ->
                d.setContentRes(R.string.error_unknown)
                d.showMessage(
                    d.context.getString(R.string.error_icon_not_found, request.iconName),
                )
                d.addButton(R.string.button_okay)
            }
        }
    }
}
