/*
 * Abstract base for a Google Play services client that carries an Account and a Scope set taken
 * from ClientConfig. The connection and failure listeners are wrapped in adapters and passed to
 * ServiceClientBase together with the broker for the context. Subclasses supply the
 * service-specific parts.
 */
package app.di;

import android.accounts.Account;
import android.content.Context;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.Scope;

import java.util.Collections;
import java.util.Set;

public abstract class ScopedServiceClient<T extends IInterface> extends ServiceClientBase<T> implements com.google.android.gms.common.api.r149WDriTxXvcP8XmmYPq.HhpCz92MaOFrPorZCV3 {
    public final Account account;
    public final Set scopes;

    public ScopedServiceClient(Context context, Looper looper, int i, ClientConfig config, ConnectedListener connectedListener, FailedListener failedListener) {
        super(context, looper, ServiceBrokers.forContext(context), PermissionChecker2.DEFAULT, i, new ConnectedListenerAdapter(Checks2.checkNotNull(connectedListener)), new FailedListenerAdapter(Checks2.checkNotNull(failedListener)), config.clientName);
        this.account = config.account;
        Set set = config.scopes;
        // Every requested scope must already be part of the configured set
        for (Scope scope : (Set<Scope>) set) {
            if (!set.contains(scope)) {
                throw new IllegalStateException("Expanding scopes is not permitted, use implied scopes instead");
            }
        }
        // The set from the config is stored as the same reference, without a copy.
        this.scopes = set;
    }

    @Override
    public final Set<Scope> getScopes() {
        return this.scopes;
    }

    @Override
    public final void validateAccount() {
    }

    @Override
    public final Set<Scope> getScopesIfAvailable() {
        // An empty set is returned instead of the configured scopes whenever hasScopeAccess
        // reports false.
        return hasScopeAccess() ? this.scopes : Collections.emptySet();
    }

    @Override
    public final Account getAccount() {
        return this.account;
    }
}
