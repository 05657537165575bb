/*
 * Applies a wallpaper chosen in the collection activity, asking first where it should go when
 * FeatureFlags.locationChoice is on. WallpaperApplyTask gets the location from a dialog and then
 * runs ProgressWallpaperTask on the main dispatcher. That task posts a progress show, runs
 * SetStreamTask on the IO dispatcher to write the stored file through the WallpaperManager, posts
 * a hide, and finishes the activity.
 */
package app.di

import android.app.WallpaperManager
import kotlinx.coroutines.Dispatchers
import dralalio.launcher.R
import dralalio.launcher.dialog.SurveyDialogs as SelectionSheet
import dralalio.launcher.dialog.addItem
import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity
import dralalio.launcher.theming.wallpapers.WallpaperInfo
import java.io.FileInputStream
import kotlinx.coroutines.withContext

/**
 * Task that asks how and then performs the actual wallpaper setting operation.
 */
class WallpaperApplyTask(private val activity: WallpaperCollectionActivity,
                         private val info: WallpaperInfo,
                         private val manager: WallpaperManager) : suspend () -> Unit {

    override suspend operator fun invoke() {
        // With the flag off, the location stays null and no dialog is shown, and SetStreamTask
        // then takes the plain setStream path.
        val location: Int? = if (!FeatureFlags.locationChoice) null else {
            val dialogResult = activity.dialogManager
                    .collectState(LocationOptionsDialog)

            // An empty result means no item was picked, so both fabs are shown and the task
            // returns without setting a wallpaper or finishing the activity.
            if (dialogResult.isEmpty()) {
                activity.largeFab!!.show()
                activity.smallFab!!.show()
                return
            }

            // Only the first selected value is used, so a result of [2] gives location 2.
            dialogResult.firstOrNull()
        }

        withContext(Dispatchers.Main) {
            ProgressWallpaperTask(activity, info, manager, location).invoke()
        }
    }

    /**
     * Item values 1, 2 and 3 label home screen, lock screen and both, and the picked value is
     * passed on as the location.
     */
    private object LocationOptionsDialog : (SelectionSheet<Int>.Builder) -> Unit {
        override fun invoke(builder: SelectionSheet<Int>.Builder) {
            builder.setTitleRes(R.string.dialog_wallpaper_location_title)
            builder.addItem(1, R.string.dialog_wallpaper_location_home_screen)
            builder.addItem(2, R.string.dialog_wallpaper_location_lock_screen)
            builder.addItem(3, R.string.dialog_wallpaper_location_both)
        }
    }

    /**
     * Internal task that sets the wallpaper while displaying a progress bar.
     */
    private class ProgressWallpaperTask(private val activity: WallpaperCollectionActivity,
                                        private val info: WallpaperInfo,
                                        private val manager: WallpaperManager,
                                        private val location: Int?) {

        suspend operator fun invoke() {
            // The hide is posted only after the IO work returns.
            activity.progressBar!!.post(ProgressShowRunnable(activity.progressBar!!))

            withContext(Dispatchers.IO) {
                SetStreamTask(activity, info, manager, location).invoke()
            }

            activity.progressBar!!.post(ProgressHideRunnable(activity.progressBar!!))

            // The activity finishes whether or not a stored file was found.
            activity.finish()
        }

        /**
         * Sets the wallpaper from the stored file of [info], if one is found.
         */
        class SetStreamTask(private val activity: WallpaperCollectionActivity,
                            private val info: WallpaperInfo,
                            private val manager: WallpaperManager,
                            private val location: Int?) {

            suspend operator fun invoke() {
                // If the delegate or the stored wallpaper is null, nothing is written.
                ActivityLauncher.forActivity(activity).delegate?.getWallpaper(info.path)?.use {
                    val wallpaperFile = it.filePath.toFile()

                    if (!FeatureFlags.locationChoice) {
                        @Suppress("BlockingMethodInNonBlockingContext")
                        manager.setStream(FileInputStream(wallpaperFile))
                    } else {
                        // A null location falls back to 1, the home screen item.
                        WallpaperWriter.setStream(manager, FileInputStream(wallpaperFile), location ?: 1)
                    }
                }
            }

        }

    }

}
