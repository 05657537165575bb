/*
 * Shows a list of wallpapers read from a remote JSON manifest and manages an expanded full-size
 * preview of one of them. onCreate inflates the layout, makes the window draw behind the system
 * bars, and wires up the views, layout manager, adapter, click listeners and a back-press handler.
 * It then starts loadWallpapers in the lifecycle scope. loadWallpapers fetches the manifest on the
 * IO dispatcher and submits the entries to the adapter, or closes the activity when the server
 * can't be reached. collapseExpandedWallpaper animates the preview back toward wallpaperThumbnail,
 * a field this class reads but never assigns.
 */
package dralalio.launcher.theming.wallpapers

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.WallpaperManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.widget.ContentLoadingProgressBar
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.di.Api30WindowInsets
import common.ApiClient
import app.di.BuildFlags
import app.di.ExpandAnimator
import app.di.FabClickListener
import common.HttpCall
import app.di.HttpRequest
import app.di.LargeFabClickListener
import app.di.LegacyWindowInsets
import app.di.PlanType
import app.di.ScaleMode
import app.di.SheetState
import app.di.SystemBarsController
import common.WallpaperExpandListener
import app.di.WallpaperInsetsListener
import dralalio.launcher.R
import dralalio.launcher.ui.LauncherBaseActivity
import dralalio.launcher.ui.RubberBandLayout
import dralalio.launcher.util.ServerConnectionException
import com.google.android.material.floatingactionbutton.FloatingActionButton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WallpaperCollectionActivity : LauncherBaseActivity() {
    lateinit var rootContainer: ViewGroup
    lateinit var recyclerView: RecyclerView
    /**
     * Alias for recyclerView: reads and writes go to that same lateinit field, so assigning it in
     * onCreate initializes recyclerView.
     */
    var wallpaperRecyclerView: RecyclerView get() = recyclerView; set(value) { recyclerView = value }
    lateinit var wallpaperAdapter: WallpaperCollectionAdapter
    lateinit var progressBar: ContentLoadingProgressBar
    lateinit var expandedWallpaper: ImageView
    var expandedWallpaperView: ImageView get() = expandedWallpaper; set(value) { expandedWallpaper = value }
    lateinit var rubberBandLayout: RubberBandLayout
    lateinit var headerTextView: TextView
    lateinit var largeFab: FloatingActionButton
    lateinit var smallFab: FloatingActionButton
    lateinit var bottomSheetController: SheetState
    lateinit var systemBarsController: SystemBarsController

    /**
     * Built by WallpaperCollectionDependency(this) on first access, which happens inside
     * withContext(Dispatchers.IO), so construction runs off the main thread. SYNCHRONIZED
     * guarantees a single instance.
     */
    private val jsonClient: ApiClient by lazy(LazyThreadSafetyMode.SYNCHRONIZED, WallpaperCollectionDependency(this))
    private val wallpaperManager by lazy {
        ContextCompat.getSystemService(this, WallpaperManager::class.java)
    }
    /**
     * When null, collapsing has no view to animate toward, so the preview is simply hidden.
     */
    @JvmField var wallpaperThumbnail: ImageView? = null
    var wallpaperThumbnailImageView: ImageView? get() = wallpaperThumbnail; set(value) { wallpaperThumbnail = value }
    @JvmField var currentWallpaper: WallpaperInfo? = null
    var selectedWallpaperInfo: WallpaperInfo? get() = currentWallpaper; set(value) { currentWallpaper = value }

    /**
     * Captured once in onCreate and written back to both bars each time the preview collapses.
     */
    private var lightNavigationBar = false

    override fun getPlanType(): PlanType = PlanType.WALLPAPERS

    fun contentRoot(): ViewGroup = rootContainer

    override fun getRoot(): ViewGroup = contentRoot()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme and overlay must be set before setContentView so the inflated views resolve
        // their attributes from them. Passing true makes the overlay's values override the base
        // theme.
        setTheme(shortcutStore.currentTheme())
        theme.applyStyle(R.style.WallpapersThemeOverlay, true)
        setContentView(R.layout.wallpapers_activity)
        rootContainer = findViewById(R.id.root_view)

        val window = window
        // Both branches turn off fitting system windows, so the root view receives raw insets
        // through WallpaperInsetsListener below.
        if (Build.VERSION.SDK_INT >= 30) {
            Api30WindowInsets.setDecorFitsSystemWindows(window, false)
        } else {
            LegacyWindowInsets.setDecorFitsSystemWindows(window, false)
        }
        systemBarsController = SystemBarsController(window, window.decorView)

        // True only when BuildFlags.supported is set and the decor view already has the
        // light-status-bar bit at this point. Masking with the flag and comparing against it tests
        // that single bit.
        @Suppress("DEPRECATION")
        lightNavigationBar = BuildFlags.supported && (
            (window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) == View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            )

        rubberBandLayout = findViewById(R.id.rubber_band_layout)
        headerTextView = findViewById(R.id.header_text_view)
        wallpaperRecyclerView = findViewById(R.id.recycler_view)
        progressBar = findViewById(R.id.progress_bar)
        expandedWallpaperView = findViewById(R.id.wallpaper_expanded)
        largeFab = findViewById(R.id.large_fab)
        smallFab = findViewById(R.id.small_fab)

        ViewCompat.setOnApplyWindowInsetsListener(contentRoot(), WallpaperInsetsListener(this))

        wallpaperRecyclerView.layoutManager =
            WallpaperLayoutManager(this, rubberBandLayout)
        wallpaperAdapter = WallpaperCollectionAdapter(this)
        wallpaperRecyclerView.adapter = wallpaperAdapter

        largeFab.setOnClickListener(LargeFabClickListener(this))
        smallFab.setOnClickListener(FabClickListener(1, this))

        // Back press collapses the expanded wallpaper
        val bottomSheetController = SheetState {
            collapseExpandedWallpaper()
        }
        SheetRegistry.register(this, bottomSheetController)
        this.bottomSheetController = bottomSheetController

        // Because lifecycleScope is used, the fetch is cancelled if the activity is destroyed.
        // Both result handlers run back on the main thread.
        lifecycleScope.launch {
            loadWallpapers()
        }
    }

    /**
     * Only ServerConnectionException becomes a failed Result. Any other exception thrown by fetch,
     * including cancellation, propagates out of the coroutine.
     */
    private suspend fun fetchManifest(): Result<WallpaperCollectionManifest> = try {
        val manifest = withContext(Dispatchers.IO) {
            val request = HttpRequest.Builder().apply {
                scheme("https")
                host("wallpapers.vendor.example")
                path("manifest.json")
            }.build()
            val call = HttpCall.Builder().apply {
                url = request
            }.build()
            jsonClient.fetch(call, WallpaperCollectionManifest.serializer())
        }
        Result.success(manifest)
    } catch (e: ServerConnectionException) {
        Result.failure(e)
    }

    private fun collapseExpandedWallpaper() {
        largeFab.hide()
        smallFab.hide()
        // isEnabled is cleared here, and this class never sets it back to true.
        bottomSheetController.isEnabled = false
        systemBarsController.barController.isLightNavigationBar = lightNavigationBar
        systemBarsController.barController.isLightStatusBar = lightNavigationBar
        wallpaperThumbnailImageView?.let {
            val expanded = expandedWallpaperView
            // The X and Y animators move the preview to result.from's top-left corner, and both
            // scale axes shrink by result.scale. result.to and ScaleMode.CROP are passed to the
            // listener.
            val result = ExpandAnimator.calculate(it, expanded)
            val AnimatorSet = AnimatorSet().apply {
                // The four animators play together as one set and share the decelerate
                // interpolator and the 250 ms duration.
                play(
                    ObjectAnimator.ofFloat(expanded, View.X, result.from.left)
                ).apply {
                    with(ObjectAnimator.ofFloat(expanded, View.Y, result.from.top))
                    with(ObjectAnimator.ofFloat(expanded, View.SCALE_X, result.scale.toFloat()))
                    with(ObjectAnimator.ofFloat(expanded, View.SCALE_Y, result.scale.toFloat()))
                }
                addListener(
                    WallpaperExpandListener(expanded, result.to, ScaleMode.CROP)
                )
                interpolator = DecelerateInterpolator()
                duration = 250L
            }
            AnimatorSet.start()
        } ?: run {
            // With no thumbnail, the preview disappears instantly without any animation.
            expandedWallpaperView.visibility = View.INVISIBLE
        }
    }

    companion object {
        /**
         * Declared as an extension inside the companion object, so it can use the activity's
         * private members such as fetchManifest. The progress bar is hidden on both the success
         * and failure paths.
         */
        private suspend fun WallpaperCollectionActivity.loadWallpapers() {
            progressBar.show()
            val manifestResult = fetchManifest()
            manifestResult.onSuccess { manifest ->
                val wallpapers = manifest.wallpapers.map { WallpaperJsonInfo ->
                    WallpaperCollectionAdapter.WallpaperItem(WallpaperJsonInfo)
                }
                progressBar.hide()
                wallpaperAdapter.submitList(wallpapers)
            }
            manifestResult.onFailure {
                progressBar.hide()
                // On failure the activity closes without showing an error.
                finish()
            }
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Forwards every focus change to the bar controller, so it hears about both gaining and
        // losing focus.
        if (hasFocus) {
            systemBarsController.barController.onWindowFocus()
        } else {
            systemBarsController.barController.onWindowUnfocus()
        }
    }
}
