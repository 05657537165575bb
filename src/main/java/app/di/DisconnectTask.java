/*
 * A Runnable that disconnects the API client held by the owner's connection, giving a message
 * built from the client's class name.
 */
package app.di;

import com.google.android.gms.common.api.Api;

public final class DisconnectTask implements Runnable {
    public final ApiClientHost owner;

    public DisconnectTask(ApiClientHost client) {
        owner = client;
    }

    @Override
    public final void run() {
        Api.Client client = owner.connection.client;
        client.disconnect(client.getClass().getName().concat(" disconnecting because it was signed out."));
    }
}
