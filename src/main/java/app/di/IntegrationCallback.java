package app.di;

import java.lang.ref.WeakReference;

import de.Maxr1998.modernpreferences.TwoStatePreference.BooleanListener;
import ninja.sesame.lib.bridge.v1.SesameIntegrationStateCallback;

/**
 * Hears Sesame's answer to turning the launcher integration on or off (the Sesame dialog's enable
 * and disable buttons): the launcher's side follows it (the permission counts as seen while it is
 * on) and the switch that asked, if it is still there, shows the new state.
 */
public final class IntegrationCallback implements SesameIntegrationStateCallback {
    public final LauncherHost2 host;
    public final WeakReference<BooleanListener> listenerRef;
    public final boolean requested;

    public IntegrationCallback(LauncherHost2 host, WeakReference<BooleanListener> listenerRef, boolean requested) {
        this.host = host;
        this.listenerRef = listenerRef;
        this.requested = requested;
    }

    @Override
    public void onIntegrationStateChanged(boolean enabled) {
        host.setPermissionSeen(enabled);
        host.refreshIntegrationState();
        BooleanListener listener = listenerRef != null ? listenerRef.get() : null;
        if (listener != null) {
            listener.onCheckedChanged(enabled);
        }
    }
}
