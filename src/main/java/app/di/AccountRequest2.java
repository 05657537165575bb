/*
 * Immutable parcelable that carries a version code, an account, an integer of scope flags and a
 * Google sign-in account; CREATOR rebuilds instances from a parcel.
 */
package app.di;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class AccountRequest2 extends ParcelableBase {
    public static final Parcelable.Creator<AccountRequest2> CREATOR = new AccountRequestCreator();
    public final int versionCode;
    public final Account account;
    public final int scopeFlags;
    public final GoogleSignInAccount signInAccount;

    public AccountRequest2(int versionCode, Account account, int scopeFlags, GoogleSignInAccount signInAccount) {
        this.versionCode = versionCode;
        this.account = account;
        this.scopeFlags = scopeFlags;
        this.signInAccount = signInAccount;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Fields are written as numbered entries 1 to 4 inside an object header, and its start
        // position is kept so that finishObjectHeader can close it; the same flags are passed
        // through to both nested parcelables.
        int headerPos = ParcelWriter.beginObjectHeader(dest, 20293);
        ParcelWriter.writeInt(dest, 1, this.versionCode);
        ParcelWriter.writeParcelable(dest, 2, this.account, flags);
        ParcelWriter.writeInt(dest, 3, this.scopeFlags);
        ParcelWriter.writeParcelable(dest, 4, this.signInAccount, flags);
        ParcelWriter.finishObjectHeader(dest, headerPos);
    }
}
