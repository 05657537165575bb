/*
 * Keeps a weather snapshot and a list of upcoming calendar tiles for a glance widget, and opens a
 * CalendarDialog over them. Construction refreshes weather from the optional tracker, registers as
 * its listener and launches a background task with the owner callback. Tracker changes rebuild the
 * snapshot and are then passed on to one external listener. Calendar tiles are filled only when
 * the suspend loader is called.
 */
package app.di

import dralalio.launcher.dialog.BaseDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.Calendar

class WeatherWidget2(
    val scope: CalendarRepository,
    val widgetInfo: AtAGlanceController,
    private val store: WeatherLocationTracker?,
    @JvmField val useNetwork: Boolean,
    owner: (WeatherWidget2) -> Unit,
    db: CoroutineScope,
    val widgetConfig: BaseDialog.DialogPayload,
    val networkMonitor: AppRegistry,
    val timeFormatter: TimeTextFormatter,
    val refreshScheduler: Workspace
) : AbstractCollector(), WeatherLocationTracker.OnWeatherChangeListener {

    var weatherData: ForecastSnapshot? = null
        private set

    var dailyForecast: List<CalendarEventTile> = emptyList()
        private set

    @JvmField var listener: WeatherLocationTracker.OnWeatherChangeListener? = null

    init {
        // The snapshot is built before registering with the tracker, so weatherData is already set
        // when the first change callback arrives.
        refreshWeatherData()
        store?.weatherListener = this
        db.launch { ProfileQuietModeLambda(this@WeatherWidget2, owner).invokeSuspend() }
    }

    override suspend fun collect(hk: DialogHostContext): BaseDialog<out AbstractCollector> =
        CalendarDialog(
            hk, this, widgetConfig,
            widgetInfo, timeFormatter, refreshScheduler
        )

    override fun onDismissed() {
        // Clears the tracker's listener only while it still points at this widget, so a listener
        // set later by someone else stays attached.
        if (store?.weatherListener == this) {
            store?.weatherListener = null
        }
    }

    suspend fun loadDailyForecast() {
        // With networking off no calendar query is made and the list is empty, whatever the Pro
        // state.
        dailyForecast = if (!useNetwork) emptyList()
        else {
            // Without Pro the list is capped at 3 events instead of 30.
            val limit = if (networkMonitor.isFontSelected()) 30 else 3
            this.scope.loadUpcomingEvents(limit)
        }
    }

    fun refreshWeatherData() {
        val now = System.currentTimeMillis()
        store?.refreshIfDue(true, now)
        weatherData = if (store?.weatherData != null) {
            val weather = store.weatherData!!

            // The hourly cutoff is the current date plus two days, passed through
            // CalendarUtils.clearTime.
            val upcoming = Calendar.getInstance().apply {
                add(Calendar.DAY_OF_YEAR, 2)
                CalendarUtils.clearTime(this)
            }.timeInMillis

            val possible = weather.getPrecipitationBlocks(false, now)
            val hourlies = weather.forecast.hourly.filter {
                // The lower bound is now + 1, so an hourly entry stamped exactly at now is
                // dropped.
                it.timestampMillis >= now + 1 && it.timestampMillis < upcoming
            }

            val today = Calendar.getInstance().apply {
                timeInMillis = now
                CalendarUtils.clearTime(this)
            }
            val start = today.timeInMillis
            today.add(Calendar.HOUR_OF_DAY, 24)
            val end = today.timeInMillis
            // Keeps at most 8 daily entries from start onward; end is start plus 24 hours and is
            // used only by the check below.
            var dailies = weather.forecast.daily.filter {
                it.timestampMillis >= start
            }.take(8)

            // if there is no value or the earliest downloaded value is not before our end,
            // we won't have any forecasts for today. don't show any
            val first = dailies.firstOrNull()
            if (first == null || first.timestampMillis >= end) {
                dailies = emptyList()
            }

            ForecastSnapshot(now, upcoming, possible, hourlies, dailies)
        } else null
    }

    override fun onWeatherChanged() {
        // Refreshing first means the forwarded listener reads the new weatherData.
        refreshWeatherData()
        listener?.onWeatherChanged()
    }

    companion object
}
