/*
 * Receiver of range change, insert, move and remove notifications, each given two ints.
 */
package app.di;

public interface DataEventListener {
    void onRangeChanged(int i, int i2, Object obj);

    void onRangeInserted(int i, int i2);

    void onRangeMoved(int i, int i2);

    void onRangeRemoved(int i, int i2);
}
