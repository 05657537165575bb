/*
 * An immutable holder that groups a dialog payload, a ProfileStore, a DataRepository and an
 * AppContainer, so they travel together as one object.
 */
package app.di;

import dralalio.launcher.dialog.BaseDialog;
import app.DataRepository;

public final class SettingsStore2 {

    public final BaseDialog.DialogPayload binding;
    public final ProfileStore options;
    public final DataRepository callbacks;
    public final AppContainer listener;

    public SettingsStore2(BaseDialog.DialogPayload preferencesProxy, ProfileStore msgProcessor, DataRepository repository, AppContainer appListener) {
        this.binding = preferencesProxy;
        this.options = msgProcessor;
        this.callbacks = repository;
        this.listener = appListener;
    }
}
