package app.di;

import app.DataRepository;
import app.HomePresenter;

/**
 * The services of the look page (LookScreen), from Koin: fonts, icon packs and shapes, the
 * background and text colour modes, the home model and the look page's own view.
 */
public final class ScreenDependencies {
    public final ComponentRegistry.Factory screenFactory;
    public final ClockSource2 analytics;
    public final AppLifecycle lifecycle;
    public final HomePresenter state;
    public final CoroutineScopeHolder scope;
    public final PageLoader loader;
    public final OnboardingState onboarding;
    public final HapticSettings haptics;
    public final ScreenProvider screens;
    public final DialogFactoryImpl dialogs;
    public final DataRepository data;
    public final IconShapeProvider shapes;

    public ScreenDependencies(ComponentRegistry.Factory screenFactory, ClockSource2 analytics,
            AppLifecycle lifecycle, HomePresenter state, CoroutineScopeHolder scope, PageLoader loader,
            OnboardingState onboarding, HapticSettings haptics, ScreenProvider screens, DialogFactoryImpl dialogs,
            DataRepository data, IconShapeProvider shapes) {
        this.screenFactory = screenFactory;
        this.analytics = analytics;
        this.lifecycle = lifecycle;
        this.state = state;
        this.scope = scope;
        this.loader = loader;
        this.onboarding = onboarding;
        this.haptics = haptics;
        this.screens = screens;
        this.dialogs = dialogs;
        this.data = data;
        this.shapes = shapes;
    }
}
