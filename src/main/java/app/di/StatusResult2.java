/*
 * Pairs a Status with CredentialData and exposes the status through StatusHolder. writeToParcel
 * writes both fields into a Parcel under a header, and CREATOR supplies the Parcelable creator.
 */
package app.di;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

public final class StatusResult2 extends ParcelableBase implements StatusHolder {

    public static final Parcelable.Creator<StatusResult2> CREATOR = new StatusResultCreator();

    public final Status status;
    public final CredentialData credential;

    public StatusResult2(Status status, CredentialData credential) {
        this.status = status;
        this.credential = credential;
    }

    @Override
    public final Status getStatus() {
        return this.status;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The status is written with id 1 and the credential with id 2, so a reader must use the
        // same ids. The value returned by beginHeader must reach endHeader after both writes.
        int beginObjectHeader = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeParcelable(parcel, 1, this.status, flags);
        ParcelWriter.writeParcelable(parcel, 2, this.credential, flags);
        ParcelWriter.endHeader(parcel, beginObjectHeader);
    }
}
