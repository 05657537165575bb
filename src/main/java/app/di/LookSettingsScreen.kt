package app.di

import android.content.SharedPreferences
import android.content.res.Configuration
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.transition.TransitionManager
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.di.ModelApi as IconPackStore
import dralalio.launcher.R
import dralalio.launcher.ui.RoundedImageView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.ItemInfo

internal class LookSettingsScreen(
    request: ScreenRequest,
    screenFactory: ScreenFactory.ChildEvent,
    val preferences: SharedPreferences,
    val iconPackStore: IconPackStore,
    val settingsHost: ClockSource2,
    val iconShapeSource: CacheStore4,
    val coroutineScopeHolder: CoroutineScopeHolder,
    val iconSizeProvider: ActivityInfoResolver,
    val themeSettings: PageLoader
) : ScreenFactory(request, screenFactory, R.layout.settings_screen_look, false, 8),
    FeedChangeSource,
    SharedPreferences.OnSharedPreferenceChangeListener {

    val previewBackground = container.findViewById<RoundedImageView>(R.id.hsi_preview_background)
    val previewContainer = container.findViewById<FrameLayout>(R.id.hsi_preview_container).findViewById<ViewGroup>(R.id.hsi_preview)
    var currentIconPack: AppShortcutItem? = null

    var wallpaperDrawable: Drawable? = null

    init {
        iconPackStore.addListener(this)
        preferences.registerOnSharedPreferenceChangeListener(this)

        coroutineScope.launch {
            performRefresh(request, screenFactory)
        }

        request.getActivity().lifecycleScope.launch {
            withContext(Dispatchers.Default) {
                currentIconPack = iconPackStore.getLauncherActivityInfo()?.let {
                    iconPackStore.getItemAt(it.id, true)
                }
            }
            currentIconPack?.let { coroutineScope.launch { applyIconPack(it) } }
        }
    }

    // The page is built with the current font; each later font change shows it again, so its texts
    // take the new font (the font service replays the current set first)
    suspend fun performRefresh(request: ScreenRequest, screenFactory: ScreenFactory.ChildEvent) {
        settingsHost.getFontState().drop(1).collect(RefreshCallback(request, screenFactory))
    }

    // The preview's icon: the launcher's own row drawn with the current icon pack, as the icon
    // cache draws an app's icon (the first commit's AppIconUpdater); then the preview is bound again
    suspend fun applyIconPack(item: AppShortcutItem) = AppIconUpdater(this, item).run()

    fun updatePreview() {
        val iconPack = currentIconPack ?: return

        val previewThemeId = themeSettings.getBaseHomeThemeRes()

        // Wrap context with configuration override
        val previewContext = ContextThemeWrapper(host, previewThemeId)
        val config = Configuration().apply {
            val requestedNightMode = if (themeSettings.nightModeOverride == true) {
                Configuration.UI_MODE_NIGHT_YES
            } else {
                Configuration.UI_MODE_NIGHT_NO
            }
            setTo(host.resources.configuration)
            uiMode = requestedNightMode or (uiMode and Configuration.UI_MODE_NIGHT_MASK.inv())
        }
        previewContext.applyOverrideConfiguration(config)

        // Themed background for the preview
        val clippedBitmapDrawable = ContextCompat.getDrawable(previewContext, R.drawable.hsi_preview_background)
        previewBackground.setImageDrawable(clippedBitmapDrawable)

        val viewHolder = IconHeaderViewHolder(NoOpTransitionListener(), previewContainer, true, true)

        TransitionManager.beginDelayedTransition(previewContainer)

        val drawableItemBinder = DrawableItemBinder(iconPack, wallpaperDrawable).apply {
            setMarked(preferences.getBoolean("dralalio.launcher.key.HIDE_DESKTOP_LABELS", false))
        }
        drawableItemBinder.onBind(viewHolder)

        val defaultTextColor = ThemeUtils.getThemeColor(previewContext, R.attr.onWallpaperColor)
        viewHolder.headerTextView.apply {
            setTextColor(defaultTextColor)
            setShadowLayer(
                ThemeUtils.getThemeDimension(previewContext, android.R.attr.shadowRadius),
                ThemeUtils.getThemeDimension(previewContext, android.R.attr.shadowDx),
                ThemeUtils.getThemeDimension(previewContext, android.R.attr.shadowDy),
                ThemeUtils.getThemeColor(previewContext, R.attr.shadowColorOnWallpaper)
            )
        }
    }

    override fun onDestroy() {
        iconPackStore.removeListener(this)
        preferences.unregisterOnSharedPreferenceChangeListener(this)
        super.onDestroy()
    }

    override fun onSharedPreferenceChanged(prefs: SharedPreferences?, key: String?) {
        when (key) {
            "dralalio.launcher.key.ICON_SIZE_PERCENTAGE",
            "dralalio.launcher.key.HIDE_DESKTOP_LABELS",
            "dralalio.launcher.key.DARK_TEXT_MODE" -> coroutineScope.launch { updatePreview() }

            "dralalio.launcher.key.ICON_PACK_PACKAGE",
            "dralalio.launcher.key.ICON_SHAPE" -> {
                coroutineScope.launch {
                    currentIconPack?.let { coroutineScope.launch { applyIconPack(it) } }
                }
            }
        }
    }

    override fun onItemsChanged(added: Set<ItemInfo>, removed: Set<ItemInfo>, modified: Set<ItemInfo>) {
        updatePreview()
    }

    // The preview's icon row stands in no list: nothing to click, move, swipe or expand
    class NoOpTransitionListener : ItemMoveCallbacks {
        override fun bindClickListener(holder: ItemViewHolder, root: View) {}
        override fun bindLongClickListener(holder: ItemViewHolder, root: View) {}
        override fun getItem(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder): ListItem? = null
        override fun canExpand(item: ListItem): Boolean = false
        override fun onItemMove(fromPos: Int, toPos: Int): Boolean = false
        override fun onItemsChanged() = Unit
        override fun removeItem(holder: ItemViewHolder, direction: Int): Boolean = false
        override fun dismissPopups() = Unit
    }

    class RefreshCallback<T>(
        private val request: ScreenRequest,
        private val screenFactory: ScreenFactory.ChildEvent
    ) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            request.showScreen(screenFactory)
        }
    }
}
