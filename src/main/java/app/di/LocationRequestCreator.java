/*
 * Rebuilds a LocationRequest from a Parcel in safe-parcel layout. The loop reads one field header
 * at a time and dispatches on its field id. It keeps the last value read for each known field and
 * skips every other field. Fields that never appear keep the defaults set before the loop. After
 * the loop, the position must equal the end offset, and then all sixteen values go to the
 * constructor.
 */
package app.di;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.WorkSource;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.location.LocationRequest;

public final class LocationRequestCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // This is the offset just past this object's data, and it bounds the loop below.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        WorkSource workSource = new WorkSource();
        ClientIdentity clientIdentity = null;
        String moduleId = null;
        // These are the defaults for absent fields. For example, a parcel holding only field 2 =
        // 5000 yields intervalMillis 5000, while every other value stays as set here.
        long expirationTime = Long.MAX_VALUE;
        // 3600000 ms is one hour, and the 600000 on the next line is ten minutes.
        long intervalMillis = 3600000;
        long minUpdateIntervalMillis = 600000;
        long maxUpdateDelayMillis = 0;
        float minUpdateDistanceMeters = 0.0f;
        long durationMillis = Long.MAX_VALUE;
        int maxUpdates = Integer.MAX_VALUE;
        long maxUpdateAgeMillis = -1;
        int priority = 102;
        int granularity = 0;
        int throttleBehavior = 0;
        boolean waitForAccurateLocation = false;
        boolean bypass = false;

        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The char cast keeps only the low 16 bits as the field id. The full header is still
            // passed to each reader so it can locate that field's data.
            switch ((char) readInt) {
                case 1:
                    priority = SafeParcelReader.readInt(parcel, readInt);
                    break;
                case 2:
                    intervalMillis = SafeParcelReader.readLong(parcel, readInt);
                    break;
                case 3:
                    minUpdateIntervalMillis = SafeParcelReader.readLong(parcel, readInt);
                    break;
                case 5:
                    expirationTime = SafeParcelReader.readLong(parcel, readInt);
                    break;
                case 6:
                    maxUpdates = SafeParcelReader.readInt(parcel, readInt);
                    break;
                case 7:
                    // Field 7 alone is read straight from the parcel as a float after this call,
                    // which is given a size of 4.
                    SafeParcelReader.mjVigpvHYAOwNbUld(parcel, readInt, 4);
                    minUpdateDistanceMeters = parcel.readFloat();
                    break;
                case 8:
                    maxUpdateDelayMillis = SafeParcelReader.readLong(parcel, readInt);
                    break;
                case 9:
                    waitForAccurateLocation = SafeParcelReader.readBoolean(parcel, readInt);
                    break;
                case 10:
                    durationMillis = SafeParcelReader.readLong(parcel, readInt);
                    break;
                case 11:
                    maxUpdateAgeMillis = SafeParcelReader.readLong(parcel, readInt);
                    break;
                case 12:
                    granularity = SafeParcelReader.readInt(parcel, readInt);
                    break;
                case 13:
                    throttleBehavior = SafeParcelReader.readInt(parcel, readInt);
                    break;
                case 14:
                    moduleId = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 15:
                    bypass = SafeParcelReader.readBoolean(parcel, readInt);
                    break;
                case 16:
                    workSource = SafeParcelReader.createParcelable(parcel, readInt, WorkSource.CREATOR);
                    break;
                case 17:
                    clientIdentity = SafeParcelReader.createParcelable(parcel, readInt, ClientIdentity.CREATOR);
                    break;
                // Ids not listed here, such as 4, are passed over so the loop can resume at the
                // next header.
                default:
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        // Throws if reading stopped anywhere other than the end offset.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new LocationRequest(priority, intervalMillis, minUpdateIntervalMillis, maxUpdateDelayMillis,
                expirationTime, durationMillis, maxUpdates, minUpdateDistanceMeters, waitForAccurateLocation,
                maxUpdateAgeMillis, granularity, throttleBehavior, moduleId, bypass, workSource, clientIdentity);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        // The array has the requested length with every slot null.
        return new LocationRequest[i];
    }
}
