/*
 * A Parcelable request that carries a version, an account accessor binder, a scopes parcel and two
 * flags, written field by field under numbered ids. Equality compares the scopes first and then
 * the accessors, ignoring the version and both flags. Each binder is first turned into an
 * IAccountService, using its local interface when queryLocalInterface returns one and a new
 * AccountServiceProxy otherwise. ObjectUtils.equal then compares the two results.
 */
package app.di;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public final class AccountRequest
extends ParcelableBase {
    public static final Parcelable.Creator<AccountRequest> CREATOR = new AccountRequestCreator();
    public final int version;
    public final IBinder accountAccessor;
    public final IntentParcel scopes;
    public final boolean includeAuth;
    public final boolean includeOtherAccounts;

    public AccountRequest(int version, IBinder accountAccessor, IntentParcel scopes, boolean includeAuth, boolean includeOtherAccounts) {
        this.version = version;
        this.accountAccessor = accountAccessor;
        this.scopes = scopes;
        this.includeAuth = includeAuth;
        this.includeOtherAccounts = includeOtherAccounts;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == null) {
            return false;
        }
        if (this == object) {
            return true;
        }
        if (!(object instanceof AccountRequest)) {
            return false;
        }
        AccountRequest accountRequest = (AccountRequest)object;
        if (!this.scopes.equals(accountRequest.scopes)) {
            return false;
        }
        IAccountService otherAccessor = null;
        IInterface localInterface;
        // A null binder maps to a null accessor. Two requests that both lack an accessor are
        // therefore equal whenever their scopes match.
        IAccountService thisAccessor = this.accountAccessor == null ? null : ((localInterface = this.accountAccessor.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor")) instanceof IAccountService ? (IAccountService)localInterface : new AccountServiceProxy(this.accountAccessor));
        if (accountRequest.accountAccessor == null) {
            otherAccessor = null;
        } else if ((localInterface = accountRequest.accountAccessor.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor")) instanceof IAccountService) {
            otherAccessor = (IAccountService)localInterface;
        } else {
            otherAccessor = new AccountServiceProxy(accountRequest.accountAccessor);
        }
        return ObjectUtils.equal(thisAccessor, otherAccessor);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The header opens a block that finishObjectHeader closes around fields 1 to 5, so the
        // reading side must expect the same ids in the same order.
        int header = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeInt(parcel, 1, this.version);
        ParcelWriter.writeBinder(parcel, 2, this.accountAccessor);
        // The caller's flags are passed through, so the nested scopes parcelable is written with
        // the same write flags.
        ParcelWriter.writeParcelable(parcel, 3, this.scopes, flags);
        ParcelWriter.writeBoolean(parcel, 4, this.includeAuth);
        ParcelWriter.writeBoolean(parcel, 5, this.includeOtherAccounts);
        ParcelWriter.finishObjectHeader(parcel, header);
    }
}
