package app.di;

import android.content.SharedPreferences;
import dralalio.launcher.dialog.BaseDialog;
import dralalio.launcher.dialog.DialogHost;
import kotlinx.coroutines.CoroutineScope;

/**
 * The dialog setup's dependencies, as DefinitionPreferences resolves them.
 */
public final class DialogSetup {
    public final CoroutineScope coroutineScope;
    public final SharedPreferences sharedPreferences;
    public final SettingsStore settingsStore;
    public final AnalyticsTracker2 analyticsTracker2;
    public final Navigator dialogRenderer;
    public final DialogHost dialogHost;
    public final PageLoader pageLoader;
    public final ConfigStore configStore;
    public final BaseDialog.DialogPayload baseDialogDialogPayload;
    public final ChangeTicker changeTicker;
    public final SaveService saveService;
    public final LauncherIconCache launcherIconCache;
    public final DownloadQueue downloadQueue;

    public DialogSetup(CoroutineScope coroutineScope, SharedPreferences sharedPreferences, SettingsStore settingsStore, AnalyticsTracker2 analyticsTracker2, Navigator dialogRenderer, DialogHost dialogHost, PageLoader pageLoader, ConfigStore configStore, BaseDialog.DialogPayload baseDialogDialogPayload, ChangeTicker changeTicker, SaveService saveService, LauncherIconCache launcherIconCache, DownloadQueue downloadQueue) {
        this.coroutineScope = coroutineScope;
        this.sharedPreferences = sharedPreferences;
        this.settingsStore = settingsStore;
        this.analyticsTracker2 = analyticsTracker2;
        this.dialogRenderer = dialogRenderer;
        this.dialogHost = dialogHost;
        this.pageLoader = pageLoader;
        this.configStore = configStore;
        this.baseDialogDialogPayload = baseDialogDialogPayload;
        this.changeTicker = changeTicker;
        this.saveService = saveService;
        this.launcherIconCache = launcherIconCache;
        this.downloadQueue = downloadQueue;
    }
}
