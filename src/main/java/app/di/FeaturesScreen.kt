/*
 * Builds the Features settings page as a preference screen and keeps several of its switches in
 * step with state held outside the preferences. buildScreen fills a nested
 * PreferenceScreen.Builder, adding some entries only when build flags, remote config, device
 * support or the tablet resource allow, then attaches the built screen to the parent. The
 * notification, morning mode, lock screen and home search switches are remembered in nullable
 * fields, so refreshNotificationDots and onSharedPreferenceChanged can correct their checked state
 * later. Those fields stay null until buildScreen has added the matching switch, and both methods
 * do nothing in that case.
 */
package app.di

import android.content.SharedPreferences
import app.HomePresenter
import app.di.IntegrationPrefsBuilder as OpenAppIntegrations
import app.di.NotificationSettingsBuilder as OpenNotificationSettings
import app.di.WeatherSettingsBuilder as OpenHomeWidgetSettings
import dralalio.launcher.R
import dralalio.launcher.dialog.DialogHost
import dralalio.launcher.notification.NotificationController
import dralalio.launcher.notification.NotificationOnboardingPresenter
import dralalio.launcher.ui.LauncherBaseActivity
import de.Maxr1998.modernpreferences.Preference
import de.Maxr1998.modernpreferences.PreferenceScreen
import de.Maxr1998.modernpreferences.SwitchPreference
import de.Maxr1998.modernpreferences.TwoStatePreference
import de.Maxr1998.modernpreferences.preferences.CategoryHeader
import kotlinx.coroutines.launch

/**
 * Registers with ComponentRegistry under "KEY_SCREEN_FEATURE". The constructor collaborators are
 * kept as properties so that the click and toggle listeners built in buildScreen can reach them
 * after construction.
 */
class FeaturesScreen(
    factory: ComponentRegistry.Factory,
    applicationSource: ApplicationSource,

    val notificationAccess: NotificationController,
    val notificationHelper: NotificationOnboardingPresenter,

    val appDrawer: HomePresenter,
    val lockScreenManager: ActionRouter,
    val tabletLayout: AppLifecycle,
    val prefsStore: OnboardingState,
    val appList: Navigator,
    val suggestionsHelper: UsageAnalyticsController,
    val rotationHelper: HapticSettings,
    val summaryProvider: DialogViewModel,
    val dialogHelper: MorningModeController,
    val morningModeHelper: MorningModeScheduler,
) : ComponentRegistry(factory, "KEY_SCREEN_FEATURE") {

    /**
     * Read once, at construction. It decides whether the notification entry is enabled and which
     * summary it shows.
     */
    val supportsNotifications = applicationSource.supportsNotificationSummary

    override val key = "pref_screen_features"

    /**
     * Assigned only in the branch that builds the notification previews switch. When the
     * notification integration screen is shown instead, it stays null and the notification sync
     * code returns early.
     */
    var notificationDotsPref: SwitchPreference? = null
    /**
     * Assigned only when morningModeHelper.isAllowed() was true during buildScreen.
     */
    var morningModePref: SwitchPreference? = null
    /**
     * Assigned on every buildScreen call, because the home search switch is added unconditionally.
     */
    var homeSearchPref: SwitchPreference? = null
    /**
     * Assigned only when lockScreenManager.isSupported() was true during buildScreen.
     */
    var lockScreenPref: SwitchPreference? = null

    /**
     * Sets the switch to match notificationAccess.isAttached() rather than the stored key. It
     * writes and rebinds only on a mismatch. For example, if the switch shows on but access is
     * detached, the switch is unchecked and redrawn once.
     */
    override fun refreshNotificationDots() {
        val notificationDots = notificationDotsPref ?: return
        val wantChecked = notificationAccess.isAttached()
        if (notificationDots.isChecked != wantChecked) {
            notificationDots.updateChecked(wantChecked)
            notificationDots.requestRebind()
        }
    }

    /**
     * Returns the built screen and also adds it to parent, so callers must not add it again.
     */
    override fun buildScreen(page: LauncherBaseActivity, parent: PreferenceScreen.Builder): PreferenceScreen {
        val screen = PreferenceScreen.Builder(parent, screenKey).apply {
            titleRes = R.string.pref_category_features
            summaryRes = R.string.pref_category_features_summary_v2
            iconRes = R.drawable.ic_star
            collapseIcon = false
        }

        screen.add(Preference("KEY_SCREEN_AT_A_GLANCE").apply {
            titleRes = R.string.pref_category_home_widget
            summaryRes = R.string.pref_category_home_widget_summary_v2
            iconRes = R.drawable.ic_at_a_glance_24dp
            clickListener = Preference.OnClickListener {
                val navigator = settingsNavigator
                // Sends navigation through the navigator's action channel instead of opening the
                // page directly.
                navigator.actions.post(OpenHomeWidgetSettings(navigator, true))
            }
        })

        // The notification integration screen replaces the previews switch unless the remote config turns it off
        if (BuildFlags.notificationIntegration && remoteConfig.getBoolean("allow_notification_summary") != false) {
            // The integration entry and the previews switch are mutually exclusive. Exactly one of
            // them is added on each build.
            screen.add(Preference("KEY_NOTIFICATION_INTEGRATION").apply {
                iconRes = R.drawable.ic_message_24dp
                titleRes = R.string.notifications

                // When notifications are supported, no summary is set here, so the entry shows
                // only its title.
                if (!supportsNotifications) {
                    summaryRes = R.string.pref_notifications_unsupported_low_ram
                }
                enabled = supportsNotifications
                // The enabled state changed after construction, so a rebind is requested to redraw
                // the entry.
                requestRebind()
                clickListener = Preference.OnClickListener {
                    val navigator = settingsNavigator
                    navigator.actions.post(OpenNotificationSettings(navigator))
                }
            })

        } else {
            val notificationDots = SwitchPreference("dralalio.launcher.key.NOTIFICATION_DOTS").apply {
                defaultValue = false
                titleRes = R.string.pref_notification_previews
                summaryRes = if (supportsNotifications) {
                    R.string.notification_onboarding_title

                } else {
                    R.string.pref_notifications_unsupported_low_ram
                }
                enabled = supportsNotifications
                requestRebind()

                iconRes = R.drawable.ic_message_24dp

                checkedChangeListener = TwoStatePreference.BooleanListener {
                    // "it" is the requested new state. The toggle is accepted only if it already
                    // equals the real listener attachment. For example, turning the switch on
                    // while access is detached gives false == true, which is false. The onboarding
                    // dialog opens, the switch stays off, and it only flips later through the sync
                    // code once access changes.
                    val permissionGranted = notificationAccess.isAttached() == it
                    if (!permissionGranted) {
                        notificationHelper.showOnboardingDialog()
                    }
                    return@BooleanListener permissionGranted
                }
            }
            screen.add(notificationDots)
            notificationDotsPref = notificationDots
        }

        if (morningModeHelper.isAllowed()) {
            val morningMode = SwitchPreference("dralalio.launcher.key.ENABLE_MORNING_MODE").apply {
                titleRes = R.string.morning_mode
                summaryRes = R.string.morning_mode_summary
                iconRes = R.drawable.sun_horizon
                defaultValue = false
                checkedChangeListener = TwoStatePreference.BooleanListener {
                    // Uses the same veto pattern. A change that already matches isEnabled() is
                    // accepted. Any other change opens the morning mode intro on scope and is
                    // rejected, so the switch does not move yet.
                    if (morningModeHelper.isEnabled() == it) {
                        return@BooleanListener true
                    }
                    dialogHelper.showMorningModeIntro(scope)
                    return@BooleanListener false
                }
            }
            screen.add(morningMode)
            morningModePref = morningMode
        }

        screen.add(Preference("KEY_HIDDEN_APPS").apply {
            titleRes = R.string.category_blacklist
            summaryRes = R.string.hide_apps_optimize_app_list
            iconRes = R.drawable.ic_eye_crossed_24dp

            clickListener = Preference.OnClickListener {
                // Opens the hidden apps list through the home presenter, passing true.
                appDrawer.openHiddenApps(true)
            }
        })

        screen.add(Preference("KEY_EDIT_MEDIA").apply {
            titleRes = R.string.category_music_v2
            summaryRes = R.string.app_options_music_summary
            iconRes = R.drawable.ic_music_note_24dp

            clickListener = Preference.OnClickListener {
                val media = appDrawer.getModel().mainItemProvider
                // Runs EditMediaAction inside the media provider's own stateHolder scope rather
                // than this screen's scope.
                media.stateHolder.launch(block = EditMediaAction(media, true))
            }
        })

        screen.add(CategoryHeader("KEY_FEATURES_CATEGORY_TIPS").apply {
            titleRes = R.string.pref_category_power_users
        })

        screen.add(Preference("KEY_POP_UPS_EXPLANATION").apply {
            titleRes = R.string.pop_up_explanation_title
            iconRes = R.drawable.ic_pop_up
            clickListener = Preference.OnClickListener {
                // Starts DialogRefreshLoop on this screen's scope, with the screen as its
                // argument.
                scope.launch(block = DialogRefreshLoop(this@FeaturesScreen))
            }
        })

        screen.add(SwitchPreference("dralalio.launcher.key.GOOGLE_BUTTON").apply {
            titleRes = R.string.pref_niagara_button_title
            summaryRes = R.string.pref_niagara_button_summary
            iconRes = R.drawable.ic_niagara_button
            checkedChangeListener = TwoStatePreference.BooleanListener { enabled ->
                val state = if (enabled) "google_button_enabled" else "google_button_disabled"

                // Logs one of two event names chosen by the new state. The toggle is always
                // accepted.
                AnalyticsTracker2.logEvent(analyticsLogger, state)
                return@BooleanListener true
            }
        })

        if (lockScreenManager.isSupported()) {
            val lockScreen = SwitchPreference("dralalio.launcher.key.LOCK_SCREEN_ACTION_ENABLED").apply {
                titleRes = R.string.pref_lock_screen_implementation

                val summaryText = context.getString(R.string.pref_lock_screen_implementation_summary)
                // When the workaround is unusable, the root_required text is joined to the plain
                // summary using the concatenation_dot format. Otherwise the plain summary is shown
                // alone.
                summary = if (lockScreenManager.isWorkaroundUsable()) summaryText else
                    context.styledText(
                        R.string.concatenation_dot,
                        R.string.root_required,
                        otherText = summaryText,
                    )

                iconRes = R.drawable.ic_power_settings_24dp

                checkedChangeListener = StatusBarToggleListener(
                    this@FeaturesScreen,
                    R.string.pref_lock_screen_implementation,
                    R.string.pref_lock_screen_implementation_summary,
                    listener@{ enabled: Boolean ->
                        if (lockScreenManager.isLockScreenActionEnabled() == enabled || !lockScreenManager.isWorkaroundUsable() || !enabled) {
                            return@listener true
                        }
                        lockScreenManager.requestPermission()
                        false
                    },
                )
            }
            screen.add(lockScreen)
            lockScreenPref = lockScreen
        }

        screen.add(CategoryHeader("KEY_FEATURES_CATEGORY_ADVANCED").apply {
            titleRes = R.string.pref_advanced
        })

        // Defaults to on. The instance is kept in homeSearchPref so that outside writes to its key
        // are mirrored.
        val homeSearch = SwitchPreference("dralalio.launcher.key.HOME_SEARCH").apply {
            defaultValue = true
            titleRes = R.string.pref_search_gesture
            summaryRes = R.string.pref_search_gesture_summary
        }
        screen.add(homeSearch)
        homeSearchPref = homeSearch

        screen.add(SwitchPreference("dralalio.launcher.key.SHOW_MOST_USED_APPS").apply {
            defaultValue = true
            titleRes = R.string.pref_show_most_used
            summaryRes = R.string.app_options_suggestions_add_summary_v2
            clickListener = Preference.OnClickListener {
                // A click writes the current suggestions value back into its state holder and then
                // refreshes suggestionsHelper. This runs alongside the switch's own toggle.
                val state = appList.getSuggestionsState()
                state.update(state.value)
                suggestionsHelper.refresh()
            }
        })

        screen.add(SwitchPreference("dralalio.launcher.key.SMART_SORT").apply {
            defaultValue = true
            titleRes = R.string.pref_smart_sort
            summaryRes = R.string.pref_smart_sort_summary_v2
            clickListener = Preference.OnClickListener {
                // A click asks the app list to recompute its sort order.
                appList.refreshSorting()
            }
        })

        // Tablets get the two-column layout switch. Every other device gets the home screen
        // rotation switch instead, so only one of the two keys appears.
        if (page.resources.getBoolean(R.bool.is_tablet)) {
            screen.add(SwitchPreference("dralalio.launcher.key.USE_2C_LAYOUT_ON_LARGE_SCREEN").apply {
                defaultValue = true
                titleRes = R.string.pref_large_screen_two_column_layout
                summaryRes = R.string.pref_large_screen_two_column_layout_summary
                checkedChangeListener = TwoStatePreference.BooleanListener {
                    // The home activity is recreated on each toggle, and the change is always
                    // accepted.
                    tabletLayout.recreateHomeActivity(scope)
                    return@BooleanListener true
                }
            })

        } else {
            screen.add(SwitchPreference("dralalio.launcher.key.ALWAYS_ALLOW_LANDSCAPE_MODE").apply {
                defaultValue = false
                titleRes = R.string.pref_allow_home_screen_rotation
                summaryRes = R.string.pref_allow_home_screen_rotation_summary
            })
        }

        screen.add(SwitchPreference("dralalio.launcher.key.ALLOW_HAPTIC_FEEDBACK").apply {
            defaultValue = true
            titleRes = R.string.pref_allow_haptic_feedback
            summaryRes = R.string.pref_allow_haptic_feedback_summary_off
            summaryOnRes = R.string.pref_allow_haptic_feedback_summary_on
            // Starts DismissAfterDelay with the new state and this screen, then accepts the change
            // without waiting for it.
            checkedChangeListener = TwoStatePreference.BooleanListener { enabled ->
                scope.launch(block = DismissAfterDelay(enabled, this@FeaturesScreen))
                return@BooleanListener true
            }
        })

        screen.add(Preference("KEY_SCREEN_APP_INTEGRATIONS").apply {
            titleRes = R.string.pref_app_integrations
            summaryRes = R.string.pref_app_integrations_summary
            clickListener = Preference.OnClickListener {
                // Like the widget entry, navigation is posted through the navigator's action
                // channel.
                val navigator = settingsNavigator
                navigator.actions.post(OpenAppIntegrations(navigator))
            }
        })

        // Added only when the gestureNavigation build flag is on.
        if (BuildFlags.gestureNavigation) {
            screen.add(Preference("KEY_GESTURE_NAVIGATION").apply {
                titleRes = R.string.dialog_gesture_navigation_title

                clickListener = Preference.OnClickListener {
                    // Creates the gesture dialog's view model through dialogHost, with
                    // GestureDialogInitializer as its setup.
                    DialogHost.DialogHostKt.createViewModelFor(dialogHost, GestureDialogInitializer)
                }
            })
        }

        return screen.build().also {
            parent.add(it)
        }
    }

    /**
     * Mirrors outside changes to four keys onto their switches. Each branch returns early if its
     * switch was never built, and it updates only on a mismatch. Home search and morning mode read
     * the stored boolean. Notification dots and lock screen read the live source instead, so the
     * stored key acts only as a trigger there.
     */
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        when {
            key == "dralalio.launcher.key.HOME_SEARCH" -> {
                val pref = homeSearchPref ?: return
                // Reads the stored value, using false when the key is absent.
                val enabled = preferences.getBoolean(key, false)
                if (pref.isChecked != enabled) {
                    // Unlike the other branches, this one updates the checked state without
                    // requesting a rebind.
                    pref.updateChecked(enabled)
                }
            }

            key == "dralalio.launcher.key.NOTIFICATION_DOTS" -> {
                val pref = notificationDotsPref ?: return
                // Uses the actual listener attachment, not the key's stored value. The result
                // therefore matches refreshNotificationDots.
                val enabled = notificationAccess.isAttached()

                if (pref.isChecked != enabled) {
                    pref.updateChecked(enabled)
                    pref.requestRebind()
                }
            }

            key == "dralalio.launcher.key.LOCK_SCREEN_ACTION_ENABLED" -> {
                val pref = lockScreenPref ?: return
                // Takes the state from the lock screen manager, so the switch turns on only after
                // the permission flow has really enabled the action.
                val enabled = lockScreenManager.isLockScreenActionEnabled()

                if (pref.isChecked != enabled) {
                    pref.updateChecked(enabled)
                    pref.requestRebind()
                }
            }

            key == "dralalio.launcher.key.ENABLE_MORNING_MODE" -> {
                val pref = morningModePref ?: return
                // Reads the stored morning mode value, using false when the key is absent.
                val enabled = preferences.getBoolean("dralalio.launcher.key.ENABLE_MORNING_MODE", false)
                if (pref.isChecked != enabled) {
                    pref.updateChecked(enabled)
                    pref.requestRebind()
                }
            }
        }
    }
}
