/*
 * Builds the look settings screen (icon pack, icon shape, icon size, font, wallpaper, status bar,
 * scrollbar, labels, and background and text color modes) and keeps its summaries current.
 * buildScreen creates each preference, stores the ones whose summaries can change in fields, fills
 * those summaries, and adds the built screen to the parent builder. onSharedPreferenceChanged
 * later reads those fields, so buildScreen has to run before any matching key change arrives.
 * Clicks are handed to the injected managers, the dialog host or a coroutine, and createPage
 * builds a LookSettingsScreen from the screenProvider sources.
 */
package app.di

import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri

import dralalio.launcher.R
import dralalio.launcher.ui.LauncherBaseActivity

import de.Maxr1998.modernpreferences.Preference
import de.Maxr1998.modernpreferences.PreferenceScreen
import de.Maxr1998.modernpreferences.PreferencesAdapter
import de.Maxr1998.modernpreferences.SwitchPreference
import de.Maxr1998.modernpreferences.TwoStatePreference

import kotlinx.coroutines.launch
import app.DataRepository
import app.HomePresenter
import dralalio.launcher.dialog.SurveyDialogs
import dralalio.launcher.ui.LauncherPage

/**
 * Registered with ComponentRegistry under "KEY_SCREEN_LOOK". The injected managers are what both
 * the click handlers and the summary refreshes read from.
 */
class LookScreen(
    environment: ComponentRegistry.Factory,
    val fontManager: ClockSource2,
    val iconPackManager: AppLifecycle,
    val screenModel: HomePresenter,
    val labelProvider: CoroutineScopeHolder,
    val themeManager: PageLoader,
    val scrollbarHelper: OnboardingState,
    val statusBarHelper: HapticSettings,
    val screenProvider: ScreenProvider,
    val themeSettings: DialogFactoryImpl,
    val resourceProvider: DataRepository,
    val iconShapeProvider: IconShapeProvider
) : ComponentRegistry(environment, "KEY_SCREEN_LOOK") {

    /**
     * These four lateinit fields are assigned only in buildScreen. If a matching preference key
     * changes before then, the listener throws UninitializedPropertyAccessException.
     */
    lateinit var iconPackPref: Preference
    lateinit var backgroundColorPref: Preference
    lateinit var textColorModePref: Preference
    lateinit var fontPref: Preference
    /**
     * Nullable because the shape preference is created only when FeatureFlags.isAtLeastO holds.
     * The listener reaches it through ?.run, so on older versions the shape key is ignored.
     */
    var iconShapePref: Preference? = null

    /**
     * Copies the switch's new checked state into the overlay's tintAllApps each time the tint
     * switch is toggled.
     */
    private inner class TintChangeListener : TwoStatePreference.BooleanListener {
        override fun onCheckedChanged(is_checked: Boolean): Boolean {
            screenModel.getOverlay().tintAllApps = is_checked
            return true
        }
    }

    var useBlackTheme = false

    /** The icon size slider logs its first change on this page only once. */
    var iconSizeChangeLogged = false

    // Keeps the summaries in sync when the underlying preferences change.
    override fun onSharedPreferenceChanged(preferences: SharedPreferences?, key: String?) {
        // A null key can match none of the cases below, so it returns before the when.
        if (key == null) return
        // Each case recomputes a summary from its manager rather than from the preferences
        // argument. The three theme keys share one case because the background summary is
        // refreshed whenever any of them changes.
        when (key) {
            "dralalio.launcher.key.DARK_BACKGROUND_MODE", "dralalio.launcher.key.USE_MATERIAL_YOU_COLORS", "dralalio.launcher.key.USE_BLACK_AS_DARK_THEME" -> {
                backgroundColorPref.run {
                    summary = themeManager.backgroundModeSummary
                    requestRebind()
                }
            }
            "dralalio.launcher.key.ICON_SHAPE" -> {
                iconShapePref?.run {
                    summaryRes = IconShapeProvider.shapeToStringRes(iconShapeProvider.labelFactory.getIconShape())
                    requestRebind()
                }
            }
            "dralalio.launcher.key.CUSTOM_FONT_FILE_NAME", "dralalio.launcher.key.CUSTOM_FONT_USE_HYBRID_MODE" -> {
                fontPref.run {
                    summary = fontManager.fontName
                }
            }
            "dralalio.launcher.key.FONT_TYPE" -> {
                fontPref.run {
                    summary = fontManager.fontName
                }
            }
            "dralalio.launcher.key.ICON_PACK_LABEL" -> {
                iconPackPref.run {
                    summary = labelProvider.getIconPackLabel()
                    requestRebind()
                }
            }
            "dralalio.launcher.key.DARK_TEXT_MODE" -> {
                textColorModePref.run {
                    summary = themeManager.textColorSummary
                    requestRebind()
                }
            }
        }
    }

    /**
     * Fields are assigned in the same order the preferences are added, and summaries are filled
     * only after every field is set.
     */
    override fun buildScreen(launcherPage: LauncherBaseActivity, page: PreferenceScreen.Builder): PreferenceScreen {
        // The nested builder is created from the parent builder and this registry's screenKey. The
        // finished screen is added back to that parent at the end.
        val builder = PreferenceScreen.Builder(page, screenKey)
        builder.titleRes = R.string.pref_category_look
        builder.summaryRes = R.string.pref_category_look_summary_v2
        builder.iconRes = R.drawable.ic_brush
        builder.collapsible = false

        iconPackPref = Preference("KEY_ICON_PACK").apply {
            titleRes = R.string.pref_icon_pack
            iconRes = R.drawable.ic_package_24dp
            clickListener = object : Preference.OnClickListener {
                override fun onClick(holder: PreferencesAdapter.ViewHolder) {
                    // The click only starts CacheUpdateCoroutine in this registry's scope and
                    // returns at once.
                    this@LookScreen.scope.launch(block = CacheUpdateCoroutine(this@LookScreen))
                }
            }
        }.also { builder.add(it) }

        if (FeatureFlags.isAtLeastO) {
            iconShapePref = Preference("KEY_ICON_SHAPE").apply {
                titleRes = R.string.icon_shape
                // The summary comes from the same shape lookup the ICON_SHAPE listener case uses,
                // so the first display matches later refreshes.
                summaryRes = IconShapeProvider.shapeToStringRes(iconShapeProvider.labelFactory.getIconShape())
                iconRes = R.drawable.ic_squircle_24dp
                clickListener = object : Preference.OnClickListener {
                    override fun onClick(holder: PreferencesAdapter.ViewHolder) {
                        // IconShapeSetup is cast to the Int-typed dialog builder lambda that
                        // dialogHost.launch expects. The annotation silences the unchecked-cast
                        // warning.
                        @Suppress("UNCHECKED_CAST")
                        this@LookScreen.dialogHost.launch(
                            IconShapeSetup(iconShapeProvider, this@LookScreen.preferences) as SurveyDialogs<Int>.Builder.() -> Unit
                        )
                    }
                }
            }.also { builder.add(it) }
        }

        // The range 70 to 130 in steps of 10 gives seven positions (70, 80, …, 130), with the
        // default 100 in the middle.
        builder.add(SliderPreference().apply {
            titleRes = R.string.pref_icon_size
            iconRes = R.drawable.ic_scale_24dp
            minValue = 70
            maxValue = 130
            step = 10
            defaultValue = 100
            formatter = EmptyStringMapper
            holder = ScreenWidgetHolder(this@LookScreen)
        })

        fontPref = Preference("KEY_CHANGE_FONT").apply {
            titleRes = R.string.pref_font
            iconRes = R.drawable.ic_font
            // Set here instead of in the later summary block. The two font keys refresh it from
            // the same fontName.
            summary = fontManager.fontName
            clickListener = object : Preference.OnClickListener {
                override fun onClick(holder: PreferencesAdapter.ViewHolder) {
                    fontManager.collectFontChanges(themeSettings)
                }
            }
        }.also { builder.add(it) }

        builder.add(Preference("KEY_CHANGE_WALLPAPER").apply {
            titleRes = R.string.pref_wallpapers
            iconRes = R.drawable.ic_wallpaper_24dp
            clickListener = object : Preference.OnClickListener {
                override fun onClick(holder: PreferencesAdapter.ViewHolder) {
                    val view = holder.itemView
                    // The menu event is logged before the wallpaper picker is opened from the
                    // clicked row's view.
                    AnalyticsTracker2.logEvent(this@LookScreen.analyticsLogger, "menu_open_wallpaper")
                    themeManager.openWallpaperPicker(view)
                }
            }
        })

        builder.add(Preference("KEY_WALLPAPER_FOLDER").apply {
            titleRes = R.string.pref_wallpaper_collection_v2
            clickListener = object : Preference.OnClickListener {
                override fun onClick(holder: PreferencesAdapter.ViewHolder) {
                    val view = holder.itemView
                    val context = this@LookScreen.context
                    // The link comes from a string resource and is parsed into a URI for an
                    // ACTION_VIEW intent. ActivityLauncher starts it with the row's view, and the
                    // event is logged after the launch call.
                    val link = context.getString(R.string.wallpaper_collection_link)
                    ActivityLauncher.launch(context, Intent("android.intent.action.VIEW", Uri.parse(link)), view)
                    AnalyticsTracker2.logEvent(this@LookScreen.analyticsLogger, "pref_wp_folder")
                }
            }
        })

        builder.add(SwitchPreference("dralalio.launcher.key.SHIFT_WALLPAPER").apply {
            titleRes = R.string.pref_offset_wallpaper
            summaryRes = R.string.pref_offset_wallpaper_summary
        })

        builder.add(SwitchPreference("dralalio.launcher.key.TINT_ALL_APPS_AND_SEARCH_BACKGROUND").apply {
            titleRes = R.string.pref_tint_wallpaper
            summaryRes = R.string.pref_tint_wallpaper_summary
            // With defaultValue true, tinting counts as on until the user turns it off.
            defaultValue = true
            checkedChangeListener = TintChangeListener()
        })

        builder.add(SwitchPreference("dralalio.launcher.key.HIDE_STATUS_BAR").apply {
            titleRes = R.string.pref_hide_status_bar
            // StatusBarToggleListener receives this registry, the switch's title resource, 0 and a
            // lambda that always returns true.
            checkedChangeListener = StatusBarToggleListener(
                this@LookScreen,
                R.string.pref_hide_status_bar,
                0,
                { true }
            )
        })

        builder.add(SwitchPreference("dralalio.launcher.key.HIDE_SCROLLBAR_IN_HOME").apply {
            titleRes = R.string.pref_hide_scrollbar
            summaryRes = R.string.pref_hide_scrollbar_description
            checkedChangeListener = object : TwoStatePreference.BooleanListener {
                override fun onCheckedChanged(is_checked: Boolean): Boolean {
                    // The flag is stored on scrollbarHelper first, then updateScrollbarVisibility
                    // is called.
                    scrollbarHelper.hideScrollbarInHome = is_checked
                    scrollbarHelper.updateScrollbarVisibility()
                    return true
                }
            }
        })

        builder.add(SwitchPreference("dralalio.launcher.key.HIDE_DESKTOP_LABELS").apply {
            titleRes = R.string.pref_hide_favorites_labels_v2
            summaryRes = R.string.pref_hide_favorites_labels_summary_v2
            clickListener = object : Preference.OnClickListener {
                override fun onClick(holder: PreferencesAdapter.ViewHolder) {
                    // A click listener rather than a checkedChangeListener, so this runs on every
                    // tap of the switch.
                    screenModel.getModel().updateHideLabels(true)
                }
            }
        })

        backgroundColorPref = Preference("KEY_BACKGROUND_COLOR_MODE").apply {
            titleRes = R.string.pref_background_color_mode
            // BackgroundColorModeListener is given the hosting activity and this registry.
            clickListener = BackgroundColorModeListener(launcherPage, this@LookScreen)
        }.also { builder.add(it) }

        textColorModePref = Preference("KEY_TEXT_COLOR_MODE").apply {
            titleRes = R.string.pref_on_wallpaper_color_mode
            clickListener = object : Preference.OnClickListener {
                override fun onClick(holder: PreferencesAdapter.ViewHolder) {
                    // Text color mode is chosen through a dialog registered on this registry's
                    // dialogHost.
                    themeManager.registerDarkTextMode(this@LookScreen.dialogHost)
                }
            }
        }.also { builder.add(it) }

        // Fill in the current summaries.
        iconPackPref.run {
            summary = labelProvider.getIconPackLabel()
            requestRebind()
        }
        backgroundColorPref.run {
            summary = themeManager.backgroundModeSummary
            requestRebind()
        }
        textColorModePref.run {
            summary = themeManager.textColorSummary
            requestRebind()
        }
        // The screen is added to the parent page before being returned, so callers don't add it
        // again.
        val screen = builder.build()
        page.add(screen)
        return screen
    }

    /**
     * Passes seven of screenProvider's sources straight through to LookSettingsScreen together
     * with the request and callback.
     */
    override fun createPage(request: ScreenRequest, callback: ScreenFactory.ChildEvent): ScreenFactory {
        return LookSettingsScreen(request, callback,
            screenProvider.themeSource, screenProvider.labelSource, screenProvider.iconSource
            , screenProvider.keySource, screenProvider.deviceSource, screenProvider.wallpaperSource,
            screenProvider.settingsSource
        )
    }

    /**
     * This key, "pref_screen_look", differs from the "KEY_SCREEN_LOOK" passed to the
     * ComponentRegistry constructor.
     */
    override val key: String get() {
        return "pref_screen_look"
    }
}
