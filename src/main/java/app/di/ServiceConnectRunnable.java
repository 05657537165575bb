/*
 * Completes a service connection attempt for a ConnectionHolder from a result parcel. It looks up
 * the connection's Dispatcher in the registry by key and stops if none is registered, and a
 * non-zero result code goes straight to that dispatcher. On success it marks the connection bound.
 * If the client's boolean check returns false, it requests the service through the client and
 * reports code 10 to the dispatcher if that throws SecurityException. Otherwise it hands the held
 * account and callback to the client.
 */
package app.di;

public final class ServiceConnectRunnable implements Runnable {
    public final ConnectionHolder connection;
    public final IntentParcel request;

    public ServiceConnectRunnable(ConnectionHolder connection, IntentParcel request) {
        this.connection = connection;
        this.request = request;
    }

    @Override
    public final void run() {
        final ConnectionHolder connection = this.connection;
        Dispatcher dispatcher =
                (Dispatcher) connection.registry.clients.get(connection.key);
        if (dispatcher == null) {
            return;
        }
        IntentParcel result = this.request;
        // Only code 0 counts as success; any other code is dispatched with a null second argument.
        boolean ok = result.code == 0;
        if (!ok) {
            dispatcher.dispatch(result, null);
            return;
        }
        connection.bound = true;
        com.google.android.gms.common.api.r149WDriTxXvcP8XmmYPq.HhpCz92MaOFrPorZCV3 client =
                connection.client;
        if (!client.Hey35KaKfy28ATUHT5XI2pHPikWZ()) {
            try {
                client.mjVigpvHYAOwNbUld(null,
                        client.gUNO9DS7SDgtntNwpt47uaEK());
            } catch (SecurityException ex) {
                client.UHR4ukliiVgwo99Zfp(
                        "Failed to get service from broker.");
                dispatcher.dispatch(new IntentParcel(10), null);
            }
            return;
        }
        if (connection.bound) {
            IAccountService account = connection.account;
            // With no account held, the method ends without calling the client.
            if (account != null) {
                client.mjVigpvHYAOwNbUld(
                        account, connection.callback);
            }
        }
    }
}
