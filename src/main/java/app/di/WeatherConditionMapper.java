package app.di;

import dralalio.launcher.R;
import dralalio.launcher.backend.model.common.WeatherCondition;

/**
 * Maps the weather conditions of the forecast (condition codes: 2xx thunderstorm, 3xx drizzle,
 * 5xx rain, 6xx snow, 7xx mist and fog, 800 clear, 80x clouds; icon names ending in "d" by day
 * and "n" by night) to the icons and precipitation kinds that the header and the sheet show.
 */
public final class WeatherConditionMapper {
    public static final WeatherConditionMapper INSTANCE = new WeatherConditionMapper();

    private WeatherConditionMapper() {
    }

    /** Precipitation kind of a condition, one of the PrecipitationType numbers. */
    public static int categoryOf(WeatherCondition condition) {
        int id = condition.id;
        if (id >= 200 && id < 300) {
            return PrecipitationType.THUNDERSTORM;
        }
        if (id == 511 || (id >= 611 && id <= 616)) {
            return PrecipitationType.SLEET;
        }
        if (id >= 300 && id < 600) {
            return PrecipitationType.RAIN;
        }
        if (id >= 600 && id < 700) {
            return PrecipitationType.SNOW;
        }
        return PrecipitationType.NONE;
    }

    /** Drawable of a condition. */
    public static int toCode(WeatherCondition condition) {
        int id = condition.id;
        boolean night = condition.icon.endsWith("n");
        switch (categoryOf(condition)) {
            case PrecipitationType.THUNDERSTORM:
                return R.drawable.ic_weather_thunderstorm;
            case PrecipitationType.SLEET:
                return R.drawable.ic_weather_sleet;
            case PrecipitationType.SNOW:
                return R.drawable.ic_weather_snow;
            case PrecipitationType.RAIN:
                if (id < 500 || id == 500 || id == 520) {
                    return R.drawable.ic_weather_rain_light;
                }
                return id == 501 || id == 521 ? R.drawable.ic_weather_rain_moderate : R.drawable.ic_weather_rain_heavy;
            default:
                if (id >= 700 && id < 800) {
                    return R.drawable.ic_weather_fog;
                }
                if (id == 800) {
                    return night ? R.drawable.ic_weather_clear_night : R.drawable.ic_weather_clear_day;
                }
                if (id == 801 || id == 802) {
                    return night ? R.drawable.ic_weather_partly_cloudy_night : R.drawable.ic_weather_partly_cloudy_day;
                }
                return R.drawable.ic_weather_cloudy;
        }
    }

    /**
     * The chance of precipitation (0 to 1) as the weather sheet shows it, e.g. "40%"; null when it
     * is not to be shown or there is none.
     */
    public static String formatPrecipitation(float chance, boolean show) {
        if (!show || chance <= 0f) {
            return null;
        }
        return Math.round(chance * 100f) + "%";
    }

    /** Temperature as the header shows it, in whole degrees, e.g. "21°". */
    public static String temperatureLabel(float temperature) {
        return Math.round(temperature) + "°";
    }
}
