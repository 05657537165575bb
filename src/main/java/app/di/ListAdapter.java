package app.di;

import app.Dispatcher2;
import dralalio.launcher.dialog.DialogHost;
import kotlinx.coroutines.CoroutineScope;

/**
 * The analytics settings' model (RegistryAction's ListAdapter binding, which ScreenModelDefinition
 * builds as ScreenModel): what the advanced page's analytics sheet (AnalyticsSheetBuilder) shows
 * and changes, and the dialog host that shows it.
 */
public final class ListAdapter {
    public final DialogHost dialogHost;
    public final AnalyticsTracker2 analyticsTracker;
    public final UsageAnalyticsController usageAnalyticsController;
    public final CoroutineScope scope;
    public final Dispatcher2 onboardingManager;

    public ListAdapter(DialogHost dialogHost, AnalyticsTracker2 analyticsTracker,
            UsageAnalyticsController usageAnalyticsController, CoroutineScope scope, Dispatcher2 onboardingManager) {
        this.dialogHost = dialogHost;
        this.analyticsTracker = analyticsTracker;
        this.usageAnalyticsController = usageAnalyticsController;
        this.scope = scope;
        this.onboardingManager = onboardingManager;
    }
}
