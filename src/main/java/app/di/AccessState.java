package app.di;

import dralalio.launcher.dialog.DialogHost;

/**
 * The service bundle, dialog host and error reporter that DialogPresenterFactory resolves, held
 * together for b/AppModule's AccessState binding (the first commit's name of that binding).
 */
public final class AccessState {
    public final ServiceBundle serviceBundle;
    public final DialogHost dialogHost;
    public final ErrorReporter errorReporter;

    public AccessState(ServiceBundle serviceBundle, DialogHost dialogHost, ErrorReporter errorReporter) {
        this.serviceBundle = serviceBundle;
        this.dialogHost = dialogHost;
        this.errorReporter = errorReporter;
    }
}
