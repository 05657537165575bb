/*
 * Parcelable base class that fixes describeContents at zero for every subclass.
 */
package app.di;

import android.os.Parcelable;

public abstract class ParcelableBase implements Parcelable {
    @Override
    public final int describeContents() {
        return 0;
    }
}
