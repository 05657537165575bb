/*
 * Immutable start and end pair; the first constructor argument is dropped.
 */
package app.di;

public final class TimeSpan {
    public final long start;
    public final long end;

    public TimeSpan(int ignored, long start, long end) {
        this.start = start;
        this.end = end;
    }
}
