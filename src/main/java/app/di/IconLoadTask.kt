/*
 * Loads a notification's large icon on the default dispatcher, runs as a coroutine block, and
 * hands the chosen artwork to a target. If the scope was cancelled during the load, it returns
 * before touching the holder; otherwise it stores the result, clears the active job, and prefers
 * existing artwork, then the loaded icon, then a new placeholder.
 */
package app.di

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

class IconLoadTask(
    private val holder: MediaControlViewHolder,
    private val target: IconTarget,
) : suspend (CoroutineScope) -> Unit {
    /** The media card's bind launches the load as this block. */
    override suspend fun invoke(scope: CoroutineScope) = run(scope)

    suspend fun run(scope: CoroutineScope) {
        val config = holder.artworkConfig

        val loadedArt = withContext(Dispatchers.Default) {
            // Below this version check, or with no large icon, the load yields null.
            if (FeatureFlags.isAtLeastM) {
                val largeIcon = config.notification.getLargeIcon()
                if (largeIcon != null) {
                    return@withContext largeIcon.loadDrawable(config.context)
                }
            }
            null
        }

        if (!scope.isActive) return

        holder.placeholderArt = loadedArt
        holder.useDefaultArt = false
        holder.activeJob = null

        val iconToSet = holder.artwork ?: loadedArt ?: holder.createPlaceholder()
        target.setArtwork(iconToSet, true)
    }
}
