/*
 * Represents an ascending range of longs with an inclusive end and a fixed step of 1, iterated
 * through LongRangeIterator.
 */
package app.di;

import java.util.Iterator;

public class LongRange implements Iterable<Long>, ChangeHandler {
    public final long start;
    public final long endInclusive;
    public final long step;

    public LongRange(final long start, long end) {
        // When start < end, end is pulled back by the gap between its residue and start's residue
        // modulo the step; with modulus 1 both residues are 0, so e.g. start 3, end 10 keeps end
        // 10.
        if (start < end) {
            // Move the end back onto the last value reachable from start with this step
            final long modulus = 1L;
            final long endRemainder = end % modulus;
            long endMod;
            // Java's % keeps the sign of the dividend, so a negative remainder is shifted into [0,
            // modulus).
            if (endRemainder < 0) {
                endMod = endRemainder + modulus;
            } else {
                endMod = endRemainder;
            }

            final long startRemainder = start % modulus;
            long startMod;
            if (startRemainder < 0) {
                startMod = startRemainder + modulus;
            } else {
                startMod = startRemainder;
            }

            long difference = (endMod - startMod) % modulus;
            if (difference < 0) {
                difference += modulus;
            }

            end -= difference;
        }

        this.start = start;
        this.endInclusive = end;
        this.step = 1L;
    }

    /**
     * Each call returns a new iterator, so the same range can be iterated repeatedly.
     */
    @Override
    public final Iterator iterator() {
        return new LongRangeIterator(this.start, this.endInclusive, this.step);
    }
}
