/*
 * Wraps a binder as an IStringProvider, handing ServiceProxy the descriptor that names the remote
 * interface.
 */
package app.di;

import android.os.IBinder;

public final class StringProviderProxy extends ServiceProxy implements IStringProvider {
    public StringProviderProxy(IBinder binder) {
        super(binder, "com.google.android.gms.measurement.api.internal.IStringProvider");
    }
}
