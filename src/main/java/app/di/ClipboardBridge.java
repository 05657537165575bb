package app.di;

import dralalio.launcher.dialog.BaseDialog.DialogPayload;

/**
 * The dialog services the clipboard actions work with, as DialogDefinition resolves them:
 * the dialog payload, the app lifecycle, the widget host service and the home feed model.
 */
public final class ClipboardBridge {
    public final DialogPayload dialogPayload;
    public final AppLifecycle appLifecycle;
    public final DialogOptions dialogOptions;
    public final Navigator dialogRenderer;

    public ClipboardBridge(DialogPayload dialogPayload, AppLifecycle appLifecycle, DialogOptions dialogOptions, Navigator dialogRenderer) {
        this.dialogPayload = dialogPayload;
        this.appLifecycle = appLifecycle;
        this.dialogOptions = dialogOptions;
        this.dialogRenderer = dialogRenderer;
    }
}
