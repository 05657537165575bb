package app.di;

import dralalio.launcher.dialog.LauncherDialog;

/**
 * Plain holder of ten references fixed at construction; no field is checked for null here, so
 * callers must supply every dependency.
 */
public final class AccessDeniedComponents {
    public final VisibilityState.Companion companion;
    public final AnalyticsTracker3 viewModel;
    public final CoroutineScopeHolder presenter;
    public final CacheStore4 navigator;
    public final ApiClient3 preferences;
    public final ResourceProvider resources;
    public final ValueHolder5 intentFactory;
    public final CoroutineScope3 logger;
    public final LauncherDialog dialog;
    public final Serializer callback;

    /**
     * Argument order matches field order; swapping two same-typed arguments would compile but
     * mis-wire the holder.
     */
    public AccessDeniedComponents(VisibilityState.Companion companion, AnalyticsTracker3 viewModel, CoroutineScopeHolder presenter, CacheStore4 navigator, ApiClient3 preferences, ResourceProvider resources, ValueHolder5 intentFactory, CoroutineScope3 logger, LauncherDialog dialog, Serializer callback) {

        this.companion = companion;
        this.viewModel = viewModel;
        this.presenter = presenter;
        this.navigator = navigator;
        this.preferences = preferences;
        this.resources = resources;
        this.intentFactory = intentFactory;
        this.logger = logger;
        this.dialog = dialog;
        this.callback = callback;
    }
}
