/*
 * Parcelable holder for a version code and a list of items. They are written inside a header frame
 * as field ids 1 and 2. CREATOR is the Parcelable entry point for rebuilding the object.
 */
package app.di;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class ParcelableItems extends ParcelableBase {
    public static final Parcelable.Creator<ParcelableItems> CREATOR = new ParcelableItemsCreator();
    public final int versionCode;
    public List items;

    public ParcelableItems(int versionCode, List items) {
        this.versionCode = versionCode;
        this.items = items;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // beginHeader returns the position that endHeader needs to close the frame, so the two
        // calls must bracket every field write.
        int headerPosition = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeInt(parcel, 1, this.versionCode);
        ParcelWriter.writeList(parcel, 2, this.items);
        ParcelWriter.endHeader(parcel, headerPosition);
    }
}
