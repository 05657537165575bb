package dralalio.launcher.shortcut

import androidx.appcompat.widget.AppCompatImageView
import app.di.cacheStore
import app.di.userHandleHelper
import app.di.PinnedShortcutRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the preview icon for a pinned shortcut request.
 */
class PinShortcutLoader(
    private val imageView: AppCompatImageView,
    private val activity: AddItemActivity,
    private val shortcutItem: PinnedShortcutRequest
) {

    /**
     * Loads the shortcut icon and shows it in the image view.
     */
    suspend fun load() {
        // The user lookup and icon load run on the default dispatcher so the
        // caller's context is not blocked; only the view update below returns to it.
        val bitmapInfo = withContext(Dispatchers.Default) {
            val userHandle = activity.userHandleHelper.value.getUserForSerial(shortcutItem.userSerial)

            // A request with no icon yields null, which clears the image view instead of failing.
            shortcutItem.getIcon(0)?.let {
                activity.cacheStore.value.iconCache.createBitmapInfo(it, userHandle)
            }
        }

        imageView.setImageDrawable(bitmapInfo)
    }
}
