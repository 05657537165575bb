package dralalio.launcher.theming.wallpapers

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import app.di.ChromaAdjuster
import app.di.ColorPair
import app.di.CoroutineScope
import app.di.Dispatchers
import app.di.dominantColor
import app.di.toBitmap
import app.di.withContext

/* Computes the drawable's dominant color off the main thread, then tints the holder's
name view: the text gets the adjusted color, the background tint the dominant color. */
class WallpaperTintCoroutine(
    val owner: WallpaperCollectionAdapter.WallpaperViewHolder,
    val drawable: Drawable
) : suspend (CoroutineScope) -> Unit {
    /** The form Java callers build it in (a suspend lambda's constructor, with its completion). */
    constructor(owner: WallpaperCollectionAdapter.WallpaperViewHolder, drawable: Drawable, completion: kotlin.coroutines.Continuation<*>?) :
        this(owner, drawable)

    override suspend fun invoke(scope: CoroutineScope) {
        val colors = withContext(Dispatchers.Default) {
            val dominantColor = drawable.toBitmap().dominantColor()
            val chromaAdjuster = ChromaAdjuster(dominantColor).apply { adjust() }
            ColorPair(chromaAdjuster.adjusted, dominantColor)
        }
        val contentColor = colors.first
        val bgColor = colors.second
        owner.nameView.setTextColor(contentColor)
        owner.nameView.backgroundTintList = ColorStateList.valueOf(bgColor)
    }
}
