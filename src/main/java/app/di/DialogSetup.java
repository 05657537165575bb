package app.di;

import android.content.SharedPreferences;
import dralalio.launcher.dialog.BaseDialog;
import dralalio.launcher.dialog.DialogHost;
import dralalio.launcher.onboarding.OnboardingController;
import kotlinx.coroutines.CoroutineScope;

/**
 * Holds the services of the font preference screen once, as DefinitionPreferences resolves them,
 * so that each screen only supplies whether fonts are enabled to get its FontPreferenceController
 * (the controller takes them in this order, after that flag; the types are the bound ones the
 * definition resolves).
 */
public final class DialogSetup implements OnboardingController {
    public final CoroutineScope scope;
    public final SharedPreferences preferences;
    public final SettingsStore store;
    public final AnalyticsTracker2 displayHost;
    public final Navigator listener;
    public final DialogHost dialogHost;
    public final PageLoader pageLoader;
    public final ConfigStore systemFontDirectory;
    public final BaseDialog.DialogPayload fontPicker;
    public final ChangeTicker controller;
    public final SaveService labels;
    public final LauncherIconCache fontSource;
    public final DownloadQueue downloadQueue;

    public DialogSetup(CoroutineScope scope, SharedPreferences preferences, SettingsStore store, AnalyticsTracker2 displayHost, Navigator listener, DialogHost dialogHost, PageLoader pageLoader, ConfigStore systemFontDirectory, BaseDialog.DialogPayload fontPicker, ChangeTicker controller, SaveService labels, LauncherIconCache fontSource, DownloadQueue downloadQueue) {
        this.scope = scope;
        this.preferences = preferences;
        this.store = store;
        this.displayHost = displayHost;
        this.listener = listener;
        this.dialogHost = dialogHost;
        this.pageLoader = pageLoader;
        this.systemFontDirectory = systemFontDirectory;
        this.fontPicker = fontPicker;
        this.controller = controller;
        this.labels = labels;
        this.fontSource = fontSource;
        this.downloadQueue = downloadQueue;
    }

    /**
     * Starts the first start's model (its dialog shows on the home screen; with false, the onboarding sets the
     * launcher up). LauncherBootstrap calls it while the boot state is that of a first start.
     */
    public final FontPreferenceController setDirty(boolean fontsEnabled) {
        return new FontPreferenceController(fontsEnabled, this.scope, this.preferences, this.store, this.displayHost, this.listener, this.dialogHost, this.pageLoader, this.systemFontDirectory, this.fontPicker, this.controller, this.labels, this.fontSource, this.downloadQueue);
    }
}
