/*
 * Drives the weather widget's location setup and settings through a chain of dialogs, and supplies
 * sample forecasts. loadWeather is the entry point: depending on a location check and the user's
 * answer, it reaches either requestLocationPermission, which needs coarse location permission
 * before ensureLocation shows the mode dialog, or confirmLocation, which may go on to
 * saveLocation. saveLocation gathers a place through CityInputAction or ManualCoordinatesAction.
 * Each fills a one-value slot that is read after the dialog is awaited, and the place is then
 * handed to a save dialog. parseLocation and parseLongitude turn typed text into places or
 * numbers.
 */
package app.di

import android.Manifest
import app.Dispatcher2
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.View
import dralalio.launcher.R
import dralalio.launcher.backend.model.common.WeatherCondition
import dralalio.launcher.dialog.DialogHost
import dralalio.launcher.dialog.SurveyDialogs
import dralalio.launcher.ui.LauncherBaseActivity
import dralalio.launcher.util.ActivityLaunchFailedException
import java.lang.ref.WeakReference
import java.text.NumberFormat
import java.text.ParseException
import java.util.Locale
import java.util.concurrent.atomic.AtomicReference
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import dralalio.launcher.dialog.addItem

/**
 * perception supplies the unit choice, the settings toggle state and any preselected location
 * mode; weatherRepo supplies the location-enabled check and reverse geocoding.
 */
class WeatherWidget(
	val context: Context,
	val preferences: SharedPreferences,
	val permissions: PermissionChecker,
	val catalyst: AppRegistry,
	val widgetOptions: ActionRunner,
	val launcherState: Dispatcher2,
	val dialogs: DialogHost,
	val widgetStore: AppLifecycle,
	val launcherEvents: TimeTextFormatter,
	val weatherUpdater: HapticSettings,
	val uiSettings: ClockSource2,
	val weatherRepo: Clock2,
	val perception: ProcessSession,
	val themeManager: HapticFeedback2
) : WidgetDelegate {

	suspend fun ensureLocation(
		activityRef: WeakReference<LauncherBaseActivity>,
		allowChoice: Boolean,
		showConfirmation: Boolean
	) {
	    // The location check runs on the IO dispatcher and is skipped whenever showConfirmation is
	    // true, so the confirming path reaches LocationModeAction even with location off.
	    if (!showConfirmation && !withContext(Dispatchers.IO) { weatherRepo.isLocationEnabled() }) {
            DialogHost.DialogHostKt.createViewModelFor(dialogs, GeocoderNotAvailable)
	        return
	    }
        DialogHost.DialogHostKt.createViewModelFor(dialogs, LocationModeAction(allowChoice, showConfirmation, this, activityRef))
	}

	suspend fun loadWeather(activityRef: WeakReference<LauncherBaseActivity>) {
		// LocationEnabledCheck runs on the Default dispatcher; a false result skips the mode
		// question and goes straight to confirmLocation as non-automatic.
		if (withContext(Dispatchers.Default, LocationEnabledCheck(context))) {
            when (chooseLocationMode()) {
                LocationMode.DYNAMIC -> {
                    requestLocationPermission(activityRef, true, true)
                }
                LocationMode.FIXED -> {
                    confirmLocation(activityRef, true)
                }
                // Null means no mode was picked, so no further dialog opens.
                null -> {}
            }
        } else {
            confirmLocation(activityRef, false)
        }
	}

	suspend fun requestLocationPermission(
		activityRef: WeakReference<LauncherBaseActivity>,
		sampleMode: Boolean,
		showConfirmation: Boolean
	) {
		// A refused permission request ends the flow silently; sampleMode is forwarded as
		// ensureLocation's allowChoice.
		if (!permissions.requestPermission(Manifest.permission.ACCESS_COARSE_LOCATION)) return
		ensureLocation(activityRef, sampleMode, showConfirmation)
	}

	override fun getForecasts(): ArrayList<WeatherData> {
		// True keeps the sample temperatures as written; false converts each through
		// TemperatureConverter.toImperial before labelling.
		val metric = perception.isRunning()

        // Hardcoded forecast entries
        val clear = Pair(28F, WeatherCondition(800, "clear sky", "01d"))
        val rain = Pair(12F, WeatherCondition(501, "moderate rain", "10d"))
        val tornado = Pair(12F, WeatherCondition(771, "squalls", "50d"))
        val nClear = Pair(22F, WeatherCondition(800, "clear sky", "01n"))
        val scatter = Pair(26F, WeatherCondition(802, "few clouds", "03d"))
        val snow = Pair(-2F, WeatherCondition(601, "snow", "13d"))
        val drizzle = Pair(17F, WeatherCondition(301, "drizzle", "09d"))
        val nScatter = Pair(10F, WeatherCondition(801, "few clouds", "02n"))
        val light = Pair(32F, WeatherCondition(211, "thunderstorm", "11n"))
        val broken = Pair(18F, WeatherCondition(803, "overcast clouds", "04dn"))
        val sleet = Pair(0F, WeatherCondition(611, "sleet", "13d"))
        val fog = Pair(3F, WeatherCondition(741, "fog", "50d"))
        val shower = Pair(16F, WeatherCondition(522, "heavy intensity shower rain", "09d"))

        // Thirteen samples in fixed order; the returned list keeps this order and uses 0L as the
        // first field of every entry.
        val list = listOf(clear, rain, tornado, nClear, scatter, snow, drizzle, nScatter, light, broken, sleet, fog, shower)

        return ArrayList(list.map {
            val temp = if (metric) it.first else TemperatureConverter.toImperial(it.first)
            WeatherData(
                0L,
                WeatherConditionMapper.temperatureLabel(temp),
                WeatherConditionMapper.toCode(it.second)
            )
        })
    }

	suspend fun confirmLocation(
		activityRef: WeakReference<LauncherBaseActivity>,
		isAutomatic: Boolean
	) {
	    // With the prompt flag off and a non-automatic call, only a notice is shown, and a
	    // positive answer goes to saveLocation without the permission route.
	    if (!BuildFlags.locationPromptEnabled && !isAutomatic) {
            if (dialogs.pickOption(null, FixedLocationNoticeAction) != DialogTarget.POSITIVE) return
            saveLocation(activityRef)
            return
        }
        // Positive asks for permission with allowChoice false; negative saves a fixed place; any
        // other answer ends the flow.
        when (dialogs.pickOption(null, FixedLocationDialogAction(isAutomatic))) {
		    DialogTarget.POSITIVE -> {
                requestLocationPermission(activityRef, false, isAutomatic)
	        }
	        DialogTarget.NEGATIVE -> {
                saveLocation(activityRef)
	        }
	        else -> {}
	    }
	}

	suspend fun chooseLocationMode(): LocationMode? {
        val modes = dialogs.collectState<LocationMode> {
            setTitleRes(R.string.dialog_weather_location_title)
            backStackGroupTag = "WEATHER_LOCATION"
            SurveyDialogs.Builder.addMessageRes(this, R.string.weather_location_notice)
            addItem(LocationMode.DYNAMIC, R.string.weather_location_automatic, summaryRes = R.string.weather_location_automatic_summary)
            addItem(LocationMode.FIXED, R.string.weather_location_fixed)
            // When perception has a stream, the current mode is preselected: DYNAMIC if perception
            // reports ready, otherwise FIXED.
            if (perception.getStream() != null) {
                val selected = if (perception.isReady()) LocationMode.DYNAMIC else LocationMode.FIXED
                replaceMatchingItem(selected)
            }
        }
        // The dialog allows one choice, so more than one result throws IllegalArgumentException;
        // an empty result returns null.
        require(modes.size <= 1)
        return modes.firstOrNull()
    }

	suspend fun saveLocation(activityRef: WeakReference<LauncherBaseActivity>) {
		// GeocoderAvailabilityCheck on the Default dispatcher picks the input dialog. A null from
		// either branch cancels the save, and coordinates are wrapped as a CityResult with a null
		// second field.
		val locationRes = if (withContext(Dispatchers.Default, GeocoderAvailabilityCheck())) {
		    awaitCity() ?: return
		} else {
			val place = detectLocation() ?: return
			CityResult(place, null)
		}
		DialogHost.DialogHostKt.createViewModelFor(dialogs, SaveLocationAction(locationRes, this, activityRef))
	}

	suspend fun detectLocation(): GeoLocation? {
		// pickOption is awaited before value is read, so the slot holds whatever the dialog action
		// stored by the time it closed.
		val location = IconFetcher<GeoLocation>()
		// Uses the default locale's number format, so typed numbers follow the user's decimal
		// separator; it is passed to the dialog action together with this widget.
		val format = NumberFormat.getNumberInstance(Locale.getDefault())
		val candidate = perception.getStream()
		dialogs.pickOption(null, ManualCoordinatesAction(candidate, this, format, location))
		return location.value
	}

	suspend fun awaitCity(): CityResult? {
        val citySlot = IconFetcher<CityResult>()
        dialogs.pickOption(null, CityInputAction(citySlot, this))
        return citySlot.value
	}

	override fun showWeatherSettings() {
        DialogHost.DialogHostKt.createViewModelFor(dialogs) {
            setContentRes(R.string.pref_weather)
            setCancelable(true)

            // Forecast hint, help link and provider credit
            val explanation = SpannableStringBuilder().apply {
                append(context.getString(R.string.weather_forecast_hint))
                append(' ')
                LinkSpans.appendLink(context, this, "https://help.example/article/105-weather-widget")
                appendSpacing()

                val companyName = context.getString(R.string.open_weather)
                val poweredBy = context.getString(R.string.powered_by_company, companyName)
                append(poweredBy, StyleSpan(Typeface.ITALIC), 0)
            }
            setMessage(explanation, true)
            // Read once and shared by the toggle and the panel binder, so both start from the same
            // state.
            val weatherInputs = perception.isClosed()
            setProFeatureToggle(
                catalyst,
                widgetOptions,
                weatherInputs,
                onUnchanged = EnableWeatherAction(this@WeatherWidget),
                onChanged = DisableWeatherAction(this@WeatherWidget)
            )
            addButtonRes(R.layout.weather_dialog_content, WeatherPanelBinder(weatherInputs, this@WeatherWidget))
        }
	}

	override fun openWeatherApp(view: View): Boolean {
        // A false return from ActivityLauncher.launch is turned into
        // ActivityLaunchFailedException, so both failure paths give false; only that exception is
        // caught, and any other exception propagates.
        return try {
            Intent(Intent.ACTION_MAIN).apply {
                setClassName("uk.co.openweather", "uk.co.openweather.MainActivity")
                addCategory(Intent.CATEGORY_LAUNCHER)
            }.also {
                if (!ActivityLauncher.launch(context, it, view)) throw ActivityLaunchFailedException()
            }
            true
        } catch (e: ActivityLaunchFailedException) {
            false
        }
    }

	fun parseLongitude(format: NumberFormat, raw: String): Float? {
		return try {
			// Parsing uses the given locale-aware format. The result must lie within -180 to 180
			// inclusive, so 180.5 gives null, as does a ParseException.
			format.parse(raw)?.toFloat()
			    ?.takeIf { it >= -180 && it <= 180 }
		} catch (e: ParseException) {
			null
		}
	}

	suspend fun parseLocation(value: String): CityResult {
        if (value.isEmpty()) throw NoLocationException()
        // Coordinates are tried only for text with no letters and at least one space; "48.1,11.6"
        // has no space, so it goes to the city lookup.
        val geoLocation = value.takeIf {
            it.none { char ->
                char.isLetter()
            } && " " in it
        }?.let {
            try {
                // Spaces and commas both split: "48.1 11.6" gives two numbers, but "48,1 11,6"
                // gives four and falls to the city lookup, because toFloat ignores the locale.
                val coordinates = it.split(" ", ",")
                    .filter { part -> part.isNotEmpty() }.map(String::toFloat)
                // The first value must be within ±90 and the second within ±180; "95 10" fails and
                // goes to the city lookup, as does any part that toFloat rejects.
                if (coordinates.size == 2 && abs(coordinates[0]) <= 90 && abs(coordinates[1]) <= 180) {
                    GeoLocation(coordinates[0], coordinates[1])
                } else null
            } catch (e: NumberFormatException) {
                null
            }
        }
        if (geoLocation != null) {
            return withContext(Dispatchers.Default) { weatherRepo.reverseGeocode(geoLocation) }
        }
        // CityLookup runs on the Default dispatcher; a null result throws NoLocationException, the
        // same as empty input.
        return withContext(Dispatchers.Default, CityLookup(this, value))
            ?: throw NoLocationException()
	}

	/**
	 * A null activityRef becomes an empty WeakReference, and a null value becomes empty text,
	 * which parseLocation rejects with NoLocationException.
	 */
	companion object {
        /** loadWeather and parseLocation as their compiled resumption frames name them (SuspendLambdaState,
         *  SuspendResultContinuation): on the widget given. */
        @JvmStatic
        suspend fun loadWeather(widget: WeatherWidget, activityRef: WeakReference<LauncherBaseActivity>?) =
            widget.loadWeather(activityRef ?: WeakReference(null))

        @JvmStatic
        suspend fun parseLocation(widget: WeatherWidget, value: String?) = widget.parseLocation(value.orEmpty())
    }

    class NoLocationException : RuntimeException()

    /**
     * Answers from the mode dialog: DYNAMIC leads to the permission route, and FIXED leads to
     * confirmLocation with isAutomatic true.
     */
    enum class LocationMode {
        FIXED, DYNAMIC
    }
}
