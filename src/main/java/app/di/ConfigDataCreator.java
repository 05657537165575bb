/*
 * Rebuilds a ConfigBundle from a Parcel written as numbered fields. It reads field headers until
 * the data position reaches the end bound, then stores each known field. Field 1 is nested
 * ConfigData, fields 2 and 3 are booleans, fields 4 and 6 are int arrays, and field 5 is an int.
 * Fields left absent keep their null, false or 0 defaults.
 */
package app.di;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ConfigDataCreator implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        int end = SafeParcelReader.HKo6AYOcs4wwYRrj0TgW97AyI(parcel);
        ConfigData configData = null;
        boolean firstFlag = false;
        boolean secondFlag = false;
        int[] firstValues = null;
        int[] secondValues = null;
        int startPosition = 0;

        // The loop stops at the bound from the first reader call, so any data after this object
        // stays unread.
        while(parcel.dataPosition() < end) {

            int readInt = parcel.readInt();

            // The char cast keeps only the low 16 bits of the header, which hold the field id. The
            // rest of the header is passed along unchanged to the reader calls.
            switch ((char) readInt)
            {
                case 1:
                    configData = SafeParcelReader.UHR4ukliiVgwo99Zfp(parcel, readInt, ConfigData.CREATOR);
                    break;
                case 2:
                    firstFlag = SafeParcelReader.BTT2s2Y1w9itv3rG(parcel, readInt);
                    break;
                case 3:
                    secondFlag = SafeParcelReader.BTT2s2Y1w9itv3rG(parcel, readInt);
                    break;
                case 4:
                    int length1 = SafeParcelReader.GPFcC2hMc0(parcel, readInt);
                    int position1 = parcel.dataPosition();
                    // An empty field becomes null rather than an empty array.
                    if (length1 == 0)
                    {
                        firstValues = null;
                        break;
                    } else {
                        firstValues = parcel.createIntArray();
                        // Jumping to the start plus the declared length keeps the position correct
                        // even if createIntArray used less than the field's full length.
                        parcel.setDataPosition(position1 + length1);
                        break;
                    }
                case 5:
                    startPosition = SafeParcelReader.dQhdjV3Je2aWLYdD8Kki2fE(parcel, readInt);
                    break;
                case 6:
                    int length2 = SafeParcelReader.GPFcC2hMc0(parcel, readInt);
                    int position2 = parcel.dataPosition();
                    if (length2 == 0)
                    {
                        secondValues = null;
                        break;
                    } else {
                        secondValues = parcel.createIntArray();
                        parcel.setDataPosition(position2 + length2);
                        break;
                    }
                default:
                    // Any other field id is handed to this call together with its header, so the
                    // loop can go on to the next field.
                    SafeParcelReader.WD1tTu0ac1x51p1sqge(parcel, readInt);
                    break;
            }
        }

        SafeParcelReader.WBPr5rbSIsxUwazOOq(parcel, end);

        // The constructor takes startPosition before secondValues, which differs from the field
        // numbering order.
        return new ConfigBundle(configData, firstFlag, secondFlag, firstValues, startPosition, secondValues);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ConfigBundle[i];
    }

}
