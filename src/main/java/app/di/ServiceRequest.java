/*
 * Carries the parameters of a request to a Google Play services interface in Parcelable form. The
 * constructor replaces null arrays and extras with empty ones. For versions below 2 it reads the
 * account from the supplied accessor binder instead of taking it as an argument. Writing is
 * delegated to ServiceRequestCreator, which is also the type of CREATOR.
 */
package app.di;

import android.accounts.Account;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.common.api.Scope;

public final class ServiceRequest extends ParcelableBase {
    public static final Parcelable.Creator<ServiceRequest> CREATOR = new ServiceRequestCreator();
    /**
     * Shared zero-length arrays stand in for null arguments; sharing them is harmless because an
     * empty array has no elements to change.
     */
    public static final Scope[] EMPTY_SCOPES = new Scope[0];
    public static final ApiFeature[] EMPTY_FEATURES = new ApiFeature[0];
    public final int version;
    public final int serviceId;
    public final int flags;
    public String packageName;
    public IBinder accountAccessor;
    public Scope[] scopes;
    public Bundle extras;
    public Account account;
    public ApiFeature[] features;
    public ApiFeature[] optionalFeatures;
    public final boolean requireAll;
    public final int clientVersion;
    public boolean embedded;
    public final String callingPackage;

    public ServiceRequest(
            final int version,
            final int serviceId,
            final int flags,
            final String packageName,
            final IBinder accountAccessor,
            Scope[] scopes,
            Bundle extras,
            final Account account,
            ApiFeature[] features,
            ApiFeature[] optionalFeatures,
            final boolean requireAll,
            final int clientVersion,
            final boolean embedded,
            final String callingPackage
    ) {
        // After these defaults, scopes, extras, features and optionalFeatures are never null, so
        // code reading them needs no null checks.
        if (scopes == null) {
            scopes = EMPTY_SCOPES;
        }
        if (extras == null) {
            extras = new Bundle();
        }
        if (features == null) {
            features = EMPTY_FEATURES;
        }
        if (optionalFeatures == null) {
            optionalFeatures = EMPTY_FEATURES;
        }
        this.version = version;
        this.serviceId = serviceId;
        this.flags = flags;
        // The content is equal either way; the stored reference becomes the string constant rather
        // than the caller's instance.
        if ("com.google.android.gms".equals(packageName)) {
            this.packageName = "com.google.android.gms";
        } else {
            this.packageName = packageName;
        }
        // Example: version 1 with a null accessor leaves account null and ignores the account
        // argument; accountAccessor itself is stored only when version is 2 or more.
        if (version < 2) {
            // Older requests pass an account accessor binder; the account is read from it.
            Account accountFromBinder = null;
            if (accountAccessor != null) {
                // queryLocalInterface yields the local object when the binder lives in this
                // process; otherwise the binder is wrapped in a proxy for remote calls.
                IInterface localInterface = accountAccessor.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                IAccountAccessor accessor;
                if (localInterface instanceof IAccountAccessor) {
                    accessor = (IAccountAccessor) localInterface;
                } else {
                    accessor = new AccountAccessorProxy(accountAccessor);
                }
                if (accessor != null) {
                    // Clearing the calling identity makes the outgoing call carry this process's
                    // identity rather than an incoming caller's, and the finally block restores it
                    // even when getAccount throws.
                    long identity = Binder.clearCallingIdentity();
                    try {
                        accountFromBinder = accessor.getAccount();
                    } catch (RemoteException e) {
                        // the account stays null when the remote call fails
                    } finally {
                        Binder.restoreCallingIdentity(identity);
                    }
                }
            }
            this.account = accountFromBinder;
        } else {
            this.accountAccessor = accountAccessor;
            this.account = account;
        }
        this.scopes = scopes;
        this.extras = extras;
        this.features = features;
        this.optionalFeatures = optionalFeatures;
        this.requireAll = requireAll;
        this.clientVersion = clientVersion;
        this.embedded = embedded;
        this.callingPackage = callingPackage;
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int flags) {
        ServiceRequestCreator.writeToParcel(this, parcel, flags);
    }
}
