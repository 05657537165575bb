/*
 * Ten int slots with a bitmask recording which slots have been set. put silently ignores indexes
 * outside 0 to 9.
 */
package app.di;

public final class SparseIntSlots {
    public final int[] values = new int[10];
    public int presenceMask = 0;

    public final void put(int index, int value) {
        if (index < 0 || index >= values.length) return;
        presenceMask |= (1 << index);
        values[index] = value;
    }

    public final int getSeventhOrDefault() {
        // Slot 7 is bit 0x80; if it was never set, the result is 0xFFFF (65535) instead of 0.
        return (presenceMask & 0x80) != 0 ? values[7] : 0xFFFF;
    }
}
