/*
 * Tracks which launcher onboarding and promotion prompts have been handled, as a bitmask kept in
 * onboardingFlags and saved to SharedPreferences, and builds the dialog shown for each prompt.
 * Each single bit in flagEntries stands for one ChannelType. A set bit means the prompt is done,
 * so isEnabled reports false; a clear bit lets it show, subject to the isFontSelected capability
 * check, notification summary support or the wellbeing setting. The constructor loads the mask,
 * works out which bits apply to this device, and passes those channels to flagListener.subscribe
 * with this object as the second argument before registering for setting changes. createPrompt
 * turns a channel into a DialogConfig whose button handler resolves collaborators from Koin and
 * may call setFlag, which updates the field, writes it back and passes the channel to
 * flagListener.subscribe again.
 */
package app;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.JvmClassMappingKt;
import org.koin.core.context.GlobalContext;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import android.content.SharedPreferences;
import android.os.Build;
import android.view.View;

import dralalio.launcher.R;
import dralalio.launcher.dialog.DialogHost;
import dralalio.launcher.dialog.BaseDialog.DialogPayload;
import dralalio.launcher.notification.NotificationOnboardingPresenter;
import dralalio.launcher.util.SwitchCaseException;

import java.util.Iterator;
import java.util.List;
import kotlinx.coroutines.BuildersKt;
import kotlin.Pair;
import kotlin.Unit;
import org.koin.core.component.KoinScopeComponent;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import app.di.Outcome;
import app.di.AnalyticsTracker2;
import app.di.OnboardingModel;
import app.di.AppRegistry;
import app.di.AudioDeviceMonitor;
import app.di.BuildFlags;
import app.di.CalendarRepository;
import app.di.ClockTicker;
import app.di.DialogConfig;
import app.di.DialogRequest;
import app.di.Refreshable;
import app.di.SettingsReader;
import app.di.ApplicationSource;
import app.di.ChannelType;
import app.di.EventBus;
import org.koin.core.component.KoinComponent;
import org.koin.core.Koin;
import app.di.EventBus2;
import app.di.LauncherModelCallbacks;
import app.di.ListAdapter;
import app.di.JoinWellbeingInitiative;
import app.di.SetEnabledCoroutine;
import app.di.GestureHelp;
import app.di.GestureNavigationPrompt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

/**
 * Serves as the prompt source for several callback interfaces. refresh and onComplete re-post
 * fixed channels, and the two isEnabled overloads answer visibility either by bit value or by
 * channel, both through the same rule set.
 */
public final class Dispatcher2 implements LauncherModelCallbacks,
        AppRegistry.SettingsChangeListener,
        Refreshable, KoinComponent, app.di.OnboardingManager {

    public final ApplicationSource applicationSource;
    public final SettingsReader appPreferences;
    public final SharedPreferences sharedPreferences;
    public final AppRegistry deviceCapabilities;
    public final EventBus flagListener;
    public final DialogHost dialogManager;
    public final AnalyticsTracker2 analytics;
    public final DialogPayload koinScope;

    /**
     * Bitmask of handled prompts. It is loaded in the constructor and, within this class, assigned
     * only by setFlag, which keeps it in step with the stored preference. A set bit makes
     * isEnabled(long) return false for that prompt.
     */
    public long onboardingFlags;
    /**
     * Table from bit value to channel, used by findFlag and by isEnabled(ChannelType). Each key is
     * a distinct power of two, so looking up a combined value such as 24 finds nothing and
     * findFlag throws. Bit 4 (PRO_PROMOTION) appears in neither constructor mask. Bit 4096 only
     * enters the mask through the MIUI version check.
     */
    public final List<Pair<Long, ChannelType>> flagEntries = CollectionsKt.listOf(
            new Pair<>(1L, ChannelType.PRO_ONBOARDING_CALENDAR),
            new Pair<>(4L, ChannelType.PRO_PROMOTION),
            new Pair<>(8L, ChannelType.HIDE_APPS_ONBOARDING),
            new Pair<>(16L, ChannelType.NOTIFICATION_ONBOARDING),
            new Pair<>(32L, ChannelType.LEFT_ALPHABET_ONBOARDING),
            new Pair<>(64L, ChannelType.ONBOARDING_BUNDLE),
            new Pair<>(128L, ChannelType.SEARCH_GESTURE_CHANGED),
            new Pair<>(256L, ChannelType.FAMILIARIZE_ONBOARDING),
            new Pair<>(512L, ChannelType.SETTINGS_ONBOARDING),
            new Pair<>(1024L, ChannelType.PRO_ONBOARDING_WEATHER),
            new Pair<>(2048L, ChannelType.WELLBEING_ANALYTICS_OPT_IN),
            new Pair<>(4096L, ChannelType.XIAOMI_FULL_SCREEN_GESTURES_MIUI_12),
            new Pair<>(8192L, ChannelType.ENABLE_MEDIA_SECTION),
            new Pair<>(16384L, ChannelType.PRO_BUNDLE),
            new Pair<>(32768L, ChannelType.PRO_ICON_ASSISTANT));

    /**
     * Stores the collaborators, then builds the mask of prompts that apply here and posts their
     * channels. The isFontSelected result, the wellbeing setting and the Xiaomi build values are
     * read only once here. Later changes to them therefore do not alter which channels this
     * constructor posted at startup.
     */
    public Dispatcher2(
            ApplicationSource applicationSource,
            SettingsReader appPreferences,
            SharedPreferences sharedPreferences,
            AppRegistry deviceCapabilities,
            EventBus flagListener,
            DialogHost dialogManager,
            AnalyticsTracker2 analytics,
            DialogPayload koinScope
    ) {
        this.applicationSource = applicationSource;
        this.appPreferences = appPreferences;
        this.sharedPreferences = sharedPreferences;
        this.deviceCapabilities = deviceCapabilities;
        this.flagListener = flagListener;
        this.dialogManager = dialogManager;
        this.analytics = analytics;
        this.koinScope = koinScope;

        // The default is used only while nothing is stored under this key. Once setFlag has
        // written a value, that stored value is read instead.
        this.onboardingFlags = sharedPreferences.getLong("dralalio.launcher.key.ONBOARDING_FLAGS", 42937L);
        // The base mask 3064 is 8+16+32+64+128+256+512+2048. Through flagEntries these are the
        // hide apps, notification, left alphabet, bundle, search gesture, familiarize, settings
        // and wellbeing prompts.
        long onboardingMask = 3064L;
        if (deviceCapabilities.isFontSelected()) {
            // 61433 is 3064 plus the 0xE401 group (1, 1024, 8192, 16384 and 32768). This adds the
            // calendar, weather, media section, Pro bundle and icon assistant prompts when
            // isFontSelected is true.
            onboardingMask = 61433L;
        }
        // The wellbeing opt-in prompt is only shown when the setting allows it
        if ((onboardingMask & 0x800L) == 2048L
                && !Intrinsics.areEqual(
                appPreferences.getBoolean("allow_wellbeing_opt_in_prompt"),
                true)) {
            // getBoolean can yield null, and only an explicit true keeps bit 2048. A missing or
            // false value drops the wellbeing channel from the startup posts; refresh can still
            // post it later.
            onboardingMask &= ~0x800L;
        }
        // The manufacturer is compared ignoring case, but the 'V' prefix of the incremental
        // version is checked case-sensitively. All three conditions must hold before the version
        // string is parsed.
        if (StringsKt.equals(Build.MANUFACTURER, "xiaomi", true)
                && BuildFlags.gestureNavigation
                && StringsKt.startsWith(Build.VERSION.INCREMENTAL, 'V', false)) {
            // Major version between the leading 'V' and the first '.'
            int i = StringsKt.indexOf(Build.VERSION.INCREMENTAL, '.', 0, false);
            // Example: "V12.0.3" gives i = 3 and the substring "12". A version with no dot leaves
            // i at -1 and skips parsing entirely. "V.1" gives an empty substring, which
            // toIntOrNull turns into null.
            if (i >= 0) {
                Integer miui = StringsKt.toIntOrNull(Build.VERSION.INCREMENTAL.substring(1, i));
                if (miui != null) {
                    // A major version of 12 or higher adds bit 4096, the full-screen gestures
                    // prompt. A version of 11, or text that is not a number, leaves the mask
                    // unchanged.
                    if (miui.intValue() >= 12) {
                        onboardingMask |= 0x1000L;
                    }
                }
            }
        }

        // The loop runs only when at least one mask bit is still clear; if every applicable prompt
        // is already done, nothing is posted. When it does run, every bit in the mask is posted,
        // including bits already set.
        if ((onboardingFlags & onboardingMask) != onboardingMask) {
            for (int i = 0; i < 64; i++) {
                long flag = 1L << i;
                // Stops once the bit passes the highest bit of the mask. With mask 3064 the last
                // bit checked is 2048, so the loop ends at i = 12. With 61433 it ends at i = 16.
                if (flag > onboardingMask) break;
                if ((flag & onboardingMask) == flag) {
                    // findFlag does not throw here, because every bit either mask can hold, 4096
                    // included, has an entry in flagEntries.
                    flagListener.subscribe(findFlag(flag), this);
                    Unit unit1 = Unit.INSTANCE;
                }
            }
        }

        // Registers this object with both collaborators only after the startup posts are done.
        deviceCapabilities.addListener(this, false);
        appPreferences.setListener(this);
    }

    /**
     * Hands Scheduler the 0xE401 group together with a callback that maps one bit value to its
     * channel and posts that channel with this object as owner.
     */
    public final void scheduleUpdates(Scope scope) {
        final class PostFlag extends Lambda implements Function1 {
            PostFlag() {
                super(1);
            }

            @Override
            public final Object invoke(Object p1) {
                // The argument arrives boxed and is read as any Number. A value with no
                // flagEntries entry makes findFlag throw SwitchCaseException out of this callback.
                long flag = ((Number) p1).longValue();
                ChannelType channel = findFlag(flag);
                flagListener.subscribe(channel, Dispatcher2.this);
                return Unit.INSTANCE;
            }
        }
        Scheduler.schedule(0xE401L, new PostFlag());
    }

    /**
     * Each case pairs a message string, a button label and an icon with a click handler, and
     * passes them to ClockTicker.create. The 0 and 212 arguments are the same in every case. Some
     * handlers call setFlag to mark their prompt done; the others leave onboardingFlags as it is.
     */
    @Override
    public final DialogConfig createPrompt(
            final ChannelType channel, DialogConfig.Builder pq) {
        DialogConfig dialog;
        switch (channel) {
            case PRO_ONBOARDING_WEATHER:
                int R2 = R.string.button_show_me_how;
                int R3 = R.drawable.ic_sun_24dp;
                final class OnWeatherClick extends Lambda implements Function2 {
                    OnWeatherClick() {
                        super(2);
                    }

                    @Override
                    public final Object invoke(Object p1, Object p2) {
                        DialogConfig dialog =
                                (DialogConfig) p1;
                        View view = (View) p2;
                        Scope c;
                        // Resolves collaborators from this object's own Koin scope when it is a
                        // KoinScopeComponent, and otherwise from the global root scope. The same
                        // choice is repeated in every handler that needs a collaborator.
                        if ((Object) Dispatcher2.this instanceof KoinScopeComponent) {
                            c = ((KoinScopeComponent) (Object) Dispatcher2.this).getScope();
                        } else {
                            c = GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope();
                        }
                        EventBus2 s = (EventBus2) c.get(
                                JvmClassMappingKt.getKotlinClass(EventBus2.class), null, null);
                        s.showEnableDotsDialog();
                        return Unit.INSTANCE;
                    }
                }
                // The weather handler only opens the dots dialog through EventBus2, so bit 1024 is
                // not changed by this click.
                dialog = ClockTicker.create(pq.clockTicker, pq,
                        R.string.weather_enable_prompt,
                        null,
                        R2,
                        null,
                        R3,
                        0,
                        new OnWeatherClick(),
                        212);
                break;
            case PRO_ONBOARDING_CALENDAR:
                int R4 = R.string.button_more;
                int R5 = R.drawable.ic_event_24dp;
                final class OnCalendarClick extends Lambda implements Function2 {
                    OnCalendarClick() {
                        super(2);
                    }

                    @Override
                    public final Object invoke(Object p1, Object p2) {
                        DialogConfig dialog =
                                (DialogConfig) p1;
                        View view = (View) p2;
                        Scope c;
                        if ((Object) Dispatcher2.this instanceof KoinScopeComponent) {
                            c = ((KoinScopeComponent) (Object) Dispatcher2.this).getScope();
                        } else {
                            c = GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope();
                        }
                        CalendarRepository s = (CalendarRepository) c.get(
                                JvmClassMappingKt.getKotlinClass(CalendarRepository.class), null, null);
                        s.showEnablePrompt();
                        return Unit.INSTANCE;
                    }
                }
                // Like the weather case, the calendar handler delegates to
                // CalendarRepository.showEnablePrompt and leaves bit 1 unchanged.
                dialog = ClockTicker.create(pq.clockTicker, pq,
                        R.string.pref_calendar_home_events_explanation, null,
                        R4,
                        null,
                        R5,
                        0,
                        new OnCalendarClick(),
                        212);
                break;
            case FAMILIARIZE_ONBOARDING:
                int R1 = R.string.button_alright;
                int R6 = R.drawable.ic_trending_up_24dp;
                final class OnFamiliarizeClick extends Lambda implements Function2 {
                    OnFamiliarizeClick() {
                        super(2);
                    }

                    @Override
                    public final Object invoke(Object p1, Object p2) {
                        DialogConfig dialog =
                                (DialogConfig) p1;
                        View view = (View) p2;
                        // Marks bit 256 done. setFlag then saves the mask and posts
                        // FAMILIARIZE_ONBOARDING again.
                        setFlag(true, 256L);
                        return Unit.INSTANCE;
                    }
                }
                dialog = ClockTicker.create(pq.clockTicker, pq,
                        R.string.familiarize_onboarding_message, null,
                        R1,
                        null,
                        R6,
                        0,
                        new OnFamiliarizeClick(),
                        212);
                break;
            case PRO_BUNDLE:
                int R9 = R.string.button_show_me_how;
                int R10 = R.drawable.ic_niagara_outlined_with_spark;
                final class OnProBundleClick extends Lambda implements Function2 {
                    OnProBundleClick() {
                        super(2);
                    }

                    @Override
                    public final Object invoke(Object p1, Object p2) {
                        DialogConfig dialog =
                                (DialogConfig) p1;
                        View view = (View) p2;
                        // Bit 16384 is marked done before Scheduler gets the 0xA401 group, which
                        // is the 0xE401 group without bit 16384. If schedule throws, the bundle
                        // prompt is still saved as done.
                        setFlag(true, 16384L);
                        Scheduler.schedule(0xA401L,
                                new ProBundleCallback(Dispatcher2.this));
                        return Unit.INSTANCE;
                    }
                }
                dialog = ClockTicker.create(pq.clockTicker, pq,
                        R.string.pro_bundle, null,
                        R9,
                        null,
                        R10,
                        0,
                        new OnProBundleClick(),
                        212);
                break;
            case SEARCH_GESTURE_CHANGED:
                int R11 = R.string.button_great;
                int R12 = R.drawable.ic_gesture_swipe_up;
                final class OnSearchGestureClick extends Lambda implements Function2 {
                    OnSearchGestureClick() {
                        super(2);
                    }

                    @Override
                    public final Object invoke(Object p1, Object p2) {
                        DialogConfig dialog =
                                (DialogConfig) p1;
                        View view = (View) p2;
                        // Marks bit 128 done. A second click finds the bit already set, and
                        // setFlag returns without writing or posting.
                        setFlag(true, 128L);
                        return Unit.INSTANCE;
                    }
                }
                dialog = ClockTicker.create(pq.clockTicker, pq,
                        R.string.pref_search_gesture_change_message, null,
                        R11,
                        null,
                        R12,
                        0,
                        new OnSearchGestureClick(),
                        212);
                break;
            case XIAOMI_FULL_SCREEN_GESTURES_MIUI_12:
                int R13 = R.string.button_more;
                int R14 = R.drawable.ic_gesture_swipe_up;
                final class OnXiaomiGesturesClick extends Lambda implements Function2 {
                    OnXiaomiGesturesClick() {
                        super(2);
                    }

                    @Override
                    public final Object invoke(Object p1, Object p2) {
                        DialogConfig dialog =
                                (DialogConfig) p1;
                        View view = (View) p2;
                        // Opens the gesture navigation dialog through the dialog host. Bit 4096 is
                        // not changed by this handler.
                        GestureNavigationPrompt callback = new GestureNavigationPrompt(Dispatcher2.this);
                        DialogHost.show(dialogManager, callback);
                        return Unit.INSTANCE;
                    }
                }
                dialog = ClockTicker.create(pq.clockTicker, pq,
                        R.string.dialog_xiaomi_gesture_navigation_summary,
                        null,
                        R13,
                        null,
                        R14,
                        0,
                        new OnXiaomiGesturesClick(),
                        212);
                break;
            case HIDE_APPS_ONBOARDING:
                int R15 = R.string.button_sure;
                int R16 = R.drawable.ic_clean_up_24dp;
                final class OnHideAppsClick extends Lambda implements Function2 {
                    OnHideAppsClick() {
                        super(2);
                    }

                    @Override
                    public final Object invoke(Object p1, Object p2) {
                        DialogConfig dialog =
                                (DialogConfig) p1;
                        View view = (View) p2;
                        Scope c;
                        if ((Object) Dispatcher2.this instanceof KoinScopeComponent) {
                            c = ((KoinScopeComponent) (Object) Dispatcher2.this).getScope();
                        } else {
                            c = GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope();
                        }
                        HomePresenter s = (HomePresenter) c.get(
                                JvmClassMappingKt.getKotlinClass(HomePresenter.class), null, null);
                        // Asks the resolved home presenter to open the hidden apps view with
                        // false; bit 8 is left as it is.
                        s.openHiddenApps(false);
                        return Unit.INSTANCE;
                    }
                }
                dialog = ClockTicker.create(pq.clockTicker, pq,
                        R.string.hide_apps_optimize_app_list,
                        null,
                        R15,
                        null,
                        R16,
                        0,
                        new OnHideAppsClick(),
                        212);
                break;
            case NOTIFICATION_ONBOARDING:
                int R17 = R.string.button_enable;
                int R18 = R.drawable.ic_message_24dp;
                final class OnNotificationClick extends Lambda implements Function2 {
                    OnNotificationClick() {
                        super(2);
                    }

                    @Override
                    public final Object invoke(Object p1, Object p2) {
                        DialogConfig dialog =
                                (DialogConfig) p1;
                        View view = (View) p2;
                        Scope c;
                        if ((Object) Dispatcher2.this instanceof KoinScopeComponent) {
                            c = ((KoinScopeComponent) (Object) Dispatcher2.this).getScope();
                        } else {
                            c = GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope();
                        }
                        NotificationOnboardingPresenter s = (NotificationOnboardingPresenter) c.get(
                                JvmClassMappingKt.getKotlinClass(NotificationOnboardingPresenter.class),
                                null, null);
                        // Delegates to NotificationOnboardingPresenter.onShow; bit 16 stays as it
                        // was.
                        s.onShow();
                        return Unit.INSTANCE;
                    }
                }
                dialog = ClockTicker.create(pq.clockTicker, pq,
                        R.string.notification_onboarding_title,
                        null,
                        R17,
                        null,
                        R18,
                        0,
                        new OnNotificationClick(),
                        212);
                break;
            case LEFT_ALPHABET_ONBOARDING:
                int R19 = R.string.button_okay;
                int R20 = R.drawable.ic_arrow_back_24dp;
                final class OnLeftAlphabetClick extends Lambda implements Function2 {
                    OnLeftAlphabetClick() {
                        super(2);
                    }

                    @Override
                    public final Object invoke(Object p1, Object p2) {
                        DialogConfig dialog =
                                (DialogConfig) p1;
                        View view = (View) p2;
                        OnboardingModel callback = (new OnboardingModel(
                                Dispatcher2.this));
                        // The OnboardingModel dialog is applied first and bit 32 is set
                        // afterwards. If applySelection throws, the prompt stays pending.
                        dialogManager.applySelection(callback, null);
                        setFlag(true, 32L);
                        return Unit.INSTANCE;
                    }
                }
                dialog = ClockTicker.create(pq.clockTicker, pq,
                        R.string.left_alphabet_onboarding_message,
                        null,
                        R19,
                        null,
                        R20,
                        0,
                        new OnLeftAlphabetClick(),
                        212);
                break;
            case SETTINGS_ONBOARDING:
                int R21 = R.string.button_great;
                int R22 = R.drawable.settings_gear;
                final class OnSettingsClick extends Lambda implements Function2 {
                    OnSettingsClick() {
                        super(2);
                    }

                    @Override
                    public final Object invoke(Object p1, Object p2) {
                        DialogConfig dialog =
                                (DialogConfig) p1;
                        View view = (View) p2;
                        FlagCallbacks callback = (new FlagCallbacks(
                                Dispatcher2.this));
                        // Shows the FlagCallbacks dialog, then marks bit 512 done. As with the
                        // left alphabet case, a throw from show leaves the bit clear.
                        DialogHost.show(dialogManager, callback);
                        setFlag(true, 512L);
                        return Unit.INSTANCE;
                    }
                }
                dialog = ClockTicker.create(pq.clockTicker, pq,
                        R.string.settings_onboarding_message,
                        null,
                        R21,
                        null,
                        R22,
                        0,
                        new OnSettingsClick(),
                        212);
                break;
            case WELLBEING_ANALYTICS_OPT_IN:
                int R23 = R.string.button_more;
                int R24 = R.drawable.ic_volunteer_activism;
                final class OnWellbeingClick extends Lambda implements Function2 {
                    OnWellbeingClick() {
                        super(2);
                    }

                    @Override
                    public final Object invoke(Object p1, Object p2) {
                        DialogConfig dialog =
                                (DialogConfig) p1;
                        View view = (View) p2;
                        Scope c;
                        if ((Object) Dispatcher2.this instanceof KoinScopeComponent) {
                            c = ((KoinScopeComponent) (Object) Dispatcher2.this).getScope();
                        } else {
                            c = GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope();
                        }
                        ListAdapter s = (ListAdapter) c.get(
                                JvmClassMappingKt.getKotlinClass(ListAdapter.class), null, null);
                        // Builds a JoinWellbeingInitiative from 0 and the resolved adapter and
                        // launches it on that adapter's dialogHost. Bit 2048 is not touched here.
                        JoinWellbeingInitiative consumer = new JoinWellbeingInitiative(
                                0, s);
                        s.dialogHost.launch(consumer);
                        return Unit.INSTANCE;
                    }
                }
                dialog = ClockTicker.create(pq.clockTicker, pq,
                        R.string.wellbeing_research_opt_in,
                        null,
                        R23,
                        null,
                        R24,
                        0,
                        new OnWellbeingClick(),
                        212);
                break;
            case ENABLE_MEDIA_SECTION:
                int R25 = R.string.button_more;
                int R26 = R.drawable.ic_music_note_24dp;
                final class OnMediaSectionClick extends Lambda implements Function2 {
                    OnMediaSectionClick() {
                        super(2);
                    }

                    @Override
                    public final Object invoke(Object p1, Object p2) {
                        DialogConfig dialog =
                                (DialogConfig) p1;
                        View view = (View) p2;
                        Scope c;
                        if ((Object) Dispatcher2.this instanceof KoinScopeComponent) {
                            c = ((KoinScopeComponent) (Object) Dispatcher2.this).getScope();
                        } else {
                            c = GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope();
                        }
                        HomePresenter s = (HomePresenter) c.get(
                                JvmClassMappingKt.getKotlinClass(HomePresenter.class), null, null);
                        AudioDeviceMonitor receiver =
                                s.getModel().mainItemProvider;
                        // The coroutine runs in the stateHolder scope of the home model's main
                        // item provider, with an empty context and default start. The false
                        // argument is passed straight to SetEnabledCoroutine.
                        BuildersKt.launch(receiver.stateHolder, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                SetEnabledCoroutine.setEnabledCoroutine(receiver,
                                        false));
                        return Unit.INSTANCE;
                    }
                }
                dialog = ClockTicker.create(pq.clockTicker, pq,
                        R.string.music_apps_introduction,
                        null,
                        R25,
                        null,
                        R26,
                        0,
                        new OnMediaSectionClick(),
                        212);
                break;
            case ONBOARDING_BUNDLE:
                int R27 = R.string.button_show_me_how;
                int R28 = R.drawable.ic_light_bulb_24dp;
                final class OnBundleClick extends Lambda implements Function2 {
                    OnBundleClick() {
                        super(2);
                    }

                    @Override
                    public final Object invoke(Object p1, Object p2) {
                        DialogConfig dialog =
                                (DialogConfig) p1;
                        View view = (View) p2;
                        // Marks the bundle prompt, bit 64, done and records the analytics event
                        // before its member prompts are cleared again below.
                        setFlag(true, 64L);
                        AnalyticsTracker2.DefaultImpls.track(analytics, "onboarding_open_bundle");
                        // A null result from the settings reader falls back to 56, which is 8 + 16
                        // + 32.
                        Long savedOnboarding = appPreferences.getLong(
                                "onboarding_bundle_flags");
                        // Re-enables the bundled onboarding prompts
                        long flags = (savedOnboarding != null ?
                                savedOnboarding.longValue() : 56L)
                                & 0x338L;
                        // Clears each bit of the masked value in turn, each through its own
                        // setFlag call. With the default 56 that is 8, 16 and 32 (hide apps,
                        // notification, left alphabet). A saved 1023 masks down to 824, which also
                        // clears 256 and 512. Bit 64 lies outside 0x338, so the bundle never
                        // clears itself.
                        for (int i = 0; i < 64; i++) {
                            long flag = 1L << i;
                            if (flag > flags) break;
                            if ((flag & flags) == flag) {
                                // setFlag(false, ...) on a bit that is already clear returns
                                // early. Only prompts that were done are therefore rewritten and
                                // posted.
                                setFlag(false, flag);
                                Unit unit = Unit.INSTANCE;
                            }
                        }
                        return Unit.INSTANCE;
                    }
                }
                dialog = ClockTicker.create(pq.clockTicker, pq,
                        R.string.onboarding_bundle, null,
                        R27,
                        null,
                        R28,
                        0,
                        new OnBundleClick(),
                        212);
                break;
            case PRO_ICON_ASSISTANT:
                int R29 = R.string.button_okay;
                int R30 = R.drawable.ic_pen_tool;
                final class OnIconAssistantClick extends Lambda implements Function2 {
                    OnIconAssistantClick() {
                        super(2);
                    }

                    @Override
                    public final Object invoke(Object p1, Object p2) {
                        DialogConfig dialog =
                                (DialogConfig) p1;
                        View view = (View) p2;
                        // The scope choice is computed once and reused for both lookups below.
                        boolean isScopeOwner = (Object) Dispatcher2.this instanceof KoinScopeComponent;
                        Scope c;
                        if (isScopeOwner) {
                            c = ((KoinScopeComponent) (Object) Dispatcher2.this).getScope();
                        } else {
                            c = GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope();
                        }
                        DataRepository s = (DataRepository) c.get(
                                JvmClassMappingKt.getKotlinClass(DataRepository.class), null, null);
                        Scope c1;
                        if (isScopeOwner) {
                            c1 = ((KoinScopeComponent) (Object) Dispatcher2.this).getScope();
                        } else {
                            c1 = GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope();
                        }
                        HomePresenter listModel = (HomePresenter) c1.get(
                                JvmClassMappingKt.getKotlinClass(HomePresenter.class), null, null);
                        // Passes the home presenter into the icon assistant dialog; bit 32768 is
                        // not changed here.
                        s.showIconAssistantDialog(listModel);
                        return Unit.INSTANCE;
                    }
                }
                dialog = ClockTicker.create(pq.clockTicker, pq,
                        R.string.icon_assistant_benefit,
                        null,
                        R29,
                        null,
                        R30, 0, new OnIconAssistantClick(), 212);
                break;
            default:
                // PRO_PROMOTION is the only flagEntries channel without a case above, so asking
                // for its prompt ends here.
                throw new SwitchCaseException(channel);
        }
        return dialog;
    }

    /**
     * The Pro status changed: the prompts it gates (0xE401) are posted again, so each shows or
     * hides by isEnabled.
     */
    @Override
    public final void onComplete(Outcome outcome) {
        // Walks all 64 bit positions instead of stopping at the top bit of the mask. Only 1, 1024,
        // 8192, 16384 and 32768 match, and each has a flagEntries entry, so findFlag does not
        // throw.
        for (int i = 0; i < 64; i++) {
            long flag = 1L << i;
            if ((flag & 0xE401L) == flag) {
                flagListener.subscribe(findFlag(flag), this);
            }
        }
    }

    @Override
    public final void refresh() {
        // Posts only the wellbeing channel, bit 2048, whose visibility in isEnabled depends on the
        // allow_wellbeing_opt_in_prompt setting.
        ChannelType flag = findFlag(2048L);
        flagListener.subscribe(flag, this);
    }

    /**
     * Linear search of flagEntries by bit value that returns the first match. When nothing matches
     * it throws SwitchCaseException carrying the value as text, for example for 0, 2 or 24.
     */
    public final ChannelType findFlag(long id) {
        Iterator<Pair<Long, ChannelType>> iterator = flagEntries.iterator();
        Pair<Long, ChannelType> candidate;
        while (true) {
            if (iterator.hasNext()) {
                candidate = iterator.next();
                if (((Number) candidate.getFirst()).longValue() == id) {
                    break;
                }
            } else {
                candidate = null;
                break;
            }
        }
        Pair entry = candidate;
        if (entry != null) {
            ChannelType channel = (ChannelType) entry.getSecond();
            if (channel != null) {
                return channel;
            }
        }
        throw new SwitchCaseException(String.valueOf(id));
    }

    /** setFlag under the name EnableAssistantIcon gives it (its featureFlags). */
    public final void update(boolean enabled, long id) {
        setFlag(enabled, id);
    }

    /**
     * Applies one change to onboardingFlags, saves it and posts the affected channel. For a
     * multi-bit id, the early check needs every bit to already match. With current 8 and id 24,
     * enabled true goes ahead and sets both bits, giving 24.
     */
    public final void setFlag(boolean enabled, long id) {
        long current = onboardingFlags;
        // Returns without writing or posting when the bits are already in the requested state, for
        // example setFlag(true, 128) when 128 is already set.
        if (((id & current) == id) == enabled) {
            return;
        }
        onboardingFlags =
                enabled ? (current | id) : (current & ~id);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so no result or error comes back here.
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong("dralalio.launcher.key.ONBOARDING_FLAGS", onboardingFlags);
        editor.apply();

        // The field and preference are already updated at this point. An id with no single
        // flagEntries entry (0, 2, or a combination such as 24) throws in findFlag and is caught.
        // Such a change is saved but not posted.
        try {
            flagListener.subscribe(findFlag(id), this);
        } catch (SwitchCaseException error) {
        }
    }

    @Override
    public final Koin getKoin() {
        // Always returns the global Koin instance, not a scope belonging to this object.
        return GlobalContext.INSTANCE.get();
    }

    /**
     * A flag whose bits are all set always reports false, and 0 counts as fully set. Otherwise the
     * first matching rule decides. A flag inside 0xE401 follows isFontSelected, 16 follows
     * notification summary support, and 2048 needs the setting to be exactly true. Anything else,
     * such as 4 or 4096, reports true. Example: with 1024 clear and isFontSelected false,
     * isEnabled(1024) is false.
     */
    public final boolean isEnabled(long flag) {
        long match = onboardingFlags & flag;
        boolean result = true;
        // The comparison is against the whole flag. A multi-bit flag that is only partly set falls
        // through to the rules below.
        if ((match == flag ? 1 : 0) != 0) {
            result = false;
        } else if ((0xE401L & flag) == flag) {
            // Prompts that depend on the device capability
            result = deviceCapabilities.isFontSelected();
        } else if (flag == 16L) {
            result = applicationSource.getSupportsNotificationSummary();
        } else if (flag == 2048L) {
            result = Intrinsics.areEqual(
                    appPreferences.getBoolean("allow_wellbeing_opt_in_prompt"), true);
        }
        return result;
    }

    @Override
    public final boolean isEnabled(ChannelType channel) {
        Iterator<Pair<Long, ChannelType>> iterator = flagEntries.iterator();
        Pair<Long, ChannelType> candidate;
        while (true) {
            if (iterator.hasNext()) {
                candidate = iterator.next();
                if (candidate.getSecond() == channel) break;
            } else {
                candidate = null;
                break;
            }
        }
        Pair match = candidate;
        if (match == null) {
            throw new SwitchCaseException(channel);
        }
        return isEnabled(((Number) match.getFirst()).longValue());
    }
}
