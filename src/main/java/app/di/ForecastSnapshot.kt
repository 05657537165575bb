package app.di

import dralalio.launcher.backend.model.common.DailyWeatherDataPoint
import dralalio.launcher.backend.model.common.HourlyWeatherDataPoint

/**
 * The forecast that the weather and agenda sheet shows (WeatherWidget2 builds it from the weather
 * tracker's timeline): when it was taken, the end of the hourly strip (midnight two days ahead),
 * the precipitation blocks of the coming minutes, and the hourly and daily points up to then.
 */
class ForecastSnapshot(
    @JvmField val fetchTime: Long,
    @JvmField val untilMillis: Long,
    @JvmField val precipitationBlocks: List<PrecipitationBlock>,
    @JvmField val hourly: List<HourlyWeatherDataPoint>,
    @JvmField val daily: List<DailyWeatherDataPoint>,
)
