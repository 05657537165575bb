/*
 * Sorts exceptions into known and unknown ones. A client-outdated error opens the outdated dialog,
 * and a server-unreachable error opens a dialog that reflects the current connection state. Any
 * other error is first sent to ErrorReporter and then shown in a crash-report dialog. Causes are
 * checked before the exception itself, so a known error wrapped inside another one is still shown
 * with its own dialog.
 */
package app.di;

import android.content.Context;

import dralalio.launcher.dialog.DialogHost;
import dralalio.launcher.util.ClientIsOutdatedException;
import dralalio.launcher.util.ServerUnreachableException;

/**
 * Handles errors by showing the matching dialog.
 */
public final class ErrorHandler implements HapticFeedback2 {
    public final Context context;
    public final DialogHost parentDialog;
    public final ApiClient2 connectivity;
    public final LauncherIconCache outdatedHandler;
    public final AnalyticsTracker2 retryAction;

    public ErrorHandler(Context context, DialogHost parentDialog, ApiClient2 connectivity, LauncherIconCache outdatedHandler, AnalyticsTracker2 retryAction) {
        this.context = context;
        this.parentDialog = parentDialog;
        this.connectivity = connectivity;
        this.outdatedHandler = outdatedHandler;
        this.retryAction = retryAction;
    }

    /**
     * Handles a known error, also when it is found among the causes; returns false for any other error.
     */
    public final boolean handleKnownError(Exception e, String message) {
        Throwable cause = e.getCause();
        // The cause chain is walked first, deepest cause first. For example, a RuntimeException
        // that wraps a ClientIsOutdatedException returns true here, and the outer type is never
        // tested.
        if (cause instanceof Exception && handleKnownError((Exception) cause, message)) {
            return true;
        }
        if (e instanceof ClientIsOutdatedException) {
            outdatedHandler.showOutdatedDialog();
            return true;
        } else if (e instanceof ServerUnreachableException) {
            // isConnected is read once, at the moment the dialog is built, so the dialog shows the
            // connection state at the time of the error.
            ServerUnreachableDialog dialog = new ServerUnreachableDialog(connectivity.isConnected(), message, this);
            DialogHost.DialogHostKt.createViewModelFor(parentDialog, dialog);
            return true;
        }
        return false;
    }

    @Override
    public void onError(Exception e, String message) {
        if (handleKnownError(e, message)) return;

        // The error is reported before the dialog is created, so it is recorded even if showing
        // the dialog fails.
        ErrorReporter.report(e);
        CrashReportAction dialog = new CrashReportAction(message, this, e);

        DialogHost.DialogHostKt.createViewModelFor(parentDialog, dialog);
    }
}
