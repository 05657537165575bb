package app.di

import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri

import dralalio.launcher.R
import dralalio.launcher.ui.LauncherPage

import de.Maxr1998.modernpreferences.PreferencesAdapter

import kotlinx.coroutines.launch

class LookScreen(
    environment: SettingsEntry.Params,
    val fontManager: Analytics,
    val iconPackManager: AnalyticsTracker3,
    val screenModel: ScreenModel,
    val labelProvider: IconPackSource,
    val themeManager: PageLoader,
    val scrollbarHelper: OnboardingState,
    val statusBarHelper: HapticSettings,
    val screenProvider: ScreenProvider,
    val themeSettings: DialogFactoryImpl,
    val resourceProvider: DataRepository,
    val iconShapeProvider: IconShapeProvider
) : SettingsEntry(environment, "KEY_SCREEN_LOOK") {

    lateinit var iconPackPref: PreferenceItem
    lateinit var backgroundColorPref: PreferenceItem
    lateinit var textColorModePref: PreferenceItem
    lateinit var fontPref: PreferenceItem
    var iconShapePref: PreferenceItem? = null

    private inner class TintChangeListener : TwoStateItem.BooleanListener {
        override fun onChanged(is_checked: Boolean): Boolean {
            screenModel.getOverlay().firstVisibleItemPosition = is_checked
            return true
        }
    }

    var useBlackTheme = false

    // Keeps the summaries in sync when the underlying preferences change.
    override fun onSharedPreferenceChanged(preferences: SharedPreferences, key: String?) {
        if (key == null) return
        when (key) {
            "dralalio.launcher.key.DARK_BACKGROUND_MODE", "dralalio.launcher.key.USE_MATERIAL_YOU_COLORS", "dralalio.launcher.key.USE_BLACK_AS_DARK_THEME" -> {
                backgroundColorPref.run {
                    summary = themeManager.backgroundLabel()
                    notifyChanged()
                }
            }
            "dralalio.launcher.key.ICON_SHAPE" -> {
                iconShapePref?.run {
                    summaryRes = IconShapeProvider.label(iconShapeProvider.shapeSetting.current())
                    notifyChanged()
                }
            }
            "dralalio.launcher.key.CUSTOM_FONT_FILE_NAME", "dralalio.launcher.key.CUSTOM_FONT_USE_HYBRID_MODE" -> {
                fontPref.run {
                    summary = fontManager.current()
                }
            }
            "dralalio.launcher.key.FONT_TYPE" -> {
                fontPref.run {
                    summary = fontManager.current()
                }
            }
            "dralalio.launcher.key.ICON_PACK_LABEL" -> {
                iconPackPref.run {
                    summary = labelProvider.currentLabel()
                    notifyChanged()
                }
            }
            "dralalio.launcher.key.DARK_TEXT_MODE" -> {
                textColorModePref.run {
                    summary = themeManager.textColorLabel()
                    notifyChanged()
                }
            }
        }
    }

    override fun buildScreen(launcherPage: LauncherPage, page: Page.Builder): Page {
        val builder = Page.Builder(page, key)
        builder.titleRes = R.string.pref_category_look
        builder.summaryRes = R.string.pref_category_look_summary_v2
        builder.iconRes = R.drawable.ic_brush
        builder.collapsible = false

        iconPackPref = PreferenceItem("KEY_ICON_PACK").apply {
            titleRes = R.string.pref_icon_pack
            iconRes = R.drawable.ic_package_24dp
            onClick = object : PreferenceItem.OnClickListener {
                override fun onClick(holder: PreferencesAdapter.ED8KpkTSVd) {
                    this@LookScreen.scope.launch(block = CacheUpdateCoroutine(this@LookScreen))
                }
            }
        }.also { builder.add(it) }

        if (FeatureFlags.enabled) {
            iconShapePref = PreferenceItem("KEY_ICON_SHAPE").apply {
                titleRes = R.string.icon_shape
                summaryRes = IconShapeProvider.label(iconShapeProvider.shapeSetting.current())
                iconRes = R.drawable.ic_squircle_24dp
                onClick = object : PreferenceItem.OnClickListener {
                    override fun onClick(holder: PreferencesAdapter.ED8KpkTSVd) {
                        this@LookScreen.dialogManager.showDialog(
                            StandardDialogBuilder(iconShapeProvider, this@LookScreen.owner)
                        )
                    }
                }
            }.also { builder.add(it) }
        }

        builder.add(SliderItem().apply {
            titleRes = R.string.pref_icon_size
            iconRes = R.drawable.ic_scale_24dp
            min = 70
            max = 130
            step = 10
            defaultValue = 100
            valueMapper = EmptyStringMapper
            onChanged = FontTypeListener(this@LookScreen)
        })

        fontPref = PreferenceItem("KEY_CHANGE_FONT").apply {
            titleRes = R.string.pref_font
            iconRes = R.drawable.ic_font
            summary = fontManager.current()
            onClick = object : PreferenceItem.OnClickListener {
                override fun onClick(holder: PreferencesAdapter.ED8KpkTSVd) {
                    fontManager.open(themeSettings)
                }
            }
        }.also { builder.add(it) }

        builder.add(PreferenceItem("KEY_CHANGE_WALLPAPER").apply {
            titleRes = R.string.pref_wallpapers
            iconRes = R.drawable.ic_wallpaper_24dp
            onClick = object : PreferenceItem.OnClickListener {
                override fun onClick(holder: PreferencesAdapter.ED8KpkTSVd) {
                    val view = holder.mjVigpvHYAOwNbUld
                    EventTracker.logEvent(this@LookScreen.analytics, "menu_open_wallpaper")
                    themeManager.openWallpaper(view)
                }
            }
        })

        builder.add(PreferenceItem("KEY_WALLPAPER_FOLDER").apply {
            titleRes = R.string.pref_wallpaper_collection_v2
            onClick = object : PreferenceItem.OnClickListener {
                override fun onClick(holder: PreferencesAdapter.ED8KpkTSVd) {
                    val view = holder.mjVigpvHYAOwNbUld
                    val context = this@LookScreen.context
                    val link = context.getString(R.string.wallpaper_collection_link)
                    IntentLauncher.start(context, Intent("android.intent.action.VIEW", Uri.parse(link)), view)
                    EventTracker.logEvent(this@LookScreen.analytics, "pref_wp_folder")
                }
            }
        })

        builder.add(SwitchItem("dralalio.launcher.key.SHIFT_WALLPAPER").apply {
            titleRes = R.string.pref_offset_wallpaper
            summaryRes = R.string.pref_offset_wallpaper_summary
        })

        builder.add(SwitchItem("dralalio.launcher.key.TINT_ALL_APPS_AND_SEARCH_BACKGROUND").apply {
            titleRes = R.string.pref_tint_wallpaper
            summaryRes = R.string.pref_tint_wallpaper_summary
            defaultValue = true
            onChanged = TintChangeListener()
        })

        builder.add(SwitchItem("dralalio.launcher.key.HIDE_STATUS_BAR").apply {
            titleRes = R.string.pref_hide_status_bar
            onChanged = StatusBarToggleListener(
                this@LookScreen,
                R.string.pref_hide_status_bar,
                0,
                UserPresence.NORMAL
            )
        })

        builder.add(SwitchItem("dralalio.launcher.key.HIDE_SCROLLBAR_IN_HOME").apply {
            titleRes = R.string.pref_hide_scrollbar
            summaryRes = R.string.pref_hide_scrollbar_description
            onChanged = object : TwoStateItem.BooleanListener {
                override fun onChanged(is_checked: Boolean): Boolean {
                    scrollbarHelper.hideScrollbar = is_checked
                    scrollbarHelper.update()
                    return true
                }
            }
        })

        builder.add(SwitchItem("dralalio.launcher.key.HIDE_DESKTOP_LABELS").apply {
            titleRes = R.string.pref_hide_favorites_labels_v2
            summaryRes = R.string.pref_hide_favorites_labels_summary_v2
            onClick = object : PreferenceItem.OnClickListener {
                override fun onClick(holder: PreferencesAdapter.ED8KpkTSVd) {
                    screenModel.getModel().reload(true)
                }
            }
        })

        backgroundColorPref = PreferenceItem("KEY_BACKGROUND_COLOR_MODE").apply {
            titleRes = R.string.pref_background_color_mode
            onClick = BackgroundColorModeListener(launcherPage, this@LookScreen)
        }.also { builder.add(it) }

        textColorModePref = PreferenceItem("KEY_TEXT_COLOR_MODE").apply {
            titleRes = R.string.pref_on_wallpaper_color_mode
            onClick = object : PreferenceItem.OnClickListener {
                override fun onClick(holder: PreferencesAdapter.ED8KpkTSVd) {
                    themeManager.openTextColor(this@LookScreen.dialogManager)
                }
            }
        }.also { builder.add(it) }

        // Fill in the current summaries.
        iconPackPref.run {
            summary = labelProvider.currentLabel()
            notifyChanged()
        }
        backgroundColorPref.run {
            summary = themeManager.backgroundLabel()
            notifyChanged()
        }
        textColorModePref.run {
            summary = themeManager.textColorLabel()
            notifyChanged()
        }
        val screen = builder.build()
        page.add(screen)
        return screen
    }

    override fun createPage(request: ScreenRequest, callback: ScreenFactory.Callback): ScreenFactory {
        return LookSettingsScreen(request, callback,
            colorModeManager = screenProvider.themeSource, fontManager = screenProvider.labelSource, fontSelectionStore = screenProvider.iconSource
            , iconManager = screenProvider.keySource, iconShapeProvider = screenProvider.deviceSource, dialogProvider = screenProvider.wallpaperSource,
            pageNavigator = screenProvider.settingsSource
        )
    }

    override fun screenName(): String {
        return "pref_screen_look"
    }
}
