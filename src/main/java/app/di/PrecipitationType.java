package app.di;

/**
 * Kind of precipitation of a weather condition, as the category numbers that
 * WeatherConditionMapper.categoryOf gives: NONE 1, RAIN 2, SNOW 3, SLEET 4, THUNDERSTORM 5.
 */
public final class PrecipitationType {
    public static final int NONE = 1;
    public static final int RAIN = 2;
    public static final int SNOW = 3;
    public static final int SLEET = 4;
    public static final int THUNDERSTORM = 5;

    private PrecipitationType() {
    }

    /** Position of the category in the list above, counted from 0. */
    public static int ordinal(int category) {
        if (category < NONE || category > THUNDERSTORM) {
            throw new IllegalArgumentException("No precipitation type " + category);
        }
        return category - 1;
    }
}
