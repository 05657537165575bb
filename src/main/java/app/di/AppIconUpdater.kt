package app.di

import android.content.pm.LauncherActivityInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads appEntry's icon, decodes its PNG bytes and gives the result to model before refreshing the
 * preview.
 */
internal class AppIconUpdater(
    private val model: LookSettingsScreen,
    private val appEntry: AppShortcutItem
) {

    suspend fun run() {
        val drawable = withContext(Dispatchers.IO) {
            // With no activity info for the component, the block yields null without loading any
            // icon.
            val activityInfo = model.iconSizeProvider.getActivityInfo(appEntry.componentInfo)
                ?: return@withContext null
            val iconShape = model.iconMapProvider.currentIconMap()
            val icon = model.iconShapeSource
                .iconLoader()
                .loadIcon(activityInfo, iconShape, null, false)
            val pngBytes = icon?.pngBytes

            if (pngBytes != null) {
                // An IllegalArgumentException while decoding counts as undecodable data, giving a
                // null bitmap and drawable.
                val bitmap = try {
                    BitmapFactory.decodeByteArray(pngBytes, 0, pngBytes.size, null)
                } catch (_: IllegalArgumentException) {
                    null
                }
                if (bitmap != null) {
                    BitmapInfo(bitmap)
                } else {
                    null
                }
            } else {
                null
            }
        }

        // Each failure path above yields null, so an earlier drawable is replaced and
        // updatePreview still runs.
        model.wallpaperDrawable = drawable
        model.updatePreview()
    }
}
