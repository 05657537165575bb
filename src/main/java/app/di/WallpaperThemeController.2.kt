/*
 * Keeps the launcher's wallpaper-derived colour palette and its light and dark choices in step
 * with the wallpaper and the user's preferences, and maps them to theme style resources. At
 * construction it rebuilds the palette from stored preferences and applies the stored background
 * and text modes. It then registers for preference, image-loader, analytics and (when the build
 * flag allows) wallpaper-colour callbacks, and re-checks the wallpaper on the IO dispatcher. Every
 * colour change funnels into updateWallpaperState, which compares a freshly synced palette with
 * the stored one, persists what differs, updates the state flow and LiveData, notifies observers
 * and may recreate activities. The theme getters combine the Material You flag, the palette's
 * fallback colour family and the dark-text and black choices through ThemeStyleResolver to pick a
 * style.
 */
package app.di

import android.app.WallpaperColors
import android.app.WallpaperManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Point
import android.os.IBinder
import android.view.ContextThemeWrapper
import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.app.ActivityCompat
import androidx.core.content.edit
import dralalio.launcher.R
import dralalio.launcher.dialog.DialogHost
import dralalio.launcher.ui.HomeActivity
import dralalio.launcher.ui.LauncherBaseActivity
import dralalio.launcher.util.ActivityLaunchFailedException
import dralalio.launcher.util.SwitchCaseException
import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.core.component.KoinComponent
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

/**
 * imageLoader and analytics are used only in init, to register this object as a listener, and are
 * not kept as fields.
 */
class WallpaperThemeController(
    private val scope: CoroutineScope,
    private val context: Context,
    val preferences: SharedPreferences,
    private val launcherController: AppLifecycle,
    private val wallpaperSource: NetworkClient,
    imageLoader: ImageLoader,
    analytics: AnalyticsTracker
) : PageLoader, AnalyticsTracker.LifecycleCompanion, ImageLoader.Listener, SharedPreferences.OnSharedPreferenceChangeListener, KoinComponent {
    /**
     * Observers are told PageRefreshAction after each palette change, ClearCacheAction when the
     * night override flips, and DismissAction after each text mode update.
     */
    override val observers: SuspendList<PageLoader.LauncherPage> =
        SuspendList()
    /**
     * After construction only updateWallpaperState writes this flow, and currentPalette and
     * mediaEmptyColor read its value.
     */
    override val wallpaperPalette: MutableStateFlow<TintSpec>
    /**
     * Read once at construction; onSharedPreferenceChanged handles only the shift key, so a later
     * change to this preference does not reach this field.
     */
    override val useMaterialYouColors: Boolean
    /**
     * Changed only by applyBackgroundMode, which also writes it to preferences.
     */
    override var useBlackAsDarkTheme: Boolean
        private set
    /**
     * Set by updateDarkTextMode; in text mode 0 it copies the stored wallpaper dark-text flag.
     */
    override var darkText: Boolean = false
        private set
    private val wallpaperManager: WallpaperManager
    /**
     * Kept in step with its preference by onSharedPreferenceChanged and read by
     * updateWallpaperOffsets.
     */
    private var shiftWallpaper: Boolean
    /**
     * Stays null until setNightModeOverride is first called; null means there is no override, and
     * createThemedContext then leaves the configuration alone.
     */
    private var nightModeState: AtomicBoolean? = null
    private val themeStyles: ThemeStyleResolver
    /**
     * Mirrors wallpaperPalette for LiveData observers; updateWallpaperState updates it with
     * postValue, so it can be written from a background thread.
     */
    private val mediaEmptyColorData: MutableLiveData<TintSpec>
    /**
     * Its listener, when set, is called at the end of each updateDarkTextMode.
     */
    private val themeHost = PageLoader.ThemeHost()

    override val currentPalette: TintSpec
        get() = wallpaperPalette.value

    /**
     * For example, mode 2 with black enabled yields the dark label and the black-theme label
     * joined by R.string.concatenation_dot.
     */
    override val backgroundModeSummary: CharSequence
        get() {
            val backgroundMode = preferences.getInt(PREF_DARK_BACKGROUND_MODE, 0)
            val summary: CharSequence =
                backgroundModeLabel(backgroundMode)
            return if (useBlackAsDarkTheme)
                context.getString(
                    R.string.concatenation_dot, summary, context.getText(
                        R.string.pref_use_black_as_dark_theme
                    )
                )
            else
                summary
        }

    /**
     * Only automatic mode 0 appends the resolved colour, e.g. mode 0 with darkText true gives the
     * automatic label joined to the dark label; modes 1 and 2 return the bare label.
     */
    override val textColorSummary: CharSequence
        get() {
            val textMode = preferences.getInt(PREF_DARK_TEXT_MODE, 0)
            val summary: CharSequence =
                textColorLabel(textMode)
            if (textMode != 0)
                return summary
            val stringRes =
                if (darkText) R.string.text_color_dark else R.string.text_color_light
            return context.getString(R.string.concatenation_dot, summary, context.getString(stringRes))
        }

    /**
     * The order is fixed: mediaEmptyColorData copies wallpaperPalette's value, so the flow must
     * exist first, and ThemeStyleResolver is handed this object only after the other fields are
     * assigned.
     */
    init {
        this.wallpaperPalette = MutableStateFlow(determineInitialWallpaperPalette())
        this.mediaEmptyColorData = MutableLiveData(wallpaperPalette.value)
        this.useMaterialYouColors = preferences.getBoolean(PREF_USE_MATERIAL_YOU_COLORS, true)
        this.useBlackAsDarkTheme = preferences.getBoolean(PREF_USE_BLACK_AS_DARK_THEME, false)
        this.wallpaperManager = WallpaperManager.getInstance(context)
        this.shiftWallpaper = preferences.getBoolean(PREF_SHIFT_WALLPAPER, false)
        this.themeStyles = ThemeStyleResolver(this)

        // The stored background mode is applied to AppCompatDelegate and darkText is computed
        // before any listener is registered.
        updateBackgroundModeState()
        updateDarkTextMode(preferences.getInt(PREF_DARK_TEXT_MODE, 0))

        // Registration follows the field assignments, so any callback arriving from here on reads
        // initialised fields.
        preferences.registerOnSharedPreferenceChangeListener(this)
        imageLoader.addListener(this)
        analytics.listeners.addItem(this)

        // Without this listener, wallpaper changes arrive as broadcasts through
        // onWallpaperBroadcast, which requires the flag to be off.
        if (BuildFlags.wallpaperColorsEnabled)
            wallpaperManager.addOnColorsChangedListener(WallpaperColorListener(this), Handler(Looper.getMainLooper()))

        // The wallpaper colours are read away from the thread running init.
        scope.launch(Dispatchers.IO) {
            initializeAsync()
        }

        // This only launches an update in scope, with no colours, forceRefresh false and the
        // boot-state result as ignoreSystemDark; it does not wait for it.
        onWallpaperColorsChanged(false, LauncherBootstrap.checkBootState(preferences))
    }

    // The wallpaper's own colours are a binder call: read once at the start, off the main thread, and
    // checked against the stored palette (as a colours-changed callback would be)
    private suspend fun initializeAsync() {
        if (!BuildFlags.wallpaperColorsEnabled)
            return
        // When the system reports no colours for the system wallpaper, the palette loaded from
        // preferences stays as it is.
        val colors = wallpaperManager.getWallpaperColors(WallpaperManager.FLAG_SYSTEM) ?: return
        updateWallpaperState(false, LauncherBootstrap.checkBootState(preferences), colors)
    }

    /**
     * Chooses among three paths: no stored primary colour gives the default palette; stored title,
     * body and background colours rebuild the palette directly; otherwise it is derived from the
     * primary colour and the stored dark flags and then saved, so the next start takes the direct
     * path. A stored 0 counts as missing for each checked colour.
     */
    private fun determineInitialWallpaperPalette(): TintSpec {
        val primary = preferences.getInt(PREF_WALLPAPER_PRIMARY_COLOR, 0)
        if (primary == 0)
            return TintSpec.fromDefault(context)

        val title = preferences.getInt(PREF_WALLPAPER_PRIMARY_TITLE_TEXT_COLOR, 0)
        val body = preferences.getInt(PREF_WALLPAPER_PRIMARY_BODY_TEXT_COLOR, 0)
        val bg = preferences.getInt(PREF_WALLPAPER_COLOR_PRIMARY_BACKGROUND, 0)
        val large = preferences.getInt(PREF_WALLPAPER_COLOR_PRIMARY_LARGE_SURFACE, 0)
        val fallback = preferences.getInt(PREF_WALLPAPER_MATERIAL_YOU_FALLBACK_COLOR_FAMILY, 0)

        // The large-surface and fallback values are not checked, so 0 is accepted for them.
        if (title != 0 && body != 0 && bg != 0)
            return TintSpec(primary, title, body, bg, large, fallback)

        val darkText = preferences.getBoolean(PREF_WALLPAPER_DARK_TEXT, false)
        val darkBackground =
            preferences.getBoolean(PREF_WALLPAPER_DARK_BACKGROUND, false)
        // Dark background sets value 2 and dark text value 1, e.g. a dark background with light
        // text gives 2, and both give 3.
        val flags = (if (darkBackground) 2 else 0) or (if (darkText) 1 else 0)
        // When no palette can be derived the default is returned and nothing is saved.
        val spec = TintSpec.fromWallpaper(context, primary, flags)
            ?: return TintSpec.fromDefault(context)

        // The KTX edit block applies asynchronously by default.
        preferences.edit {
            spec.saveTo(this)
        }
        return spec
    }

    /**
     * Always the same value as currentPalette at the time of the call.
     */
    override fun mediaEmptyColor(): TintSpec = currentPalette

    override fun getMediaEmptyColorData(): LiveData<TintSpec> = mediaEmptyColorData

    /**
     * Returns before the update runs; it lets non-suspending callers such as listeners, broadcasts
     * and init start a sync.
     */
    override fun onWallpaperColorsChanged(forceRefresh: Boolean, ignoreSystemDark: Boolean, colors: WallpaperColors?) {
        scope.launch {
            updateWallpaperState(forceRefresh, ignoreSystemDark, colors)
        }
    }

    /**
     * Forces a resync with no supplied colours and without ignoring the system dark state.
     */
    override suspend fun refreshWallpaper() {
        updateWallpaperState(true, false, null)
    }

    /**
     * Does nothing when the sync yields no result or when neither the palette nor the two stored
     * dark flags differ from the sync's output. Otherwise it persists, applies the modes,
     * publishes the palette, refreshes observers and may recreate activities, in that order.
     */
    override suspend fun updateWallpaperState(
        forceRefresh: Boolean,
        ignoreSystemDark: Boolean,
        colors: WallpaperColors?
    ) {
        // A null result means there is nothing to apply, so the method returns with all state
        // untouched.
        val output = WallpaperColorSync(wallpaperManager, forceRefresh, colors, wallpaperSource.paletteReferenceColor, wallpaperSource.context)
            .syncWallpaperPalette()
            ?: return
        // The palette is compared with the in-memory value, while the two flags are compared with
        // their stored preferences.
        val wallpaperPaletteChanged = currentPalette != output.colorPalette
        val darkBackgroundChanged =
            preferences.getBoolean(PREF_WALLPAPER_DARK_BACKGROUND, false) != output.isBackgroundDark
        val darkTextChanged =
            preferences.getBoolean(PREF_WALLPAPER_DARK_TEXT, false) != output.isTextDark

        if (!wallpaperPaletteChanged && !darkBackgroundChanged && !darkTextChanged)
            return

        // True only when Material You is unavailable and the system dark state is not ignored.
        val needsConfigRefresh = !BuildFlags.materialYouAvailable && !ignoreSystemDark

        // True exactly when ignoreSystemDark is false and either needsConfigRefresh or
        // darkTextChanged holds; e.g. with Material You available, ignoreSystemDark false and only
        // the text flag changed, it is true and the home activity is recreated.
        val backgroundModeState = if (needsConfigRefresh || darkTextChanged)
            !ignoreSystemDark
        else
            false

        // Because needsConfigRefresh implies ignoreSystemDark is false, this always equals
        // backgroundModeState.
        val useSynchronousPersist = if (needsConfigRefresh || backgroundModeState)
            true
        else
            false

        // The palette is saved whenever anything changed, even when only a dark flag differs.
        val editor = preferences.edit()
        output.colorPalette.saveTo(editor)
        if (darkBackgroundChanged)
            editor.putBoolean(PREF_WALLPAPER_DARK_BACKGROUND, output.isBackgroundDark)
        if (darkTextChanged)
            editor.putBoolean(PREF_WALLPAPER_DARK_TEXT, output.isTextDark)

        // commit writes to disk before returning; apply writes in the background.
        if (useSynchronousPersist)
            editor.commit()
        else
            editor.apply()

        // Both mode updates read their flags back from preferences, so they run after the editor
        // has been committed or applied.
        if (darkBackgroundChanged)
            updateBackgroundModeState()
        if (darkTextChanged)
            updateDarkTextMode(preferences.getInt(PREF_DARK_TEXT_MODE, 0))

        // The flow and the LiveData are updated only when the palette itself differs.
        if (wallpaperPalette.value != output.colorPalette) {
            wallpaperPalette.value = output.colorPalette
            mediaEmptyColorData.postValue(output.colorPalette)
        }

        // Every observer is refreshed whenever any of the three values changed.
        observers.forEach(PageRefreshAction)

        if (backgroundModeState)
            launcherController.recreateHomeActivity(scope)

        // Whenever needsConfigRefresh is true, backgroundModeState is true too, so by this point
        // the home activity has already been recreated.
        if (!needsConfigRefresh)
            return

        // Only a current activity that is not the home activity is restarted here.
        val activity = launcherController.waitForActivity().get() as LauncherBaseActivity?
        if (activity != null && activity !is HomeActivity)
            activity.restartActivity()
    }

    /**
     * Keys other than the shift-wallpaper key, and a null key, are ignored.
     */
    override fun onSharedPreferenceChanged(prefs: SharedPreferences, key: String?) {
        when (key) {
            PREF_SHIFT_WALLPAPER -> shiftWallpaper =
                    prefs.getBoolean(PREF_SHIFT_WALLPAPER, false)
        }
    }

    /**
     * Null while no override has been set.
     */
    override val nightModeOverride: Boolean?
        get() = nightModeState?.get()

    /** The home activity is made again in the new text colour (ColorModeCallback, after a mode change). */
    fun refreshLauncher() = launcherController.recreateHomeActivity(scope)

    /**
     * The dialog starts from the stored text mode and receives this object.
     */
    override fun registerDarkTextMode(dialog: DialogHost) {
        dialog.launch(WallpaperColorModeInit(
            preferences.getInt(PREF_DARK_TEXT_MODE, 0),
            this
        ))
    }

    /**
     * Suspends until the dialog yields a selection, which may hold -1 alongside one background
     * mode.
     */
    override suspend fun applyBackgroundMode(dialog: DialogHost, activity: LauncherBaseActivity) {
        val previousMode = preferences.getInt(PREF_DARK_BACKGROUND_MODE, 0)
        val action = dialog.collectState<Int>(
            ColorModeDialogAction(
                previousMode,
                this
            ))
        // -1 in the selection stands for the "black as dark theme" option
        val currentState = action.contains(-1)
        // Activities are recreated only while night mode is active; in light mode the new black
        // choice is just stored.
        val lastState = useBlackAsDarkTheme
        if (lastState != currentState) {
            if (lastState != currentState) {
                useBlackAsDarkTheme = currentState
                PreferenceUtils.saveBoolean(
                    preferences, PREF_USE_BLACK_AS_DARK_THEME, currentState
                )
            }
            if (ThemeUtils.isNightModeActive(activity)) {
                launcherController.recreateHomeActivity(scope)
                ActivityCompat.recreate(activity)
            }
        }
        // The selection must hold a mode other than -1, otherwise first throws
        // NoSuchElementException.
        val selectedMode = action.first {
            it != -1
        }
        // The mode is saved and applied to AppCompatDelegate only when it changed.
        if (previousMode != selectedMode) {
            preferences.edit {
                putInt(PREF_DARK_BACKGROUND_MODE, selectedMode)
            }
            updateBackgroundModeState()
        }
    }

    // The broadcasts the app's receiver hears: the wallpaper's are handled here
    override fun onReceive(intent: Intent, action: String) = onWallpaperBroadcast(intent, action)

    // The system state (the locales, the OS version) changed: the palette the system extracts may differ
    override suspend fun onStateChanged() = refreshWallpaper()

    /**
     * Both actions trigger a forced refresh; check throws IllegalStateException if such a
     * broadcast arrives while the wallpaper-colours flag is on.
     */
    override fun onWallpaperBroadcast(intent: Intent?, action: String?) {
        if (action == ACTION_WALLPAPER_CHANGED || action == ACTION_ARTWORK_CHANGED) {
            check(!BuildFlags.wallpaperColorsEnabled)
            onWallpaperColorsChanged(true)
        }
    }

    /**
     * Builds without the restriction flag treat setting a wallpaper as allowed; when it is not
     * allowed a notice is shown and nothing is launched.
     */
    override fun openWallpaperPicker(view: View) {
        val wallpaperSetRestricted =
            if (BuildFlags.wallpaperSetRestricted) wallpaperManager.isSetWallpaperAllowed else true
        val unavailable = !wallpaperSetRestricted
        if (unavailable) {
            DatabaseLog.showWallpaperUnavailable(context)
            return
        }
        // The offset extra is 1 under right-to-left layout and 0 otherwise.
        val intent = Intent(Intent.ACTION_SET_WALLPAPER).apply {
            putExtra("com.android.launcher3.WALLPAPER_OFFSET", if (RtlDirection.isRtl) 1 else 0)
            putExtra("com.android.launcher3.WALLPAPER_FLAVOR", "focus_wallpaper")
        }
        // A missing or disabled package gives false, so the targeted launch is skipped.
        val useGoogleWallpaper =
            try {
                PackageQueries.getPackageInfo(context.packageManager, "com.google.android.apps.wallpaper")?.applicationInfo?.enabled == true
            } catch (e: PackageManager.NameNotFoundException) {
                false
            }
        // A false return is turned into ActivityLaunchFailedException so that it and a thrown
        // failure both fall through to the chooser.
        if (useGoogleWallpaper) {
            intent.setPackage("com.google.android.apps.wallpaper")
            try {
                if (!ActivityLauncher.launch(context, intent, view)) throw ActivityLaunchFailedException()
                return
            } catch (e: ActivityLaunchFailedException) {
            }
        }
        // FLAG_ACTIVITY_NEW_TASK lets the chooser start from a context that is not an activity.
        ActivityLauncher.launch(
            context,
            Intent.createChooser(intent, context.getString(R.string.pref_wallpapers)).setFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK
            ),
            null
        )
    }

    /**
     * Without an override the configuration passed is empty and changes nothing; with one, the
     * current configuration is copied and only its night bits are replaced, e.g. an override of
     * true on a light device swaps UI_MODE_NIGHT_NO for UI_MODE_NIGHT_YES.
     */
    override fun createThemedContext(): ContextThemeWrapper {
        val wrapper = ContextThemeWrapper(context, getBaseHomeThemeRes())
        val overrideConfig = Configuration()
        val mode = nightModeOverride
        if (mode != null) {
            val nightFlag = if (mode) Configuration.UI_MODE_NIGHT_YES else Configuration.UI_MODE_NIGHT_NO
            overrideConfig.setTo(context.resources.configuration)
            overrideConfig.uiMode = (overrideConfig.uiMode and Configuration.UI_MODE_NIGHT_MASK.inv()) or nightFlag
        }
        wrapper.applyOverrideConfiguration(overrideConfig)
        return wrapper
    }

    /**
     * A null mode throws IllegalArgumentException; the first call only stores the value, and later
     * calls notify observers only when the value actually flips.
     */
    override fun setNightModeOverride(mode: Boolean?) {
        val newMode = requireNotNull(mode)
        val override = nightModeState
        if (override == null) {
            nightModeState = AtomicBoolean().apply {
                set(newMode)
            }
            return
        }
        val changed = newMode != override.getAndSet(newMode)
        if (!changed)
            return
        observers.forEach(ClearCacheAction)
    }

    /**
     * Material You off uses the plain colour styles, Material You available uses its own styles,
     * and otherwise the palette's fallback colour family picks a tint, with 0 and 4 both mapping
     * to the indigo styles. Each branch passes four variants to selectHomeStyle in the order base,
     * dark text, black, dark text with black; any family outside 0 to 8 throws
     * SwitchCaseException.
     */
    override fun getBaseHomeThemeRes(): Int {
        val themeStyles = this.themeStyles
        return if (!themeStyles.theme.useMaterialYouColors) {
            themeStyles.selectHomeStyle(
                R.style.BaseHomeTheme_Extras_Colors,
                R.style.BaseHomeTheme_Extras_Colors_DarkText,
                R.style.BaseHomeTheme_Extras_Colors_Black,
                R.style.BaseHomeTheme_Extras_Colors_DarkText_Black
            )
        } else if (BuildFlags.materialYouAvailable) {
            themeStyles.selectHomeStyle(
                R.style.BaseHomeTheme_Extras_Colors_MaterialYou,
                R.style.BaseHomeTheme_Extras_Colors_DarkText_MaterialYou,
                R.style.BaseHomeTheme_Extras_Colors_MaterialYou_Black,
                R.style.BaseHomeTheme_Extras_Colors_DarkText_MaterialYou_Black
            )
        } else {
            when (themeStyles.palette().fallbackColorFamily) {
                0 -> themeStyles.selectHomeStyle(
                    R.style.BaseHomeTheme_Extras_Colors_IndigoTint,
                    R.style.BaseHomeTheme_Extras_Colors_DarkText_IndigoTint,
                    R.style.BaseHomeTheme_Extras_Colors_IndigoTint_Black,
                    R.style.BaseHomeTheme_Extras_Colors_DarkText_IndigoTint_Black
                )
                1 -> themeStyles.selectHomeStyle(
                    R.style.BaseHomeTheme_Extras_Colors_OrangeTint,
                    R.style.BaseHomeTheme_Extras_Colors_DarkText_OrangeTint,
                    R.style.BaseHomeTheme_Extras_Colors_OrangeTint_Black,
                    R.style.BaseHomeTheme_Extras_Colors_DarkText_OrangeTint_Black
                )
                2 -> themeStyles.selectHomeStyle(
                    R.style.BaseHomeTheme_Extras_Colors_RedTint,
                    R.style.BaseHomeTheme_Extras_Colors_DarkText_RedTint,
                    R.style.BaseHomeTheme_Extras_Colors_RedTint_Black,
                    R.style.BaseHomeTheme_Extras_Colors_DarkText_RedTint_Black
                )
                3 -> themeStyles.selectHomeStyle(
                    R.style.BaseHomeTheme_Extras_Colors_PurpleTint,
                    R.style.BaseHomeTheme_Extras_Colors_DarkText_PurpleTint,
                    R.style.BaseHomeTheme_Extras_Colors_PurpleTint_Black,
                    R.style.BaseHomeTheme_Extras_Colors_DarkText_PurpleTint_Black
                )
                4 -> themeStyles.selectHomeStyle(
                    R.style.BaseHomeTheme_Extras_Colors_IndigoTint,
                    R.style.BaseHomeTheme_Extras_Colors_DarkText_IndigoTint,
                    R.style.BaseHomeTheme_Extras_Colors_IndigoTint_Black,
                    R.style.BaseHomeTheme_Extras_Colors_DarkText_IndigoTint_Black
                )
                5 -> themeStyles.selectHomeStyle(
                    R.style.BaseHomeTheme_Extras_Colors_LightBlueTint,
                    R.style.BaseHomeTheme_Extras_Colors_DarkText_LightBlueTint,
                    R.style.BaseHomeTheme_Extras_Colors_LightBlueTint_Black,
                    R.style.BaseHomeTheme_Extras_Colors_DarkText_LightBlueTint_Black
                )
                6 -> themeStyles.selectHomeStyle(
                    R.style.BaseHomeTheme_Extras_Colors_TealTint,
                    R.style.BaseHomeTheme_Extras_Colors_DarkText_TealTint,
                    R.style.BaseHomeTheme_Extras_Colors_TealTint_Black,
                    R.style.BaseHomeTheme_Extras_Colors_DarkText_TealTint_Black
                )
                7 -> themeStyles.selectHomeStyle(
                    R.style.BaseHomeTheme_Extras_Colors_LightGreenTint,
                    R.style.BaseHomeTheme_Extras_Colors_DarkText_LightGreenTint,
                    R.style.BaseHomeTheme_Extras_Colors_LightGreenTint_Black,
                    R.style.BaseHomeTheme_Extras_Colors_DarkText_LightGreenTint_Black
                )
                8 -> themeStyles.selectHomeStyle(
                    R.style.BaseHomeTheme_Extras_Colors_YellowTint,
                    R.style.BaseHomeTheme_Extras_Colors_DarkText_YellowTint,
                    R.style.BaseHomeTheme_Extras_Colors_YellowTint_Black,
                    R.style.BaseHomeTheme_Extras_Colors_DarkText_YellowTint_Black
                )
                else -> throw SwitchCaseException(themeStyles.palette().fallbackColorFamily)
            }
        }
    }

    /**
     * Follows the same branching as getBaseHomeThemeRes, but passes only a normal and a black
     * variant; with Material You off it always returns DetailsTheme.
     */
    override fun getDetailsThemeRes(): Int {
        val themeStyles = this.themeStyles
        return if (!themeStyles.theme.useMaterialYouColors) {
            R.style.DetailsTheme
        } else if (BuildFlags.materialYouAvailable) {
            themeStyles.selectStyle(R.style.DetailsTheme_MaterialYou, R.style.DetailsTheme_MaterialYou_Black)
        } else {
            when (themeStyles.palette().fallbackColorFamily) {
                0 -> themeStyles.selectStyle(R.style.DetailsTheme_IndigoTint, R.style.DetailsTheme_IndigoTint_Black)
                1 -> themeStyles.selectStyle(R.style.DetailsTheme_OrangeTint, R.style.DetailsTheme_OrangeTint_Black)
                2 -> themeStyles.selectStyle(R.style.DetailsTheme_RedTint, R.style.DetailsTheme_RedTint_Black)
                3 -> themeStyles.selectStyle(R.style.DetailsTheme_PurpleTint, R.style.DetailsTheme_PurpleTint_Black)
                4 -> themeStyles.selectStyle(R.style.DetailsTheme_IndigoTint, R.style.DetailsTheme_IndigoTint_Black)
                5 -> themeStyles.selectStyle(R.style.DetailsTheme_LightBlueTint, R.style.DetailsTheme_LightBlueTint_Black)
                6 -> themeStyles.selectStyle(R.style.DetailsTheme_TealTint, R.style.DetailsTheme_TealTint_Black)
                7 -> themeStyles.selectStyle(R.style.DetailsTheme_LightGreenTint, R.style.DetailsTheme_LightGreenTint_Black)
                8 -> themeStyles.selectStyle(R.style.DetailsTheme_YellowTint, R.style.DetailsTheme_YellowTint_Black)
                else -> throw SwitchCaseException(themeStyles.palette().fallbackColorFamily)
            }
        }
    }

    /**
     * Same branching as getDetailsThemeRes; with Material You off it always returns SettingsTheme.
     */
    override fun getSettingsThemeRes(): Int {
        val themeStyles = this.themeStyles
        return if (!themeStyles.theme.useMaterialYouColors) {
            R.style.SettingsTheme
        } else if (BuildFlags.materialYouAvailable) {
            themeStyles.selectStyle(R.style.SettingsTheme_MaterialYou, R.style.SettingsTheme_MaterialYou_Black)
        } else {
            when (themeStyles.palette().fallbackColorFamily) {
                0 -> themeStyles.selectStyle(R.style.SettingsTheme_IndigoTint, R.style.SettingsTheme_IndigoTint_Black)
                1 -> themeStyles.selectStyle(R.style.SettingsTheme_OrangeTint, R.style.SettingsTheme_OrangeTint_Black)
                2 -> themeStyles.selectStyle(R.style.SettingsTheme_RedTint, R.style.SettingsTheme_RedTint_Black)
                3 -> themeStyles.selectStyle(R.style.SettingsTheme_PurpleTint, R.style.SettingsTheme_PurpleTint_Black)
                4 -> themeStyles.selectStyle(R.style.SettingsTheme_IndigoTint, R.style.SettingsTheme_IndigoTint_Black)
                5 -> themeStyles.selectStyle(R.style.SettingsTheme_LightBlueTint, R.style.SettingsTheme_LightBlueTint_Black)
                6 -> themeStyles.selectStyle(R.style.SettingsTheme_TealTint, R.style.SettingsTheme_TealTint_Black)
                7 -> themeStyles.selectStyle(R.style.SettingsTheme_LightGreenTint, R.style.SettingsTheme_LightGreenTint_Black)
                8 -> themeStyles.selectStyle(R.style.SettingsTheme_YellowTint, R.style.SettingsTheme_YellowTint_Black)
                else -> throw SwitchCaseException(themeStyles.palette().fallbackColorFamily)
            }
        }
    }

    /**
     * Sets the process-wide default night mode: 1 is light, 2 is dark, and any value other than 0
     * to 3 throws. For example, mode 3 with a stored dark wallpaper gives MODE_NIGHT_YES, while
     * mode 0 on a build with system dark mode ignores the wallpaper and gives follow-system when
     * auto dark is available, else light.
     */
    fun updateBackgroundModeState() {
        val backgroundMode = preferences.getInt(PREF_DARK_BACKGROUND_MODE, 0)
        val nightMode = when (backgroundMode) {
            1 -> AppCompatDelegate.MODE_NIGHT_NO
            2 -> AppCompatDelegate.MODE_NIGHT_YES
            // Modes 0 and 3 may follow the wallpaper's darkness
            0, 3 ->
                if ((!BuildFlags.systemDarkModeAvailable || backgroundMode == 3)
                    && preferences.getBoolean(PREF_WALLPAPER_DARK_BACKGROUND, false)
                )
                    AppCompatDelegate.MODE_NIGHT_YES
                else if (BuildFlags.autoDarkModeAvailable)
                    AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
                else
                    AppCompatDelegate.MODE_NIGHT_NO
            else -> throw SwitchCaseException(backgroundMode)
        }
        AppCompatDelegate.setDefaultNightMode(nightMode)
    }

    /**
     * Observers and the theme host listener are notified on every call, even when darkText keeps
     * its value.
     */
    fun updateDarkTextMode(textMode: Int) {
        darkText = when (textMode) {
            0 -> preferences.getBoolean(PREF_WALLPAPER_DARK_TEXT, false)
            1 -> false
            2 -> true
            else -> throw SwitchCaseException(preferences.getInt(PREF_DARK_BACKGROUND_MODE, 0))
        }
        observers.forEach(DismissAction)
        themeHost.listener?.onThemeChanged()
    }

    override fun getThemeHost(): PageLoader.ThemeHost = themeHost

    /**
     * Sends the wallpaper tap command at the point's coordinates, with z 0 and no extras.
     */
    override fun sendWallpaperTap(windowToken: IBinder, point: Point) {
        wallpaperManager.sendWallpaperCommand(windowToken, "android.wallpaper.tap", point.x, point.y, 0, null)
    }

    /**
     * With shifting on, the wallpaper sits at the horizontal centre (0.5), otherwise at the left
     * edge (0.0); the vertical offset is always 0.5. Any exception from the call is caught and
     * ignored.
     */
    override fun updateWallpaperOffsets(windowToken: IBinder) {
        val xOffset = if (shiftWallpaper) 0.5f else 0.0f
        try {
            wallpaperManager.setWallpaperOffsets(windowToken, xOffset, 0.5f)
        } catch (e: Exception) {
        }
    }

    /**
     * Mode 0 returns early with a label that depends on the build: system when system dark mode
     * exists, hybrid when only auto dark exists, automatic otherwise.
     */
    fun backgroundModeLabel(mode: Int): CharSequence {
        @StringRes val labelId = when (mode) {
            0 ->
                return context.getText(
                    when {
                        BuildFlags.systemDarkModeAvailable -> R.string.background_color_system
                        BuildFlags.autoDarkModeAvailable -> R.string.background_color_hybrid
                        else -> R.string.background_color_automatic
                    }
                )
            1 -> R.string.background_color_light
            2 -> R.string.background_color_dark
            3 -> R.string.background_color_hybrid
            else -> throw SwitchCaseException(mode)
        }
        return context.getText(labelId)
    }

    /**
     * Values outside 0 to 2 throw SwitchCaseException.
     */
    fun textColorLabel(mode: Int): CharSequence {
        @StringRes val labelId = when (mode) {
            0 -> R.string.text_color_automatic
            1 -> R.string.text_color_light
            2 -> R.string.text_color_dark
            else -> throw SwitchCaseException(mode)
        }
        return context.getText(labelId)
    }

    /**
     * These keys are read and written through the preferences given to this class, and the two
     * action strings are matched in onWallpaperBroadcast.
     */
    companion object {
        const val PREF_WALLPAPER_PRIMARY_COLOR = "dralalio.launcher.key.WALLPAPER_PRIMARY_COLOR"
        const val PREF_WALLPAPER_PRIMARY_TITLE_TEXT_COLOR = "dralalio.launcher.key.WALLPAPER_PRIMARY_TITLE_TEXT_COLOR"
        const val PREF_WALLPAPER_PRIMARY_BODY_TEXT_COLOR = "dralalio.launcher.key.WALLPAPER_PRIMARY_BODY_TEXT_COLOR"
        const val PREF_WALLPAPER_COLOR_PRIMARY_BACKGROUND = "dralalio.launcher.key.WALLPAPER_COLOR_PRIMARY_BACKGROUND"
        const val PREF_WALLPAPER_COLOR_PRIMARY_LARGE_SURFACE = "dralalio.launcher.key.WALLPAPER_COLOR_PRIMARY_LARGE_SURFACE"
        const val PREF_WALLPAPER_MATERIAL_YOU_FALLBACK_COLOR_FAMILY =
            "dralalio.launcher.key.WALLPAPER_MATERIAL_YOU_FALLBACK_COLOR_FAMILY"
        const val PREF_WALLPAPER_DARK_TEXT = "dralalio.launcher.key.WALLPAPER_DARK_TEXT"
        const val PREF_WALLPAPER_DARK_BACKGROUND = "dralalio.launcher.key.WALLPAPER_DARK_BACKGROUND"
        const val PREF_USE_MATERIAL_YOU_COLORS = "dralalio.launcher.key.USE_MATERIAL_YOU_COLORS"
        const val PREF_USE_BLACK_AS_DARK_THEME = "dralalio.launcher.key.USE_BLACK_AS_DARK_THEME"
        const val PREF_SHIFT_WALLPAPER = "dralalio.launcher.key.SHIFT_WALLPAPER"
        const val PREF_DARK_TEXT_MODE = "dralalio.launcher.key.DARK_TEXT_MODE"
        const val PREF_DARK_BACKGROUND_MODE = "dralalio.launcher.key.DARK_BACKGROUND_MODE"
        const val ACTION_WALLPAPER_CHANGED = "android.intent.action.WALLPAPER_CHANGED"
        const val ACTION_ARTWORK_CHANGED = "com.google.android.apps.muzei.ACTION_ARTWORK_CHANGED"
    }
}
