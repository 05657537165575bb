/*
 * Pairs an intent parcel with an index; the constructor checks that the parcel is not null.
 */
package app.di;

public final class IndexedTarget {
    public final IntentParcel target;
    public final int index;

    public IndexedTarget(IntentParcel intentParcel, int index) {
        Checks2.checkNotNull(intentParcel);
        this.target = intentParcel;
        this.index = index;
    }
}
