/*
 * Parcelable creator that rebuilds a StatusResult from a parcel. The first reader call gives the
 * end position, and the loop reads field headers up to it. Field 1 is read as a Status and any
 * other id goes to the default branch. A final reader call is given that end position.
 */
package app.di;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class StatusResultCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.HKo6AYOcs4wwYRrj0TgW97AyI(parcel);
        Status status = null;
        while (parcel.dataPosition() < end) {
            int field = parcel.readInt();
            // Casting to char keeps the low 16 bits of the header as the field id; for example, a
            // header of 0x00080001 selects case 1.
            switch ((char) field) {
                case 1:
                    status = SafeParcelReader.UHR4ukliiVgwo99Zfp(parcel, field, Status.CREATOR);
                    break;
                default:
                    SafeParcelReader.WD1tTu0ac1x51p1sqge(parcel, field);
            }
        }
        SafeParcelReader.WBPr5rbSIsxUwazOOq(parcel, end);
        // The status stays null when field 1 never appears.
        return new StatusResult(status);
    }

    @Override
    public Object[] newArray(int size) {
        // Returns an array of nulls with the requested length.
        return new StatusResult[size];
    }
}
