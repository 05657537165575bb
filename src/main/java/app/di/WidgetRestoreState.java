/*
 * Parcelable holder for restore data: an extras Bundle, an array of widget states, integer flags
 * and a host ConfigBundle. Writing goes through ParcelWriter inside a header, and CREATOR supplies
 * the reading side.
 */
package app.di;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class WidgetRestoreState extends ParcelableBase {
    public static final Parcelable.Creator<WidgetRestoreState> CREATOR = new WidgetRestoreStateCreator();
    public Bundle extras;
    public ConfigBundle hostInfo;
    public int restoreFlags;
    public WidgetState[] states;

    /**
     * This constructor leaves every field null or 0.
     */
    public WidgetRestoreState() {
    }

    public WidgetRestoreState(Bundle extras, WidgetState[] states, int restoreFlags, ConfigBundle hostInfo) {
        this.extras = extras;
        this.states = states;
        this.restoreFlags = restoreFlags;
        this.hostInfo = hostInfo;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Each value is tagged with field number 1 to 4, and the header is closed only after all
        // four are written.
        int objectHeader = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeBundle(parcel, 1, this.extras);
        ParcelWriter.writeArray(parcel, 2, this.states, i);
        ParcelWriter.writeInt(parcel, 3, this.restoreFlags);
        ParcelWriter.writeParcelable(parcel, 4, this.hostInfo, i);
        ParcelWriter.finishHeader(parcel, objectHeader);
    }
}
