/*
 * Supplies an Api.Client that is also a ServiceConnection. Its capability queries return fixed
 * answers: minimum APK version 0, no sign-in, no Google Play services requirement, no features and
 * no scopes. Sign-out and remote-service requests do nothing.
 */
package app.di;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Scope;

import java.util.Collections;
import java.util.Set;

public final class NoOpApiClient
        implements Api.Client, ServiceConnection {
    @Override
    public final void connect(BaseClient.ProgressCallbacks progressCallbacks) {
        Thread.currentThread();
        throw null;
    }

    @Override
    public final int getMinApkVersion() {
        return 0;
    }

    @Override
    public final String getLastDisconnectMessage() {
        return null;
    }

    @Override
    public final boolean requiresSignIn() {
        return false;
    }

    @Override
    public final void onUserSignOut(ApiClientHost apiClientHost) {}

    @Override
    public final void disconnect(String str) {
        Thread.currentThread();
        throw null;
    }

    @Override
    public final void disconnect() {
        throw null;
    }

    @Override
    public final ApiFeature[] getAvailableFeatures() {
        return new ApiFeature[0];
    }

    @Override
    public final boolean requiresGooglePlayServices() {
        return false;
    }

    @Override
    public final String getEndpointPackageName() {
        ClearUserPropertyHelper.clear(null);
        throw null;
    }

    @Override
    public final boolean isConnected() {
        Thread.currentThread();
        throw null;
    }

    @Override
    public final Set<Scope> getScopesForConnectionlessNonSignIn() {
        return Collections.emptySet();
    }

    @Override
    public final void getRemoteService(IAccountService iAccountService, Set<Scope> set) {}

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        throw null;
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        throw null;
    }

    @Override
    public final boolean isConnecting() {
        Thread.currentThread();
        throw null;
    }
}
