/*
 * A parcelable pair of an int count and a String label. Equality compares both fields, hashing
 * uses count only, and the pair serializes as numbered parcel fields.
 */
package app.di;

import android.os.Parcel;
import android.os.Parcelable;

public final class CountedLabel extends ParcelableBase {

    public static final Parcelable.Creator<CountedLabel> CREATOR = new CountedLabelCreator();

    public final int count;
    public final String label;

    /**
     * The arguments come in the order label, count, the reverse of the field order.
     */
    public CountedLabel(String str, int i) {
        this.count = i;
        this.label = str;
    }

    @Override
    public final boolean equals(Object obj) {
        return obj == this || ((obj instanceof CountedLabel) && ((CountedLabel) obj).count == this.count && ObjectUtils.equal(((CountedLabel) obj).label, this.label));
    }

    @Override
    public final int hashCode() {
        // Hashing by count alone stays consistent with equals, because equal objects always share
        // count.
        return this.count;
    }

    @Override
    public final String toString() {
        return this.count + ":" + this.label;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The position that beginHeader returns must be passed back to endHeader after field 1
        // (count) and field 2 (label) are written.
        int beginHeader = app.di.ParcelWriter.beginHeader(parcel, 20293);
        app.di.ParcelWriter.writeInt(parcel, 1, this.count);
        app.di.ParcelWriter.writeString(parcel, 2, this.label);
        app.di.ParcelWriter.endHeader(parcel, beginHeader);
    }
}
