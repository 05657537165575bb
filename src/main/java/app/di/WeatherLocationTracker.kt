package app.di

import android.content.Context
import android.content.SharedPreferences
import android.location.Location
import android.os.PowerManager
import androidx.core.content.edit
import dralalio.launcher.R
import dralalio.launcher.backend.model.common.WeatherResponse
import dralalio.launcher.weather.location.LocationRequestFailedException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import kotlinx.serialization.SerializationException

/**
 * Takes three listener roles: time ticks, preference changes and prompt callbacks. Time ticks lead
 * into refreshIfDue, and preference changes may call setWeatherData or update cachedWeather. All
 * three are registered in init only after the cached forecast has loaded.
 */
class WeatherLocationTracker(
    val context: Context,
    val coroutineScope: CoroutineScope,
    val preferences: SharedPreferences,
    val repository: TimeTextFormatter,
    val settings: ProcessSession,
    val eventBus: EventBus,
    val widgetUpdater: EventBus2,
    val networkChecker: PermissionChecker,
    val api: Json,
    val timeProvider: ApiClient2,
    val connectivity: AppDispatchers,
    val permissionChecker: CacheStore,
    val clock: Clock2,
    val preferenceStore: ClockSource
) : TimeTextFormatter.TimeListener,
    SharedPreferences.OnSharedPreferenceChangeListener,
    LauncherModelCallbacks {

    /**
     * Holds the in-flight fetch started by refreshWeather. refreshIfDue does not start another
     * fetch while this job is active, and refreshWeather cancels it before launching a
     * replacement.
     */
    var refreshJob: Job? = null
    /**
     * Set by updateLocation to the location actually used for the last fetch. The
     * location-preference handler compares settings.stream against it so that a change matching
     * this location leaves the data alone.
     */
    var lastLocation: GeoLocation? = null
    // its plain setter is renamed: setWeatherData below also schedules the next update
    @set:JvmName("assignWeatherData")
    var weatherData: WeatherTimeline? = null
    /**
     * Entry from weatherData.getNextChange for the current time. refreshIfDue compares its key
     * against now, and once now passes the key the entry is recomputed and the update listener is
     * notified.
     */
    var cachedWeather: WeatherData? = null
    /**
     * Epoch millis at or after which refreshIfDue fetches without needing force. The initial 0
     * makes the first check in init due.
     */
    var nextUpdateTime: Long = 0

    var updateListener: OnUpdateListener? = null
    var weatherListener: OnWeatherChangeListener? = null

    /**
     * The cached forecast is read on the IO dispatcher before any listener is registered, so no
     * time tick or preference change can act on state the cached data is about to replace. The
     * closing refreshIfDue call then fetches if that cache left nextUpdateTime in the past.
     */
    init {
        coroutineScope.launch {
            val cached = withContext(Dispatchers.IO, CachedWeatherLoadCoroutine(this@WeatherLocationTracker))
            if (cached != null) {
                setWeatherData(cached)
            }
            repository.addListener(this@WeatherLocationTracker)
            preferences.registerOnSharedPreferenceChangeListener(this@WeatherLocationTracker)
            eventBus.subscribe(ChannelType.ENTER_LOCATION, this@WeatherLocationTracker)
            refreshIfDue(false, System.currentTimeMillis())
        }
    }

    interface OnUpdateListener {
        fun onUpdate()
    }

    fun interface OnWeatherChangeListener {
        fun onWeatherChanged()
    }

    override fun onTimeChanged(now: Long) {
        refreshIfDue(false, now)
    }

    /**
     * Before nextUpdateTime, only a forced call on data more than 15 minutes old fetches. For
     * example, timestamp 1000000 and now 1950000 give a difference of 950000, which is over
     * 900000. With no data, a forced call does nothing before nextUpdateTime. After nextUpdateTime
     * every call fetches unless a job is already running.
     */
    fun refreshIfDue(force: Boolean, now: Long) {
        cachedWeather?.let {
            if (now > it.key) {
                cachedWeather = weatherData?.getNextChange(now)
                updateListener?.onUpdate()
            }
        }
        val isUpdateDue = if (now < nextUpdateTime) {
            force && weatherData.let { it != null && now > it.timestamp + 900000L }
        } else {
            true
        }
        if (isUpdateDue && refreshJob?.isActive != true) {
            refreshWeather()
        }
    }

    /**
     * Returns a new device location only when it lies at least 5 km from currentLocation, and null
     * in every other case. settings.timeout acts as the time of the last check, and a value later
     * than now is replaced by 0.
     */
    suspend fun fetchFreshLocation(currentLocation: GeoLocation): Location? {
        val now = System.currentTimeMillis()
        val savedTime = settings.timeout.let { if (it < now) it else 0L }
        // If the saved time is within the last 2 hours, no request is made. A savedTime of 0 makes
        // the difference equal to now, so the check always passes.
        if (now - savedTime < 7200000L) {
            return null
        }
        // isImmediate is true when the saved time is under 24 hours old. Fixes older than 2 hours
        // before now are rejected through minTime.
        val newLocation = requestLocation(
            context,
            now - savedTime < 86400000L,
            now - 7200000L
        )
        if (newLocation == null) {
            // When no fix arrives and a nonzero saved time is over 14 days old, settings.flush is
            // called, except in power-save mode.
            if (now - savedTime > 1209600000L && savedTime != 0L) {
                val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager?
                if (!(powerManager != null && powerManager.isPowerSaveMode)) {
                    settings.flush()
                }
            }
            return null
        }
        // A fix taken before the saved time is discarded.
        if (newLocation.time < savedTime) {
            return null
        }
        // distanceBetween writes the distance in metres into the first array slot. Under 5000 m,
        // no location is returned and only the timestamp key is rewritten with now.
        return if (FloatArray(1).also {
                Location.distanceBetween(
                    currentLocation.latitude.toDouble(),
                    currentLocation.longitude.toDouble(),
                    newLocation.latitude,
                    newLocation.longitude,
                    it
                )
            }[0] < 5000.0f) {
            preferences.edit {
                putLong("dralalio.launcher.key.WEATHER_LOCATION_TIMESTAMP", now)
            }
            null
        } else {
            newLocation
        }
    }

    /**
     * Without a stored location (settings.stream is null), the enter-location prompt is subscribed
     * instead of fetching. Any running job is cancelled, so only the newest fetch writes results.
     */
    fun refreshWeather() {
        if (permissionChecker.isOutdated) {
            return
        }
        val location = settings.stream
        if (location == null) {
            eventBus.subscribe(ChannelType.ENTER_LOCATION, this)
            return
        }
        refreshJob?.cancel(null)
        refreshJob = coroutineScope.launch {
            // RetryPolicy drives the attempts. A null response means the fetch produced no data.
            val response = RetryPolicy.retry(
                10,
                2000L,
                600000L,
                RetryOnUnreachableCoroutine(this@WeatherLocationTracker),
                WeatherFetchCoroutine(this@WeatherLocationTracker, location)
            )
            val now = System.currentTimeMillis()
            if (response != null) {
                setWeatherData(response)
                // setWeatherData bases nextUpdateTime on the forecast timestamp. If that already
                // lies in the past, the next update is pushed an hour out so refreshIfDue does not
                // go straight back into fetching.
                if (now > nextUpdateTime) {
                    nextUpdateTime = now + 3600000L
                }
            } else {
                // On failure, old data is kept until 12 hours past its timestamp and then cleared.
                // In both cases the next attempt is an hour later, which overrides the immediate
                // retry time that setWeatherData(null) sets.
                val currentData = weatherData
                if (currentData != null && now > currentData.timestamp + 43200000L) {
                    setWeatherData(null)
                }
                nextUpdateTime = now + 3600000L
            }
        }
    }

    /**
     * Null data sets nextUpdateTime to now, so the next refreshIfDue is due at once. The update
     * listener is notified before the weather-change listener.
     */
    fun setWeatherData(data: WeatherTimeline?) {
        weatherData = data
        val now = System.currentTimeMillis()
        val nextUpdate = data?.let {
            // A forecast with rain in only part of the minutes is refreshed every 15 minutes instead of hourly
            val duration = if (it.forecast.minutely.isEmpty()) {
                3600000L
            } else {
                val rainyPoints = it.forecast.minutely.count { 
                    point -> point.precipitation >= 0.1f 
                }
                // With 60 points, 30 rainy ones give 0.5, which falls between 0.1 and 0.9, so the
                // interval is 15 minutes. 3 rainy ones give 0.05, so the interval stays hourly.
                val propRain = rainyPoints.toDouble() / it.forecast.minutely.size
                if (propRain < 0.1 || propRain > 0.9) {
                    3600000L
                } else {
                    900000L
                }
            }
            it.timestamp + duration
        } ?: now
        nextUpdateTime = nextUpdate
        cachedWeather = data?.getNextChange(now)
        updateListener?.onUpdate()
        weatherListener?.onWeatherChanged()
    }

    /**
     * Returns null unless location is enabled, permission is held and LocationEnabledCheck passes.
     * It first uses clock.awaitConfiguration, accepted only if its time is at least minTime. In
     * power-save mode it stops there, and otherwise it asks requestLocationUpdate for a new fix.
     * LocationRequestFailedException from either call becomes null.
     */
    suspend fun requestLocation(context: Context, isImmediate: Boolean, minTime: Long): Location? {
        val provider: FusedLocationProviderClient = withContext(Dispatchers.IO) {
            if (!clock.isLocationEnabled()) {
                return@withContext null
            }
            if (!networkChecker.hasLocationPermission) {
                return@withContext null
            }
            if (!withContext(Dispatchers.IO, LocationEnabledCheck(context))) {
                return@withContext null
            }
            LocationServices.getFusedLocationProviderClient(context)
        } ?: return null
        val lastKnown = try {
            clock.awaitConfiguration(provider).takeIf { it.time >= minTime }
        } catch (e: LocationRequestFailedException) {
            null
        }
        if (lastKnown != null) {
            return lastKnown
        }
        val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager?
        if (powerManager != null && powerManager.isPowerSaveMode) {
            return null
        }
        return try {
            clock.requestLocationUpdate(provider, isImmediate).takeIf { it.time >= minTime }
        } catch (e: LocationRequestFailedException) {
            null
        }
    }

    override fun isEnabled(type: ChannelType): Boolean {
        // Any other channel type throws IllegalArgumentException. The prompt counts as enabled
        // only when settings.isClosed holds and no location is stored.
        require(type == ChannelType.ENTER_LOCATION)
        return settings.isClosed && settings.stream == null
    }

    override fun createPrompt(type: ChannelType, params: DialogConfig.Builder): DialogConfig {
        require(type == ChannelType.ENTER_LOCATION)
        // The prompt's action calls widgetUpdater.getPath, and its result is not used.
        return params.clockTicker.create(
            params,
            R.string.weather_enter_location,
            null,
            0,
            null,
            R.drawable.ic_location_on_24dp,
            0
        ) { _, _ ->
            widgetUpdater.getPath()
        }
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        // A null key returns at once.
        when (key ?: return) {
            "dralalio.launcher.key.USE_METRIC_UNITS" -> {
                val currentData = weatherData ?: return
                // A unit change updates rawTemperature on the existing data instead of fetching
                // again, then recomputes cachedWeather so the displayed entry follows.
                currentData.rawTemperature = settings.isRunning
                cachedWeather = currentData.getNextChange(System.currentTimeMillis())
                updateListener?.onUpdate()
            }
            "dralalio.launcher.key.WEATHER_LOCATION_LONG" -> {
                // Matching lastLocation means the data already belongs to this location, so it is
                // kept.
                if (settings.stream == lastLocation) {
                    return
                }
                // Clearing the data makes the next refresh due immediately. The cache is cleared
                // in the background, and the prompt subscription is registered again.
                setWeatherData(null)
                coroutineScope.launch { CacheClearTask(this@WeatherLocationTracker).run() }
                eventBus.subscribe(ChannelType.ENTER_LOCATION, this)
            }
            "dralalio.launcher.key.WEATHER_LANGUAGE" -> {
                // A language change drops the data only when settings.path is null.
                if (settings.path == null) {
                    setWeatherData(null)
                    coroutineScope.launch { CacheClearTask(this@WeatherLocationTracker).run() }
                }
            }
        }
    }

    /**
     * Decoding errors are logged and yield null. Other exceptions propagate to the caller.
     */
    fun parseWeather(responseText: String, timestamp: Long): WeatherTimeline? {
        return try {
            WeatherTimeline(
                api.decodeFromString(WeatherResponse.`$serializer`.INSTANCE, responseText).forecast,
                timestamp,
                settings.isRunning
            )
        } catch (e: SerializationException) {
            logError(e)
            null
        }
    }

    companion object {
        /**
         * Exposed as a plain static field for Java callers.
         */
        @JvmField
        val SUPPORTED_LANGUAGES = arrayOf(
            "af",
            "al",
            "ar",
            "az",
            "bg",
            "ca",
            "cz",
            "da",
            "de",
            "el",
            "en",
            "es",
            "eu",
            "fa",
            "fi",
            "fr",
            "gl",
            "he",
            "hi",
            "hr",
            "hu",
            "id",
            "it",
            "ja",
            "kr",
            "la",
            "lt",
            "mk",
            "no",
            "nl",
            "pl",
            "pt",
            "pt_br",
            "ro",
            "ru",
            "se",
            "sk",
            "sl",
            "sp",
            "sr",
            "sv",
            "th",
            "tr",
            "ua",
            "uk",
            "vi",
            "zh_cn",
            "zh_tw",
            "zu"
        )

        @JvmStatic
        suspend fun updateLocation(
            tracker: WeatherLocationTracker,
            location: GeoLocation
        ): WeatherTimeline? {
            // A fresh location is sought only when settings.isReady holds. Otherwise the passed
            // location is used unchanged.
            val remoteLocation = if (!tracker.settings.isReady) null else tracker.fetchFreshLocation(location)
            val newLocation = remoteLocation?.let { GeoLocation(it) }
            val currentLocation = newLocation ?: location
            val langKey = tracker.settings.name
            val weather = withContext(Dispatchers.IO) { WeatherLoader(tracker, currentLocation, langKey)() }
            // lastLocation is set before any geocoding, and only a newly detected location is
            // reverse-geocoded and written to settings.
            tracker.lastLocation = currentLocation
            if (newLocation == null) {
                return weather
            }
            // A newly detected location is resolved and handed to the settings
            val resolved = withContext(Dispatchers.IO) { tracker.clock.reverseGeocode(currentLocation) }
            tracker.settings.write(resolved, true)
            return weather
        }
    }
}
