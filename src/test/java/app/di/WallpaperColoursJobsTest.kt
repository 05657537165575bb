package app.di

import android.app.WallpaperColors
import android.graphics.Color
import dralalio.launcher.core.awaitMain
import dralalio.launcher.core.resetStart
import dralalio.launcher.core.startLauncherAfterSetup
import dralalio.launcher.ui.HomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The looks part's wallpaper colours on the home, started where the program starts them. */
@RunWith(RobolectricTestRunner::class)
class WallpaperColoursJobsTest {
    @After
    fun tearDown() = resetStart()

    // J65 (ThemeColorUpdater): new wallpaper colours, as the system tells the launcher's colour listener, tint the home's
    // background and its scrollbar handle with the palette made of them
    @Test
    fun newWallpaperColoursTintTheHome() {
        val koin = startLauncherAfterSetup()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val themes = koin.get<PageLoader>()
        themes.onWallpaperColorsChanged(false, false, WallpaperColors(Color.valueOf(Color.RED), null, null))
        awaitMain { themes.wallpaperPalette.value.primaryColor != TintSpec.fromDefault(home).primaryColor && home.appsRepository.scrollbarHandle.tint == themes.wallpaperPalette.value.titleTextColor }
        val palette = themes.wallpaperPalette.value
        assertEquals(palette.backgroundColor and 0xFFFFFF, home.backgroundTintView.tintColor and 0xFFFFFF)
        assertEquals(palette.titleTextColor, home.appsRepository.scrollbarHandle.textPaint.color)
    }
}
