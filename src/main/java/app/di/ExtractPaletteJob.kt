package app.di

import kotlinx.coroutines.coroutineScope
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Reads the wallpaper's colours (the ones handed to [sync], else the system wallpaper's, else sampled from
 * its image) and makes the launcher's palette of them: the first commit's WallpaperPaletteLoader body, run
 * as kotlin runs a suspend lambda. Null when the wallpaper gives no colour.
 */
suspend fun ExtractPaletteJob(sync: WallpaperColorSync): WallpaperColorSync.Output? {
    val loader = WallpaperPaletteLoader(WallpaperSource(sync, sync.wallpaperManager, sync.wallpaperColors, sync.context), null)
    val output = coroutineScope {
        suspendCoroutineUninterceptedOrReturn<Any?> { completion ->
            (loader.create(this, completion) as WallpaperPaletteLoader).invokeSuspend(Unit)
        }
    }
    return (output as WallpaperSource.PaletteOutput?)?.toOutput()
}
