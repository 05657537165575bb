/*
 * Immutable holder that bundles a coroutine scope, a dialog payload, an AppRegistry, a
 * TimeTextFormatter and a Workspace so they travel together; the constructor only stores each
 * argument, with no null checks.
 */
package app.di;

import kotlinx.coroutines.CoroutineScope;

import dralalio.launcher.dialog.BaseDialog;

public final class AppListProvider {
    public final CoroutineScope context;
    public final AppRegistry factory;
    public final Workspace request;
    public final TimeTextFormatter storage;
    public final BaseDialog.DialogPayload viewModel;

    public AppListProvider(CoroutineScope coroutineScope, BaseDialog.DialogPayload dialogPayload, AppRegistry stateFactory, TimeTextFormatter storage, Workspace request) {
        this.context = coroutineScope;
        this.viewModel = dialogPayload;
        this.factory = stateFactory;
        this.storage = storage;
        this.request = request;
    }
}
