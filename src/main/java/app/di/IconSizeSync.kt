/*
 * Builds a badge icon. It makes a BadgeDrawable from configVersion and the first cached color
 * pair, then switches to the UhMde95wTgiE2o.gUNO9DS7SDgtntNwpt47uaEK context. There,
 * IconCacheHandle creates the badge from the repository's icon factory and the current user
 * handle.
 */
package app.di

import android.content.Context

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.DataRepository

class IconSizeSync(
        val configVersion: Int,
        val repository: DataRepository
) {
    suspend fun invoke(context: Context): BitmapInfo? {
        val colorPair = GradientColorCache(1).getColorPair(context, 0)
        val back = BadgeDrawable(context, configVersion, colorPair)
        return withContext(Dispatchers.Default) {
            val userHandle = repository.userProvider.getUserHandle()
            IconCacheHandle.createBadgeIcon(
                    repository.iconFactory,
                    back,
                    userHandle,
                    4
            )
        }
    }
}
