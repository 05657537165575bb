/*
 * Groups the launcher collaborators for notifications, the home screen, routing, lifecycle,
 * onboarding, navigation, usage analytics, haptics, dialogs and morning mode into one holder that
 * is built once and then read directly. Every field is final and public, so consumers share the
 * same instances and none can be swapped after construction. Field names do not always match their
 * types, so the declared type is the reliable guide to what each field holds.
 */
package app.di;

import app.HomePresenter;
import dralalio.launcher.notification.NotificationController;
import dralalio.launcher.notification.NotificationOnboardingPresenter;

public final class ComponentBundle {

    public final ComponentRegistry.Factory screen;
    public final ApplicationSource loader;
    public final NotificationController notifier;
    public final ActionRouter presenter;
    public final AppLifecycle router;
    public final OnboardingState analytics;
    public final Navigator preferences;
    public final UsageAnalyticsController settings;
    public final HapticSettings clock;
    public final DialogViewModel proBenefitPresenter;
    public final MorningModeController tracker;
    public final MorningModeScheduler scheduler;
    public final NotificationOnboardingPresenter notificationChannel;
    public final HomePresenter resources;

    /**
     * Arguments are stored by reference with no null checks, so a null passed here only fails when
     * a consumer uses that field. The parameter order differs from the field order: callers must
     * follow this list, where notifier and its onboarding presenter come after hapticFeedback and
     * component.
     */
    public ComponentBundle(
            final ComponentRegistry.Factory screen, final ApplicationSource loader, HapticFeedback2 hapticFeedback, ComponentHolder component,
            NotificationController notifier, NotificationOnboardingPresenter notificationChannel,
            final HomePresenter resources, final ActionRouter presenter,
            final AppLifecycle router, final OnboardingState analytics, final Navigator preferences,
            final UsageAnalyticsController settings, final HapticSettings clock,
            final DialogViewModel proBenefitPresenter,
            final MorningModeController tracker, final MorningModeScheduler scheduler,
            LauncherDependencies dependencies
    ) {

        this.screen = screen;
        this.loader = loader;
        this.notifier = notifier;
        this.notificationChannel = notificationChannel;
        this.resources = resources;
        this.presenter = presenter;
        this.router = router;
        this.analytics = analytics;
        this.preferences = preferences;
        this.settings = settings;
        this.clock = clock;
        this.proBenefitPresenter = proBenefitPresenter;
        this.tracker = tracker;
        this.scheduler = scheduler;
    }
}
