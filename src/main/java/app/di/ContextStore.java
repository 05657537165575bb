package app.di;

import android.content.Context;

import kotlinx.coroutines.CoroutineScope;

/**
 * The context services that RegistryAction binds as ContextStore, as ContextStoreDefinition resolves
 * them: the context, the device info and the app's coroutine scope.
 */
public final class ContextStore {
    public final Context context;
    public final DeviceInfo deviceInfo;
    public final CoroutineScope scope;

    public ContextStore(Context context, DeviceInfo deviceInfo, CoroutineScope scope) {
        this.context = context;
        this.deviceInfo = deviceInfo;
        this.scope = scope;
    }
}
