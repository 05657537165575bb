/*
 * Finds the device location, reverse-geocodes it off the main thread, stores the result and then
 * swaps the dialog's loading animation for the place label. WeatherLocationUpdater only forwards
 * its constructor values to updateWeatherLocation. A failed location request is reported and ends
 * the work before any view changes.
 */
package app.di

import android.location.Location
import android.view.HapticFeedbackConstants
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import dralalio.launcher.R
import dralalio.launcher.dialog.DialogContentHost
import dralalio.launcher.dialog.SimpleSheetDialog
import dralalio.launcher.ui.LauncherBaseActivity
import dralalio.launcher.util.SwitchCaseException
import dralalio.launcher.weather.location.LocationRequestFailedException
import com.airbnb.lottie.LottieAnimationView
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * The weather location dialog's loading content: finds the device's location (asking to turn the
 * location on when [keepOpen]), keeps it and shows the place it found.
 */
class WeatherLocationUpdater(
    private val widget: WeatherWidget,
    private val reference: WeakReference<LauncherBaseActivity>,
    private val keepOpen: Boolean,
    private val isAutomatic: Boolean,
) : suspend (SimpleSheetDialog, View) -> Unit {
    /**
     * keepOpen arrives as isRetry, so it selects the fused-location path, and isAutomatic arrives
     * as showCoarse.
     */
    override suspend fun invoke(dialog: SimpleSheetDialog, view: View) =
        updateWeatherLocation(dialog, view, widget, reference, keepOpen, isAutomatic)
}

internal suspend fun updateWeatherLocation(
    dialog: SimpleSheetDialog,
    rootView: View,
    log: WeatherWidget,
    activityRef: WeakReference<LauncherBaseActivity>,
    isRetry: Boolean,
    showCoarse: Boolean,
) {
    val progressView: LottieAnimationView =
        rootView.findViewById(R.id.animation_view)
    val textView: TextView =
        rootView.findViewById(R.id.header_text_view)

    val locationResult: Location =
        try {
            if (isRetry) {
                log.weatherRepo.getFusedLocationWithResolution(activityRef)
            } else if (BuildFlags.isApi30) {
                log.weatherRepo.getLocationFromManager()
            } else {
                throw SwitchCaseException(false)
            }
        } catch (e: LocationRequestFailedException) {
            // Only LocationRequestFailedException is caught here.
            log.themeManager.onError(e, null)
            return
        }

    // The rest of the function, with its view updates, resumes in the caller's context.
    val geoResult =
        withContext(Dispatchers.IO) {
            log.weatherRepo.reverseGeocode(GeoLocation(locationResult))
        }

    log.perception.write(geoResult, showCoarse)
    val addr = geoResult.address
    // Prefers the formatted address and falls back to the result's name; if both are null the
    // label shows no text.
    val labelText: String? =
        addr?.let { AddressFormatter.format(it) } ?: geoResult.name

    delay(600)
    // Waits for the fade-out to end before hiding the view and stopping its animation.
    ViewPropertyAwaiter.awaitEnd(ViewAnimations.fadeOut(progressView))
    progressView.isVisible = false
    progressView.cancelAnimation()

    textView.text = labelText

    // Haptic tick when the result lands.
    log.weatherUpdater.let { prefs ->
        if (prefs.hapticsAllowed && prefs.systemHapticsEnabled && BuildFlags.isApi30) {
            textView.performHapticFeedback(HapticFeedbackConstants.CONFIRM)
        }
    }

    ViewPropertyAwaiter.awaitEnd(ViewAnimations.fadeIn(textView, 300))
    // Keeps the place on screen for two seconds before content is attached and the dialog shown.
    delay(2_000)

    (dialog.content as DialogContentHost).attachContent()
    dialog.show()
}
