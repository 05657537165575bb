package app.di

import android.app.WallpaperManager
import android.content.ComponentCallbacks
import android.content.Context
import android.graphics.Bitmap
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.view.View
import android.view.Window
import android.widget.ImageView
import androidx.core.graphics.drawable.toBitmap as drawableToBitmap
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.widget.ContentLoadingProgressBar
import androidx.lifecycle.lifecycleScope
import coil.disk.DiskCache
import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity
import java.io.InputStream
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoin
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.scope.Scope

/*
 * The names that the wallpaper collection's files (J64: WallpaperCollectionActivity, WallpaperApplyTask,
 * WallpaperInsetsListener, WallpaperTintCoroutine) give to library classes and to the app's small helpers.
 */

typealias InsetsListener = androidx.core.view.OnApplyWindowInsetsListener
typealias InsetsCompat = WindowInsetsCompat
typealias ColorPair<A, B> = Pair<A, B>
typealias CoroutineScope = kotlinx.coroutines.CoroutineScope
typealias Dispatchers = kotlinx.coroutines.Dispatchers

/** The window-insets form the wallpaper screen reads (`windowInsets.impl.getInsets(mask)`): the insets themselves. */
val WindowInsetsCompat.impl: WindowInsetsCompat get() = this

/** A dimension resource in whole pixels. */
fun resolveDimen(context: Context, res: Int): Int = context.resources.getDimensionPixelSize(res)

/** The drawable drawn into a bitmap of its own size (core-ktx's toBitmap). */
fun Drawable.toBitmap(): Bitmap = drawableToBitmap()

/** The bitmap's dominant colour (ColorUtils.dominantColor). */
fun Bitmap.dominantColor(): Int = ColorUtils.dominantColor(this)

/** kotlinx's withContext, as the wallpaper files import it. */
suspend fun <T> withContext(context: CoroutineContext, block: suspend kotlinx.coroutines.CoroutineScope.() -> T): T =
    kotlinx.coroutines.withContext(context, block)

/** The Koin scope of an Android component (koin-android's ComponentCallbacks.getKoin()), its root scope. */
@OptIn(KoinInternalApi::class)
fun componentScope(callbacks: ComponentCallbacks): Scope = callbacks.getKoin().scopeRegistry.rootScope

/**
 * The colour of a wallpaper tile's name: the wallpaper's dominant colour made lighter until the text reads on a
 * background of that colour (contrast 4.5, ColorUtils.adjustChroma); [adjusted] after [adjust].
 */
class ChromaAdjuster(val color: Int) {
    var adjusted: Int = color
        private set

    fun adjust() {
        adjusted = ColorUtils.adjustChroma(color, color, 4.5)
    }
}

/** The window's edge-to-edge switch on Android 11 and later (core's WindowCompat). */
typealias Api30WindowInsets = WindowCompat

/** The window's edge-to-edge switch before Android 11 (core's WindowCompat, which takes both paths). */
typealias LegacyWindowInsets = WindowCompat

/** The wallpaper screen's system bars: [barController] sets their light or dark icons. */
class SystemBarsController(window: Window, view: View) {
    val barController = BarController(WindowInsetsControllerCompat(window, view))

    /**
     * The bars' light-icon flags as the screen wants them; the system may reset them while the window is not
     * focused (a dialog, the notification shade), so they are set again when the focus comes back.
     */
    class BarController(private val controller: WindowInsetsControllerCompat) {
        private var unfocused = false

        var isLightNavigationBar: Boolean = controller.isAppearanceLightNavigationBars
            set(value) {
                field = value
                controller.isAppearanceLightNavigationBars = value
            }

        var isLightStatusBar: Boolean = controller.isAppearanceLightStatusBars
            set(value) {
                field = value
                controller.isAppearanceLightStatusBars = value
            }

        fun onWindowUnfocus() {
            unfocused = true
        }

        fun onWindowFocus() {
            if (unfocused) {
                unfocused = false
                controller.isAppearanceLightNavigationBars = isLightNavigationBar
                controller.isAppearanceLightStatusBars = isLightStatusBar
            }
        }
    }
}

/** Where a view grows from and to: the bounds of both in the parent's coordinates and the start scale. */
class RectTriple(@JvmField val from: RectF, @JvmField val to: RectF, @JvmField val scale: Float)

/**
 * The expanded wallpaper's animation between a tile's thumbnail and the full view: the thumbnail's bounds moved
 * into the expanded view's parent, the expanded view's own bounds, and the scale at which the expanded view
 * covers the thumbnail (the larger of the width and height ratios, so it crops like the thumbnail does).
 */
object ExpandAnimator {
    @JvmStatic
    fun computeBounds(thumbnail: View, expanded: View): RectTriple {
        val thumbOnScreen = IntArray(2).also { thumbnail.getLocationInWindow(it) }
        val parent = expanded.parent as View
        val parentOnScreen = IntArray(2).also { parent.getLocationInWindow(it) }
        val left = (thumbOnScreen[0] - parentOnScreen[0]).toFloat()
        val top = (thumbOnScreen[1] - parentOnScreen[1]).toFloat()
        val from = RectF(left, top, left + thumbnail.width, top + thumbnail.height)
        val to = RectF(
            expanded.left.toFloat(), expanded.top.toFloat(), expanded.right.toFloat(), expanded.bottom.toFloat(),
        )
        val scale = if (to.width() <= 0f || to.height() <= 0f) 1f
        else maxOf(from.width() / to.width(), from.height() / to.height())
        return RectTriple(from, to, scale)
    }

    @JvmStatic
    fun calculate(thumbnail: View, expanded: View): RectTriple = computeBounds(thumbnail, expanded)
}

/** How the expanded wallpaper fills its view once it is back in place. */
enum class ScaleMode(val scaleType: ImageView.ScaleType) {
    CROP(ImageView.ScaleType.CENTER_CROP),
}

/** The expanded wallpaper's large button: sets the shown wallpaper (WallpaperApplyTask), the buttons hidden meanwhile. */
class LargeFabClickListener(private val activity: WallpaperCollectionActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        val info = activity.selectedWallpaperInfo ?: return
        activity.largeFab.hide()
        activity.smallFab.hide()
        activity.lifecycleScope.launch {
            WallpaperApplyTask(activity, info, WallpaperManager.getInstance(activity)).invoke()
        }
    }
}

/** The wallpaper screen's other buttons by their number: 1, the expanded wallpaper's small button, closes it as back does. */
class FabClickListener(private val id: Int, private val activity: WallpaperCollectionActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        when (id) {
            1 -> activity.onBackPressedDispatcher.onBackPressed()
        }
    }
}

/** Shows the progress bar (posted to it from the wallpaper task). */
class ProgressShowRunnable(private val progressBar: ContentLoadingProgressBar) : Runnable {
    override fun run() = progressBar.show()
}

/** Hides the progress bar (posted to it from the wallpaper task). */
class ProgressHideRunnable(private val progressBar: ContentLoadingProgressBar) : Runnable {
    override fun run() = progressBar.hide()
}

/** Sets a wallpaper on the screens the location sheet's item names: 1 home screen, 2 lock screen, 3 both. */
object WallpaperWriter {
    fun setStream(manager: WallpaperManager, stream: InputStream, location: Int) {
        val which = when (location) {
            2 -> WallpaperManager.FLAG_LOCK
            3 -> WallpaperManager.FLAG_SYSTEM or WallpaperManager.FLAG_LOCK
            else -> WallpaperManager.FLAG_SYSTEM
        }
        stream.use { manager.setStream(it, null, true, which) }
    }
}

/** The image loader's disk cache, where the full wallpaper that was shown is kept (`ActivityLauncher.forActivity(a).delegate`). */
val coil.ImageLoader.delegate: DiskCache? get() = diskCache

/** The cached file of a wallpaper by its path (the request's disk cache key). */
fun DiskCache.getWallpaper(path: String?): DiskCache.Snapshot? = path?.let { get(it) }

/** The cached file's path. */
val DiskCache.Snapshot.filePath: okio.Path get() = data
