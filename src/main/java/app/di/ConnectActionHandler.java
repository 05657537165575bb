/*
 * Four-argument callback that acts only on its shared ClientRegistry; the SettingsRow, View,
 * AdapterItem and Bundle arguments are cast but otherwise unused. It rejects sectionMode 1, then
 * either launches a ToggleCoroutine in the registry's coroutine context or routes the action
 * through the registry's DialogViewModel, returning Unit.
 */
package app.di;

import android.os.Bundle;
import android.view.View;

public final class ConnectActionHandler extends LambdaBase implements Function4 {
    public final ClientRegistry state;

    public ConnectActionHandler(ClientRegistry state) {
        super(4);
        this.state = state;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        SettingsRow item = (SettingsRow) p1;
        View view = (View) p2;
        AdapterItem adapterItem = (AdapterItem) p3;
        Bundle bundle = (Bundle) p4;

        ClientRegistry state = this.state;
        
        int mode = state.sectionMode;
        boolean notAdd;
        // A sectionMode of 1 fails the requirement with IllegalArgumentException before any work
        // starts; every other mode continues.
        if (mode == 1) {
            notAdd = false;
        } else {
            notAdd = true;
        }

        boolean cond = notAdd;
        if (!cond) {
            throw new IllegalArgumentException("Failed requirement.");
        }

        HeaderSource source = state.sectionHeaderSource;
        boolean enabled = source.isHeaderEnabled();
        if (enabled) {
            CoroutineContext scope = state.state();
            ToggleCoroutine task = new ToggleCoroutine(state, null);
            CoroutineBuilders.launch(scope, null, task, 3);
            return Unit.INSTANCE;
        } else {
            // With the header disabled, mode 2 shows the feature-discovered dialog directly, while
            // any other mode queues a ConnectRequest on the dialog's scope.
            if (state.sectionMode != 2) {
                DialogViewModel dialog = state.refreshCallback;
                
                ConnectCallback connectCb = new ConnectCallback(state);
                ConnectRequest req = new ConnectRequest(dialog, connectCb);
                dialog.scope.execute(req);
            } else {
                DialogViewModel dialog = state.refreshCallback;
                dialog.showFeatureDiscovered();
            }

            return Unit.INSTANCE;
        }
    }
}
