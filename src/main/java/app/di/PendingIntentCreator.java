/*
 * Rebuilds an IntentParcel from a Parcel holding header-tagged fields. createFromParcel reads
 * header ints up to the end position, picks a field by each header's low 16 bits, and fills two
 * ints, a PendingIntent and a string. newArray supplies typed arrays to the Parcelable machinery.
 */
package app.di;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class PendingIntentCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.HKo6AYOcs4wwYRrj0TgW97AyI(parcel);
        int i = 0;
        PendingIntent pendingIntent = null;
        String str = null;
        int i2 = 0;
        // Fields absent from the parcel keep their starting values of 0 or null.
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The char cast keeps the low 16 bits of the header int; a header of 0x00080003
            // selects case 3.
            switch ((char) readInt) {
                case 1:
                    i = SafeParcelReader.dQhdjV3Je2aWLYdD8Kki2fE(parcel, readInt);
                    break;
                case 2:
                    i2 = SafeParcelReader.dQhdjV3Je2aWLYdD8Kki2fE(parcel, readInt);
                    break;
                case 3:
                    pendingIntent = SafeParcelReader.UHR4ukliiVgwo99Zfp(parcel, readInt, PendingIntent.CREATOR);
                    break;
                case 4:
                    str = SafeParcelReader.Ic9SKftOEYf0WTmJSNbv(parcel, readInt);
                    break;
                default:
                    SafeParcelReader.WD1tTu0ac1x51p1sqge(parcel, readInt);
                    break;
            }
        }
        SafeParcelReader.WBPr5rbSIsxUwazOOq(parcel, end);
        // Field ids 1 to 4 map to the constructor arguments in this order.
        return new IntentParcel(i, i2, pendingIntent, str);
    }

    @Override
    public final Object[] newArray(int i) {
        return new IntentParcel[i];
    }
}
