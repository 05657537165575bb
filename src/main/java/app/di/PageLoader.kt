package app.di

import android.app.WallpaperColors
import android.content.Intent
import android.graphics.Point
import android.os.IBinder
import android.view.ContextThemeWrapper
import android.view.View
import dralalio.launcher.dialog.DialogHost
import dralalio.launcher.ui.LauncherBaseActivity
import androidx.lifecycle.LiveData
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The launcher's wallpaper and theme service (WallpaperThemeController): follows the wallpaper's
 * colours and the user's dark-mode and text-colour choices, gives the screens their themes, and
 * tells the pages that draw over the wallpaper ([observers]) when to refresh.
 */
interface PageLoader {
    val observers: SuspendList<LauncherPage>
    /** The wallpaper's palette (its tint family), updated when the wallpaper colours change. */
    val wallpaperPalette: MutableStateFlow<TintSpec>
    val currentPalette: TintSpec
    val useMaterialYouColors: Boolean
    val useBlackAsDarkTheme: Boolean
    val darkText: Boolean
    val backgroundModeSummary: CharSequence
    val textColorSummary: CharSequence
    val nightModeOverride: Boolean?

    /** The media card's empty artwork colours (its note icon on a plate): the wallpaper palette. */
    fun mediaEmptyColor(): TintSpec

    /** Those colours as they change, for the media card (MediaControlViewHolder) to observe. */
    fun getMediaEmptyColorData(): LiveData<TintSpec>

    fun onWallpaperColorsChanged(forceRefresh: Boolean, ignoreSystemDark: Boolean = false, colors: WallpaperColors? = null)

    suspend fun refreshWallpaper()

    suspend fun updateWallpaperState(forceRefresh: Boolean, ignoreSystemDark: Boolean, colors: WallpaperColors?)

    fun registerDarkTextMode(dialog: DialogHost)

    suspend fun applyBackgroundMode(dialog: DialogHost, activity: LauncherBaseActivity)

    fun onWallpaperBroadcast(intent: Intent?, action: String?)

    fun openWallpaperPicker(view: View)

    fun createThemedContext(): ContextThemeWrapper

    fun setNightModeOverride(mode: Boolean?)

    fun getBaseHomeThemeRes(): Int

    fun getDetailsThemeRes(): Int

    /** The theme of a screen that another app opens over the launcher (AddItemActivity): the details screens' one, as ApplyIconPackActivity takes. */
    fun getThemeRes(): Int = getDetailsThemeRes()

    fun getSettingsThemeRes(): Int

    /** The home's theme, as the tile sheet's themed context takes it (TileSheetAdapter's `themeConfig.getContext()`). */
    fun getContext(): Int = getBaseHomeThemeRes()

    /**
     * Whether the home's theme is the night one: the override when one is set, else light text over the wallpaper
     * (TileSheetAdapter forces its context's night mode to it).
     */
    fun isDark(): Boolean = nightModeOverride ?: !darkText

    fun sendWallpaperTap(windowToken: IBinder, point: Point)

    /** A tap on the home's empty space at [point], for the live wallpaper (TouchBinderLambda's name): [sendWallpaperTap]. */
    fun onWindowTap(windowToken: IBinder, point: Point) = sendWallpaperTap(windowToken, point)

    fun updateWallpaperOffsets(windowToken: IBinder)

    /** The theme's host, whose one listener (the Kustom bridge) hears the text colour change. */
    fun getThemeHost(): ThemeHost

    /** The home's theme style, that a fresh theme is built from to resolve its colours: [getBaseHomeThemeRes]. */
    fun getThemeStyle(): Int = getBaseHomeThemeRes()

    /** The wallpaper's colours as they are now: [currentPalette]. */
    fun getColorPalette(): TintSpec = currentPalette

    /** The launcher button's tint source (FabDrawableTask): the wallpaper's colours as they are now. */
    fun getTint(): TintSpec = currentPalette

    /** Hears the text colour over the wallpaper change. */
    interface ThemeListener {
        fun onThemeChanged()
    }

    /** Holds the one [ThemeListener] that the theme tells of a text colour change. */
    class ThemeHost {
        var listener: ThemeListener? = null
    }

    /** A page drawn over the wallpaper, told when the wallpaper or theme changes. */
    interface LauncherPage {
        /** The text colour over the wallpaper changed. */
        fun onThemeChanged()

        /** The wallpaper's colours changed. */
        fun onWallpaperChanged()

        /** The night mode changed. */
        fun onDarkModeChanged()
    }
}
