/*
 * Writes a Money object into a Parcel in the safe-parcel layout and reads it back. writeToParcel
 * opens a header, writes id, unit, label and amount as field ids 2 to 5, then closes the header so
 * the length is recorded. createFromParcel reads field headers until that recorded end, picks each
 * field by its id and skips unknown ids, so fields may arrive in any order and missing ones are
 * tolerated.
 */
package app.di;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ParcelCreator implements Parcelable.Creator {
    public static void writeToParcel(final Money money, final Parcel parcel, final int n) {
        final int beginHeader = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 2, money.id);
        ParcelWriter.writeParcelable(parcel, 3, money.unit, n);
        ParcelWriter.writeString(parcel, 4, money.label);
        ParcelWriter.writeLong(parcel, 5, money.amount);
        ParcelWriter.endHeader(parcel, beginHeader);
    }

    @Override
    public final Object createFromParcel(final Parcel parcel) {
        final int end = SafeParcelReader.validateObjectHeader(parcel);
        // A field missing from the parcel leaves its default here: null for the objects, 0 for
        // amount.
        String id = null;
        MoneyUnit unit = null;
        String label = null;
        long amount = 0L;
        while (parcel.dataPosition() < end) {
            final int header = parcel.readInt();
            // The cast keeps the header's low 16 bits, which carry the field id; the rest goes to
            // the reader calls.
            switch ((char)header) {
                default: {
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
                }
                case 5: {
                    amount = SafeParcelReader.readLong(parcel, header);
                    break;
                }
                case 4: {
                    label = SafeParcelReader.createString(parcel, header);
                    break;
                }
                case 3: {
                    unit = SafeParcelReader.createParcelable(parcel, header, MoneyUnit.CREATOR);
                    break;
                }
                case 2: {
                    id = SafeParcelReader.createString(parcel, header);
                    break;
                }
            }
        }
        // Fails unless reading stopped exactly at the end recorded in the object header.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new Money(id, unit, label, amount);
    }

    @Override
    public final Object[] newArray(final int n) {
        return new Money[n];
    }
}
