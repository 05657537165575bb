/*
 * An immutable pair of start and end longs; their order is not checked.
 */
package app.di;

public final class TimeRange2 {
    public final long end;
    public final long start;

    public TimeRange2(long start, long end) {
        this.start = start;
        this.end = end;
    }
}
