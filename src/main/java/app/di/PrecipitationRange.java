package app.di;

/**
 * A span of the minutely forecast with one verdict, wet or dry: start and end in milliseconds
 * and the highest precipitation seen in it (0 for a dry span).
 */
public final class PrecipitationRange {
    public final long start;
    public final long end;
    public final float amount;
    /** What the minutely data says for the span: rain (true) or dry (false). */
    public final Boolean rainOverride;

    public PrecipitationRange(long start, long end, float amount) {
        this.start = start;
        this.end = end;
        this.amount = amount;
        this.rainOverride = amount > 0.1F;
    }
}
