package app.di;

/**
 * A block of the weather timeline shown as one entry: its icon, temperature, precipitation
 * probability, whether it rains or snows, and its start and end in milliseconds.
 */
public final class PrecipitationBlock {
    public final int iconResource;
    public final float temperature;
    public final float precipitation;
    public final boolean rain;
    public final long start;
    public final long end;

    public PrecipitationBlock(int iconResource, float temperature, float precipitation, boolean rain, long start, long end) {
        this.iconResource = iconResource;
        this.temperature = temperature;
        this.precipitation = precipitation;
        this.rain = rain;
        this.start = start;
        this.end = end;
    }
}
