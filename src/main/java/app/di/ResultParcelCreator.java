/*
 * Rebuilds a ParcelResult from a SafeParcel-encoded Parcel. It reads the object header to learn
 * where this object's bytes end, then reads one field header at a time and picks the reader by
 * field id: 1 is an int, 2 an IntentParcel and 3 an AccountRequest. Any other id is skipped, so
 * added fields do not break decoding.
 */
package app.di;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ResultParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // v is the absolute end position of this object, and the loop below must not read past it.
        int v = SafeParcelReader.validateObjectHeader(parcel);
        AccountRequest accountRequest = null;
        int i = 0;
        IntentParcel intentParcel = null;
        while (parcel.dataPosition() < v) {
            // The full header carries the field size; its low 16 bits are the field id.
            int header = parcel.readInt();
            char c = (char) header;
            if (c == 1) {
                i = SafeParcelReader.readInt(parcel, header);
            } else if (c != 2) {
                if (c != 3) {
                    SafeParcelReader.skipUnknownField(parcel, header);
                } else {
                    accountRequest = SafeParcelReader.createParcelable(parcel, header, AccountRequest.CREATOR);
                }
            } else {
                intentParcel = SafeParcelReader.createParcelable(parcel, header, IntentParcel.CREATOR);
            }
        }
        // Throws if the reads did not stop exactly at v, which catches a corrupt or truncated
        // object.
        SafeParcelReader.ensureAtEnd(parcel, v);
        // A field missing from the parcel keeps its start value, 0 for the int and null for both
        // objects.
        return new ParcelResult(i, intentParcel, accountRequest);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ParcelResult[i];
    }
}
