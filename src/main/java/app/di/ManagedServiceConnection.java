/*
 * Shares one Android service binding among the ServiceConnection listeners kept in connections and
 * tracks it in state: 3 while binding, 1 once connected, 2 when disconnected or when binding
 * fails. bind asks the manager's ServiceBridge to bind and, on success, posts a delayed message 1
 * keyed by key on the manager's handler. Either callback removes that message, stores binder and
 * componentName, and passes the event on to every listener. Both callbacks hold manager.lock, so a
 * reader holding the lock sees state and binder change together.
 */
package app.di;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;
import android.os.Message;
import android.os.StrictMode;

import java.util.Collection;
import java.util.HashMap;
import java.util.concurrent.Executor;

public final class ManagedServiceConnection implements ServiceConnection, BindingCallbacks {
    public final HashMap connections = new HashMap();

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        synchronized (this.manager.lock) {
            // Drops the pending delayed message for this key, so it is not handled after the
            // service has answered.
            this.manager.handler.removeMessages(1, this.key);
            this.binder = iBinder;
            this.componentName = componentName;
            for (ServiceConnection serviceConnection : (Collection<ServiceConnection>) this.connections.values()) {
                serviceConnection.onServiceConnected(componentName, iBinder);
            }
            // state changes only after every listener has been told of the connection.
            this.state = 1;
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        synchronized (this.manager.lock) {
            this.manager.handler.removeMessages(1, this.key);
            this.binder = null;
            this.componentName = componentName;
            for (ServiceConnection serviceConnection : (Collection<ServiceConnection>) this.connections.values()) {
                serviceConnection.onServiceDisconnected(componentName);
            }
            this.state = 2;
        }
    }

    public final ConnectionManager manager;

    public final ConnectionKey key;

    public boolean bound;

    public IBinder binder;

    public ComponentName componentName;
    /**
     * Starts at 2, the same value used after a disconnect or a failed bind.
     */
    public int state = 2;

    public ManagedServiceConnection(ConnectionManager connectionManager, ConnectionKey connectionKey) {
        this.manager = connectionManager;
        this.key = connectionKey;
    }

    public final void bind(String tag, Executor executor) {
        this.state = 3;
        boolean isAtLeastS = false;
        StrictMode.VmPolicy policy = StrictMode.getVmPolicy();
        if (Build.VERSION.SDK_INT >= 31) {
            isAtLeastS = true;
        }
        if (isAtLeastS) {
            // On API 31 and later, lets the bind intent launch without a StrictMode unsafe-intent
            // violation; the finally block restores the saved policy even if binding throws.
            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder(policy).permitUnsafeIntentLaunch().build());
        }
        try {
            ServiceBridge serviceBridge = this.manager.bridge;
            Context context = this.manager.context;
            ConnectionKey connectionKey = this.key;
            Intent intentCreateIntent = connectionKey.createIntent(context);
            this.bound = serviceBridge.bindService(context, tag, intentCreateIntent, this, connectionKey.flags, executor);
            if (this.bound) {
                Message messageObtainMessage = this.manager.handler.obtainMessage(1, this.key);
                // The delay comes from manager.unbindDelay; the callbacks above cancel this
                // message.
                this.manager.handler.sendMessageDelayed(messageObtainMessage, this.manager.unbindDelay);
                return;
            }
            // When binding fails, state goes back to 2 and the connection is still unbound through
            // the bridge; an IllegalArgumentException from that call is swallowed.
            this.state = 2;
            try {
                ConnectionManager connectionManager = this.manager;
                connectionManager.bridge.unbindService(connectionManager.context, this);
            } catch (IllegalArgumentException unused) {
            }
        } finally {
            StrictMode.setVmPolicy(policy);
        }
    }
}
