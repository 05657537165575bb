package app.di

import android.content.SharedPreferences
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.installations.InstallationTokenResult
import dralalio.launcher.R
import dralalio.launcher.dialog.DialogBuilder
import dralalio.launcher.dialog.DialogHost
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.koin.core.component.get

/*
 * The dialogs of the secret commands (J36, ItemHolderHost) that no file of the first commit
 * declares, in the form the Java host hands them to DialogHost.DialogHostKt.createViewModelFor.
 */

/** The "checkvibration" command's answer: whether the phone supports the vibration effects. */
class VibrationDialogContent(private val messageRes: Int) : (DialogBuilder) -> Unit {
    override fun invoke(dialog: DialogBuilder) {
        dialog.setTitle(R.string.vibration_check_title)
        dialog.setMessage(messageRes)
        dialog.setPositiveButton(R.string.button_okay)
    }
}

/** The links check on an Android version without verified links (before Android 12). */
object LinksUnsupportedDialog : (DialogBuilder) -> Unit {
    override fun invoke(dialog: DialogBuilder) {
        dialog.setTitle(R.string.deep_links_check_title)
        dialog.setMessage(R.string.deep_links_check_unsupported)
        dialog.setPositiveButton(R.string.button_okay)
    }
}

/** The links check when the system has no verification state for the launcher. */
object NoDomainStateDialog : (DialogBuilder) -> Unit {
    override fun invoke(dialog: DialogBuilder) {
        dialog.setTitle(R.string.deep_links_check_title)
        dialog.setMessage(R.string.deep_links_check_no_state)
        dialog.setPositiveButton(R.string.button_okay)
    }
}

/** The links check's answer: each domain with its verification state (DomainVerificationAction). */
class MapDialogContent(private val domainStates: Map<*, *>) : (DialogBuilder) -> Unit {
    override fun invoke(dialog: DialogBuilder) {
        DomainVerificationAction(LinkedHashMap(domainStates)).invoke(dialog)
    }
}

/** The widget stack command's dialog: widget stacks are unlocked (ArcadeUnlockDialogAction). */
object WidgetStackDialog {
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val DEFAULT: (DialogBuilder) -> Unit = ArcadeUnlockDialogAction.INSTANCE as (DialogBuilder) -> Unit
}

/** The "usageid" command: the id the usage reports go out under (UsageIdStore). */
class UsageIdDialogContent(private val reporter: DiagnosticsReporter) : (DialogBuilder) -> Unit {
    override fun invoke(dialog: DialogBuilder) {
        val usageId = UsageIdStore(reporter.get<SharedPreferences>()).uuid
        TextDialogContent(dialog.context.getText(R.string.dialog_usage_id_title), usageId.toString()).invoke(dialog)
    }
}

/**
 * The "weathertime" command: when the weather shown was fetched, when it is updated next and when
 * its place was last located (none while the weather is off).
 */
class WeatherTimeDialogContent(private val reporter: DiagnosticsReporter) : (DialogBuilder) -> Unit {
    override fun invoke(dialog: DialogBuilder) {
        val format = SimpleDateFormat("dd.MM.yy HH:mm:ss", Locale.getDefault())
        fun time(millis: Long?) = if (millis == null || millis == 0L) "none" else format.format(Date(millis))
        val weather = reporter.get<AtAGlanceController>().weatherController
        val located = reporter.get<SharedPreferences>().getLong(StorageBackend.KEY_TIMESTAMP, 0L)
        val text = "fetched: " + time(weather?.weatherData?.timestamp) +
            "\nnext update: " + time(weather?.nextUpdateTime) +
            "\nlocated: " + time(located)
        TextDialogContent(dialog.context.getText(R.string.dialog_weather_time_title), text).invoke(dialog)
    }
}

/**
 * The "installationtoken" command's answer (Firebase Installations' token request): the app
 * installation's token, or the request's error handed to the error reporter.
 */
class InstallationTokenCallback(private val reporter: DiagnosticsReporter) : OnCompleteListener<InstallationTokenResult> {
    override fun onComplete(task: Task<InstallationTokenResult>) {
        if (task.isSuccessful) {
            DialogHost.DialogHostKt.createViewModelFor(reporter.dialogs, TextDialogContent("Installation token", task.result.token))
        } else {
            task.exception?.let { reporter.get<HapticFeedback2>().onError(it, null) }
        }
    }
}
