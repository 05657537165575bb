/*
 * Finds the device's location through the Google Play services fused client or the platform
 * LocationManager, and converts between coordinates and addresses with the platform Geocoder.
 * getFusedLocationWithResolution first runs ensureLocationEnabled. That check may show the system
 * settings dialog on an activity supplied by appLifecycle, then wait for the dialog's result and
 * check again. It then asks for a fresh fix and falls back to the last known location if that
 * request fails. Waits for a fix are capped at LOCATION_TIMEOUT_MS, and failures surface as
 * LocationRequestFailedException carrying a numeric code.
 */
package app.di

import android.content.Context
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.provider.Settings
import androidx.core.content.ContextCompat
import dralalio.launcher.ui.LauncherBaseActivity
import dralalio.launcher.weather.location.LocationRequestFailedException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.tasks.TaskExecutors
import kotlinx.coroutines.withTimeoutOrNull
import java.lang.ref.WeakReference
import java.util.Locale
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

internal class LocationProvider(
    private val context: Context,
    private val appLifecycle: AppLifecycle
) : Clock2, LocationFetcher {

    /**
     * Never throws from geocoding. When no Geocoder is present, the lookup throws or nothing
     * matches, the CityResult keeps the given coordinates with a null address.
     */
    override fun reverseGeocode(cityResult: GeoLocation): CityResult {
        val (latitude, longitude) = cityResult

        val geocoder = if (Geocoder.isPresent()) Geocoder(context, Locale.getDefault()) else null
        val geocodeResult =
            try {
                // Asks for at most one match and widens the Float coordinates to Double.
                geocoder?.getFromLocation(latitude.toDouble(), longitude.toDouble(), 1)?.firstOrNull()
            } catch (e: Exception) {
                null
            }

        return CityResult(cityResult, geocodeResult)
    }

    /**
     * Asks for up to three candidates and keeps only those with both coordinates and non-empty
     * formatted text. For example, if the first two lack a latitude, the third is returned.
     * Returns null when none survive.
     */
    override fun geocodeName(name: String): CityResult? {
        val geocoder = Geocoder(context, Locale.getDefault())
        val list =
            geocoder.getFromLocationName(name, 3)?.filter { address ->
                address.hasLatitude() && address.hasLongitude() && !AddressFormatter.format(address)
                    .isNullOrEmpty()
            }
        val geocodeResult = list.orEmpty().firstOrNull() ?: return null

        return CityResult(
            GeoLocation(
                geocodeResult.latitude.toFloat(),
                geocodeResult.longitude.toFloat()
            ),
            geocodeResult
        )
    }

    /**
     * Wraps the lastLocation task in a coroutine. Success is delivered on the main thread through
     * SuccessListener, and failure through LocationFailureHandler. A SecurityException raised
     * while starting the request resumes the caller with a code-1 failure.
     */
    override suspend fun awaitConfiguration(
        location: FusedLocationProviderClient
    ): Location = suspendCoroutine { c ->
        try {
            val task = location.lastLocation
            task.addOnSuccessListener(
                TaskExecutors.MAIN_THREAD,
                SuccessListener(location, c)::onSuccess
            )

            task.addOnFailureListener(
                LocationFailureHandler(c)
            )
        } catch (e: SecurityException) {
            c.resumeWithException(
                LocationRequestFailedException(1, null, e)
            )
        }
    }

    override suspend fun getLocationFromManager(): Location {
        val locationManager =
            ContextCompat.getSystemService(context, LocationManager::class.java) ?: throw LocationRequestFailedException(
                2,
                "Location manager not available",
                null
            )

        // When BuildFlags.isApi31 is set, the fused provider is used; otherwise GPS.
        val provider =
            if (BuildFlags.isApi31)
                LocationManager.FUSED_PROVIDER
            else
                LocationManager.GPS_PROVIDER

        // Fails at once rather than waiting out the timeout on a disabled provider.
        if (!locationManager.isProviderEnabled(provider))
            throw LocationRequestFailedException(
                2,
                "Location provider disabled",
                null
            )

        // A null from withTimeoutOrNull means no fix arrived within 16 seconds.
        val location: Location = withTimeoutOrNull(
            LOCATION_TIMEOUT_MS,
            CurrentLocationCoroutine(locationManager, provider)
        ) ?: throw LocationRequestFailedException(
            2,
            "Timeout",
            null
        )

        return location
    }

    /**
     * The fused client needs a live activity, so a collected reference fails before any settings
     * check. Any LocationRequestFailedException from the fresh request, including its timeout,
     * falls back to the last known location.
     */
    override suspend fun getFusedLocationWithResolution(activity: WeakReference<LauncherBaseActivity>): Location {
        val fused = LocationServices.getFusedLocationProviderClient(
            activity.get() ?: throw LocationRequestFailedException(
                2,
                "fused client not available",
                null
            )
        )
        ensureLocationEnabled(activity, askUser = true)

        return try {
            requestLocationUpdate(fused, highAccuracy = false)
        } catch (e: LocationRequestFailedException) {
            awaitConfiguration(fused)
        }
    }

    suspend fun ensureLocationEnabled(
        activity: WeakReference<LauncherBaseActivity>,
        askUser: Boolean
    ) {
        // This request only describes the needs for the settings check: a single balanced-power
        // update.
        val request = LocationRequest.Builder(
            LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY,
            1000L
        ).setMaxUpdates(1)
            .build()
        val locationRequest = LocationSettingsRequest.Builder().addLocationRequest(request).build()

        // Resumes with null when settings are satisfied, otherwise with the exception as a value.
        // A collected activity is reported the same way instead of being thrown.
        val check = suspendCoroutine<Exception?> { cont ->
            val page = activity.get()

            if (page == null) {
                cont.resume(NullPointerException("activity null"))
            } else {
                val settingsClient = LocationServices.getSettingsClient(page)
                val task = settingsClient.checkLocationSettings(locationRequest)
                task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, ResumeOnInvoke(cont)::invoke)
                // Binding the failure listener to the page ties it to that activity's lifecycle.
                task.addOnFailureListener(page, ResumeOnError(cont))
            }
        }
        val exception =
            check ?: return // It's not an exception - location services are enabled

        // Only a resolvable error on the first pass opens the dialog. Every other error is wrapped
        // with code 1.
        if (exception is ResolvableApiException && askUser) {
            // The dialog is started on whichever activity appLifecycle yields, which may differ
            // from the one passed in.
            @Suppress("UNCHECKED_CAST") val foo = appLifecycle
                .waitForActivity() as WeakReference<LauncherBaseActivity>
            val resolvingPage = foo.get()

            if (resolvingPage != null) {
                exception.resolution?.let {
                    checkNotNull(it)
                    resolvingPage.startIntentSenderForResult(
                        it.intentSender,
                        REQUEST_CHECK_SETTINGS,
                        null,
                        0,
                        0,
                        0
                    )
                }
            } else {
                throw LocationRequestFailedException(
                    2,
                    "User rejected enabling location services",
                    null
                )
            }

            // We do this to await the user's feedback to the dialog displayed above.
            val resultCode =
                appLifecycle.awaitTimeout(REQUEST_CHECK_SETTINGS)

            // Any non-null result triggers a second check with askUser false, so a repeated
            // failure throws instead of reopening the dialog.
            if (resultCode == null) {
                throw LocationRequestFailedException(
                    2,
                    "User rejected enabling location services",
                    null
                )
            } else {
                ensureLocationEnabled(activity, askUser = false)
            }
        } else {
            throw LocationRequestFailedException(1, null, exception)
        }
    }

    override suspend fun requestLocationUpdate(
        location: FusedLocationProviderClient,
        highAccuracy: Boolean
    ): Location {
        return withTimeoutOrNull(
            LOCATION_TIMEOUT_MS
        ) {
            fetch(location, highAccuracy)
        }
            ?: throw LocationRequestFailedException(2, "timeout", null)
    }

    /**
     * On the API 28 branch, a missing LocationManager counts as disabled. The older branch treats
     * an unset LOCATION_MODE as off.
     */
    override fun isLocationEnabled() =
        if (BuildFlags.isApi28) {
            val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager?

            manager?.isLocationEnabled ?: false
        } else {
            val mode = Settings.Secure.getInt(
                context.contentResolver,
                Settings.Secure.LOCATION_MODE,
                Settings.Secure.LOCATION_MODE_OFF
            )

            mode != Settings.Secure.LOCATION_MODE_OFF
        }

    companion object {
        /**
         * The same code starts the resolution and is awaited for its result, so the two must
         * match.
         */
        private const val REQUEST_CHECK_SETTINGS = 5403
        private const val LOCATION_TIMEOUT_MS = 16000L
    }
}
