package app.di

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.dynamicanimation.animation.SpringForce
import dralalio.launcher.R
import dralalio.launcher.dialog.DialogHost
import dralalio.launcher.util.SwitchCaseException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
// The running coin flip of the button's long click (HomeScreen.onFabLongClick starts it)
import kotlinx.coroutines.Job
// The screen whose launcher button this is (HomePresenter's state: a screen)
import app.di.AppModule as VisibilityState
// The services under the names their definitions give them (README, Names)
import app.di.DialogViewModel as ProBenefitPresenter
import app.di.AnalyticsTracker2 as ActivityRouter
// The custom characters' colours: (text colour, background colour), as ContactIconFactory passes CountDrawable a Pair
import kotlin.Pair as TextColors
import app.ItemInfo
import kotlinx.coroutines.flow.SharedFlow
import com.google.android.material.floatingactionbutton.FloatingActionButton
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.math.abs

class FabController(
    private val resolver: VisibilityState,
    private val iconListener: IconListener,
    result: CoroutineScope,
    private val dialogHelper: DialogHost,
    private val fontProvider: PageLoader,
    private val fontManager: ClockSource2,
    private val dataSource: DeviceInfo,
    private val appSettings: HapticSettings,
    private val context: Context,
    private val preferences: SharedPreferences,
    private val iconUpdater: AuthProvider,
    @JvmField val launcherSource: Navigator,
    val registry: AppRegistry,
    private val iconView: ActionRunner,
    private val broadcaster: Broadcaster,
    private val iconSource: ProBenefitPresenter,
    private val animationSpec: AppLifecycle,
    private val coroutineContext: ActivityRouter
) {

    /** The catalogue of the launcher's own actions, under the name the googlequicksearch command (J36) reads. */
    @JvmField
    val itemSource: Broadcaster = broadcaster

    private var iconRepository: Job? = null
    private var showLabel = false
    private val springAnimation by lazy(LazyThreadSafetyMode.NONE) {
        SpringForce(0f)
            .setDampingRatio(SpringForce.DAMPING_RATIO_LOW_BOUNCY)
            .setStiffness(SpringForce.STIFFNESS_LOW)
    }

    init {
        updateFabIcon()

        result.launch {
            dataSource.stateFlow()
                .collect(ToggleCollector(this@FabController))
        }
    }

    fun updateFabIcon() {
        var icon: Drawable? = null
        if (preferences.getBoolean("dralalio.launcher.key.GOOGLE_BUTTON", false)) {
            val userLocationSource = launcherSource.state().rank
                .singleOrNull()
            val fabIconType = preferences.getInt("dralalio.launcher.key.FAB_ICON_TYPE", 1)
            val sesameAvailable = dataSource.sesameAvailable()

            val iconRes = when {
                fabIconType != 1 && registry.isHidden() -> {
                    when (fabIconType) {
                        2 -> R.drawable.ic_outline_niagara_no_padding
                        3 -> {
                            // Custom characters are drawn as text and set without the icon wrapper
                            iconListener.setIcon(
                                CountDrawable(
                                    preferences.getString("dralalio.launcher.key.FAB_CUSTOM_CHARACTERS", null) ?: "",
                                    TextColors(Color.WHITE, Color.TRANSPARENT),
                                    fontManager.fontSet.getTypeface(true, false),
                                    false,
                                    1.0f,
                                    false,
                                    80
                                )
                            )
                            showLabel = launcherSource.state().rank
                                .singleOrNull().let { it !is LocationSource || registry.isHidden() }
                            iconUpdater.update(resolver)
                            return
                        }
                        else -> throw SwitchCaseException(fabIconType)
                    }
                }
                userLocationSource == null -> R.drawable.ic_add_24dp
                userLocationSource is SettingsItem -> {
                    when (userLocationSource.type) {
                        1 -> if (sesameAvailable)
                            R.drawable.ic_sesame_24dp
                        else
                            R.drawable.ic_search_24dp
                        2 -> R.drawable.ic_calendar_24dp
                        3 -> R.drawable.ic_microphone
                        4,
                        6 -> R.drawable.ic_google
                        7 -> R.drawable.ic_power_settings_24dp
                        18 -> R.drawable.ic_sun_24dp
                        else -> throw SwitchCaseException(userLocationSource.type)
                    }
                }
                else -> {
                    val packageName = userLocationSource.itemType.packageName
                    when {
                        packageName == "com.google.android.googlequicksearchbox" ||
                                packageName == "com.google.android.apps.searchlite" -> R.drawable.ic_google
                        packageName == "com.android.chrome" ||
                                packageName == "org.bromite.bromite" ||
                                packageName.startsWith("com.chrome.") -> R.drawable.ic_chrome
                        packageName.startsWith("org.mozilla.") ||
                                packageName.startsWith("io.github.forkmaintainers.iceraven") -> R.drawable.ic_firefox
                        packageName == "com.duckduckgo.mobile.android" -> R.drawable.ic_duck_duck_go
                        packageName == "com.microsoft.emmx" -> R.drawable.ic_microsoft_edge
                        packageName.startsWith("com.opera.") -> R.drawable.ic_opera
                        packageName.startsWith("com.vivaldi.browser") -> R.drawable.ic_vivaldi
                        packageName.startsWith("com.brave.browser") -> R.drawable.ic_brave
                        packageName == "ninja.sesame.app.edge" -> R.drawable.ic_sesame_24dp
                        packageName == "com.google.android.apps.googleassistant" ||
                                packageName == "com.google.android.apps.assistant" ||
                                packageName == "com.amazon.dee.app" -> R.drawable.ic_microphone
                        else -> when (userLocationSource) {
                            // Icon chosen from the shortcut's capability flag bits
                            is AppShortcutItem -> when {
                                userLocationSource.extraFlags and 0x40L != 0L -> R.drawable.ic_globe
                                userLocationSource.extraFlags and 0x10L != 0L -> R.drawable.ic_music_note_24dp
                                userLocationSource.extraFlags and 0x100L != 0L -> R.drawable.ic_camera_24dp
                                userLocationSource.extraFlags and 0x400L != 0L -> R.drawable.ic_call_24dp
                                userLocationSource.extraFlags and 0x2000L != 0L -> R.drawable.ic_mail
                                userLocationSource.extraFlags and 0x4000L != 0L -> R.drawable.ic_calendar_24dp
                                userLocationSource.extraFlags and 0x100000L != 0L ||
                                        userLocationSource.extraFlags and 8L != 0L ||
                                        userLocationSource.extraFlags and 2L != 0L ->
                                    R.drawable.ic_book
                                userLocationSource.extraFlags and 4L != 0L -> R.drawable.ic_message_circle
                                else -> R.drawable.ic_link_diagonal
                            }
                            is LocationSource -> when {
                                FolderUtils.isFolder(userLocationSource) -> R.drawable.ic_folder_24dp
                                userLocationSource.kind == 2 -> R.drawable.ic_sesame_24dp
                                else -> R.drawable.ic_link_diagonal
                            }
                            else -> R.drawable.ic_link_diagonal
                        }
                    }
                }
            }
            icon = IconDrawable(ContextCompat.getDrawable(context, iconRes))
        }

        iconListener.setIcon(icon)
        showLabel = launcherSource.state().rank
            .singleOrNull().let { it !is LocationSource || registry.isHidden() }
        iconUpdater.update(resolver)
    }

    // What the home screen's button handlers read (HomeScreen.onFabClick/onFabLongClick): the running
    // coin flip, the dialog host, the spring the button bounces back on, the analytics tracker, and
    // whether a tap runs the tap slot's item (a custom shortcut needs Pro; else the tap opens the drawer)
    var coinFlipJob: Job?
        get() = iconRepository
        set(value) {
            iconRepository = value
        }

    val dialogManager: DialogHost
        get() = dialogHelper

    val bounceSpring: SpringForce
        get() = springAnimation

    val analytics: ActivityRouter
        get() = coroutineContext

    val clickActionEnabled: Boolean
        get() = showLabel

    // The presenter of the button's screen (HomeScreen.onFabClick opens the app drawer through it) and
    // the Pro promotion its upgrade dialog offers (UpgradeDialog)
    val navigator: app.HomePresenter
        get() = resolver.screenManager

    val proPromotion: ActionRunner
        get() = iconView

    // The coin of the long click's flip (HomeScreen.onFabLongClick): the button's icon as it is tinted
    // (the tint binder's coinStyle, none without an icon) and the wallpaper theme its colours follow
    val coinRepository: AuthProvider
        get() = iconUpdater

    val themeManager: PageLoader
        get() = fontProvider

    /**
     * Flips the button as a coin (runCoinFlip: the flip count, or the launcher's logo, in the icon's
     * tint) for a second, longer the faster it was flung, then lets it land on the face it shows and
     * puts the icon back after a moment.
     */
    suspend fun flipCoin(button: FloatingActionButton, coin: TintedDrawable, theme: TintSpec, velocity: Float) {
        val colors = AuthProvider.TintResolver.resolve(coin, theme, context)
        val tint = colors?.first as? Int ?: theme.primaryColor
        // The first commit's flip (FabIntroAnimation): the coin spins while the button springs back, then lands
        // with a tick and flips back to its icon; a faster fling springs softer, so it spins longer
        val stiffness = SpringForce.STIFFNESS_LOW * 1000f / (1000f + minOf(abs(velocity), 10000f))
        coroutineScope {
            FabIntroAnimation(button, tint, fontManager, preferences, SpringForce.DAMPING_RATIO_LOW_BOUNCY, stiffness,
                true, appSettings, coin.image).play(this)
        }
    }

    companion object

    interface IconListener {
        fun setIcon(icon: Drawable?)
    }
}

// The launcher button's tap action: the items of the action slot feed (kind 10)
private fun Navigator.state(): Feed = mediaFeed

private val Feed.rank: List<ItemInfo>
    get() = currentSnapshot()

// Sesame's integration state (LauncherHost2 emits whether it is on)
@Suppress("UNCHECKED_CAST")
private fun DeviceInfo.stateFlow(): SharedFlow<Boolean> = getStateFlow() as SharedFlow<Boolean>

private fun DeviceInfo.sesameAvailable(): Boolean = isSesameAvailable

// The custom button icons are a Pro feature (AppRegistry's Pro state: isPro is isFontSelected)
private fun AppRegistry.isHidden(): Boolean = isFontSelected()

// A shortcut's type: 0 system, 1 intent, 2 bridge (Sesame) shortcut
private val LocationSource.kind: Int
    get() = type

// The app drawer: the search page over all apps (feed 9), which the presenter switches to (applyUpdates)
fun app.HomePresenter.openDrawer() = applyUpdates()
