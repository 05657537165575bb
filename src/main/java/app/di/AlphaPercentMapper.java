/*
 * Wraps another mapper and rescales its Float output for use as an alpha value.
 */
package app.di;

public final class AlphaPercentMapper extends ValueMapper {
    public final ValueMapper mapper;

    public AlphaPercentMapper(ValueMapper water) {
        mapper = water;
    }

    @Override
    public Object transform(AnimationFraction water) {
        Float percent = (Float) mapper.transform(water);
        // A null from the wrapped mapper stays null; otherwise 50 becomes 127.5 and 100 becomes
        // 255.
        if (percent == null)
            return null;

        // scales a percentage to the 0-255 alpha range
        return percent * 2.55f;
    }
}
