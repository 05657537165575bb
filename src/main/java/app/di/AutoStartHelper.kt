/*
 * Works out whether the device may be holding the app back in the background, then shows a dialog
 * that suggests what to change. showSuggestionDialog picks a help page from the lowercased
 * manufacturer. On Dispatchers.Default it checks two things: battery optimization, through
 * FeatureFlags, PowerManager and PowerSaveChecker, and a vendor auto-start screen, through
 * getAutoStartIntent and a package query. It folds the two results into one Suggestion. It then
 * builds the explanation text and the buttons for that Suggestion. The private extensions at the
 * bottom give the DialogBuilder calls the names this file uses.
 */
package app.di

import app.di.OpenBatterySettingsAction as BatteryAction
import kotlinx.coroutines.Dispatchers

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.PowerManager
import android.text.SpannableStringBuilder
import androidx.annotation.StringRes
import dralalio.launcher.R
import dralalio.launcher.dialog.DialogHost
import kotlinx.coroutines.withContext

object AutoStartHelper {

    /**
     * Holds the combined result of the two independent checks: BOTH when both are true, NONE when
     * neither is.
     */
    enum class Suggestion {
        SUGGEST_DISABLE_BATTERY_OPTIMIZATION,
        SUGGEST_ENABLE_AUTO_START,
        SUGGEST_BOTH,
        SUGGEST_NONE
    }

    /**
     * Lowercases Build.MANUFACTURER so matching ignores case; returns null on every manufacturer
     * the private overload does not list.
     */
    @JvmStatic
    fun getAutoStartIntent(): Intent? = getAutoStartIntent(Build.MANUFACTURER.lowercase())

    /**
     * Gives an explicit component for a vendor's auto-start settings screen. Nothing here checks
     * that the activity exists, so a caller must resolve the intent before starting it, as
     * showSuggestionDialog does.
     */
    private fun getAutoStartIntent(manufacturer: String): Intent? {
        val componentName = when (manufacturer) {
            "xiaomi" -> ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity")
            "oppo" -> ComponentName("com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity")
            "vivo" -> ComponentName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity")
            "letv" -> ComponentName("com.letv.android.letvsafe", "com.letv.android.letvsafe.AutobootManageActivity")
            "honor" -> ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.optimize.process.ProtectActivity")
            else -> null
        }
        if (componentName == null) return null
        val intent = Intent()
        intent.component = componentName
        return intent
    }

    /**
     * Suspends while the checks run off the caller's thread, then builds the dialog back on the
     * caller's context. description becomes the content text, moreInfo opens the explanation, and
     * dismissListener is called when the dialog closes.
     */
    suspend fun showSuggestionDialog(
        context: Context,
        dialog: DialogHost,
        description: Int,
        @StringRes moreInfo: Int,
        dismissListener: DismissListener<Unit>
    ) {
        val suggestion: Suggestion
        val url: String

        val manufacturer = Build.MANUFACTURER.lowercase()
        // Only the listed manufacturers get their own page; any other falls back to the general
        // page. For example, "Sony" becomes "sony", while an unlisted maker becomes "general".
        val dkmaManufacturer = when (manufacturer) {
            "huawei", "samsung", "oneplus", "xiaomi", "meizu",
            "asus", "wiko", "lenovo", "oppo", "nokia",
            "sony", "google", "htc" -> manufacturer
            else -> "general"
        }
        url = "https://dontkillmyapp.com/$dkmaManufacturer"

        suggestion = withContext(Dispatchers.Default) {
            // The nullable cast means a missing power service yields no battery suggestion instead
            // of a crash.
            val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager?
            val suggestBatteryOptimization = FeatureFlags.isBatteryOptimizationEnabled &&
                powerManager != null && !PowerSaveChecker.isIgnoringBatteryOptimizations(powerManager)
            val autoStartIntent = getAutoStartIntent()
            // Auto-start is suggested only if a vendor intent exists and at least one activity
            // resolves it; any exception from the query counts as not available.
            val suggestAutoStart = (
                autoStartIntent != null && try {
                    PackageQueries.queryActivities(context.packageManager, autoStartIntent).isNotEmpty()
                } catch (e: Exception) {
                    false
                }
                )

            // Trace: battery true and auto-start false gives SUGGEST_DISABLE_BATTERY_OPTIMIZATION;
            // both false gives SUGGEST_NONE.
            if (suggestBatteryOptimization && suggestAutoStart) {
                Suggestion.SUGGEST_BOTH
            } else if (suggestBatteryOptimization) {
                Suggestion.SUGGEST_DISABLE_BATTERY_OPTIMIZATION
            } else if (suggestAutoStart) {
                Suggestion.SUGGEST_ENABLE_AUTO_START
            } else {
                Suggestion.SUGGEST_NONE
            }
        }

        // The explanation is the moreInfo text, a space, then either the auto-start text followed
        // by a learn-more link, or the restart text alone.
        val sb = SpannableStringBuilder()
        sb.append(context.getString(moreInfo))
        sb.append(' ')
        if (suggestion != Suggestion.SUGGEST_NONE) {
            sb.append(context.getString(R.string.dialog_notifications_broken_text_autostart_v2))
            sb.append(' ')
            // The inline link appears only when there is a suggestion; in the NONE case the
            // learn-more link is offered as the button instead.
            appendLearnMore(context, sb, url)
        } else {
            sb.append(context.getString(R.string.dialog_notifications_broken_text_restart))
        }

        dialog.createViewModelFor {
            setContentRes(description)
            // Passing true lets the URLSpan added by appendLearnMore be clicked.
            setExplanation(sb, true)
            // Each single suggestion shows the enable-setting layout plus one direct button. BOTH
            // shows one change-settings button that gets the dialog host. NONE offers only learn
            // more.
            when (suggestion) {
                Suggestion.SUGGEST_DISABLE_BATTERY_OPTIMIZATION -> {
                    setSettings(R.layout.dialog_content_enable_setting, DialogSettings.instance)
                    addTextButton(R.string.dialog_notifications_broken_button_battery, false, false, false, BatteryAction(context))
                }
                Suggestion.SUGGEST_ENABLE_AUTO_START -> {
                    setSettings(R.layout.dialog_content_enable_setting, DialogSettings.instance)
                    addTextButton(R.string.dialog_notifications_broken_button_autostart, false, false, false, StartIntentContinuation(context))
                }
                Suggestion.SUGGEST_BOTH -> {
                    addTextButton(R.string.button_change_settings, false, false, false, ChangeSettingsAction(dialog, context))
                }
                Suggestion.SUGGEST_NONE -> {
                    addTextButton(R.string.button_learn_more, false, false, false, LearnMoreAction(context, url))
                }
            }
            // Despite its name, this registers the dialog-closed listener, so dismissListener
            // fires on close.
            setCustomView(DialogCallback(dismissListener))
        }
    }
}

// The simple dialog's builder under the names this file gives it (README, Names)
private fun DialogHost.createViewModelFor(block: dralalio.launcher.dialog.DialogBuilder.() -> Unit) =
    DialogHost.DialogHostKt.createViewModelFor(this, block)

// Its closing callback: the builder's dialog-closed listener (setOnViewReady is setOnDialogClosed)
private fun dralalio.launcher.dialog.DialogBuilder.setCustomView(onClosed: DialogCallback) = setOnViewReady(onClosed)

// The message, with its links clickable when [allowLinks]
private fun dralalio.launcher.dialog.DialogBuilder.setExplanation(message: CharSequence, allowLinks: Boolean) =
    setMessage(message, allowLinks, false)

// The content view from a layout, set up by [onInflated] (the enable-setting sheet's header)
private fun dralalio.launcher.dialog.DialogBuilder.setSettings(layoutRes: Int, onInflated: Function2<dralalio.launcher.dialog.SimpleSheetDialog, android.view.View, *>) =
    setContentView(layoutRes) { dialog, view -> onInflated.invoke(dialog, view) }

// The "learn more" link (the device's page on dontkillmyapp.com) after the explanation
private fun appendLearnMore(context: Context, text: SpannableStringBuilder, url: String) {
    // The URLSpan covers only the appended label, and SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended
    // later from joining the link.
    text.append(context.getText(R.string.button_learn_more), android.text.style.URLSpan(url), android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}

// The positive button (DialogBuilder.setImageRes): text, clears the previous dialog, clears the
// dialog group from the back stack, closes on press, its action
private fun dralalio.launcher.dialog.DialogBuilder.addTextButton(
    textRes: Int,
    clearsPreviousDialog: Boolean,
    clearsDialogGroupFromBackstack: Boolean,
    closeOnPress: Boolean,
    action: Function3<dralalio.launcher.dialog.SimpleSheetDialog, android.view.View, kotlin.coroutines.Continuation<Unit>, Any?>
) = setImageRes(textRes, 0, clearsPreviousDialog, clearsDialogGroupFromBackstack, closeOnPress, action)

// The "learn more" button: its action takes the sheet's dialog host (LearnMoreAction.asSheetButton)
private fun dralalio.launcher.dialog.DialogBuilder.addTextButton(
    textRes: Int,
    clearsPreviousDialog: Boolean,
    clearsDialogGroupFromBackstack: Boolean,
    closeOnPress: Boolean,
    action: LearnMoreAction
) = setImageRes(textRes, 0, clearsPreviousDialog, clearsDialogGroupFromBackstack, closeOnPress, action.asSheetButton())

/** Whether the system already leaves the launcher (dralalio.launcher) out of its battery optimizations (Android 6). */
private object PowerSaveChecker {
    // Asks about the package name fixed here, not the package of the context passed to
    // showSuggestionDialog.
    fun isIgnoringBatteryOptimizations(powerManager: PowerManager): Boolean =
        powerManager.isIgnoringBatteryOptimizations("dralalio.launcher")
}
