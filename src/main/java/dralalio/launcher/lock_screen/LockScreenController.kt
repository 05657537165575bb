/*
 * Locks the screen from the launcher in one of two ways: a root-shell power key event when the
 * workaround preference is on, or the lock screen service's global lock action on supported
 * builds, with dialogs when that service is not running or not enabled. Two preference values are
 * cached in fields, and the change listener registered at construction keeps them current.
 * lockOnHomeOrAll checks the cached enabled flag, settings.isFontSelected() and the current page
 * before calling tryLock. Dialogs go through DialogManager.show with the injected host, and the
 * root shell and broken-service paths run as coroutines in the given scope.
 */
package dralalio.launcher.lock_screen

import android.accessibilityservice.AccessibilityService
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.provider.Settings
import android.view.View
import app.di.AppRegistry
import app.di.ActionRouter
import app.di.FeatureFlags
import dralalio.launcher.R
import dralalio.launcher.dialog.DialogBuilder
import dralalio.launcher.dialog.DialogHost
import dralalio.launcher.dialog.DialogManager
import dralalio.launcher.dialog.SimpleSheetDialog
import com.topjohnwu.superuser.Shell
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
// The "service broken" dialog is AutoStartHelper's suggestion dialog (the system stopped the service)
import app.di.AutoStartHelper as AccessibilityDialogs
import app.di.showServiceBroken
import app.di.AppRestarter
// The screen manager's current page decides (HOME or ALL lock); it is resolved lazily
import app.di.PageType as ActionMode
import app.HomePresenter as ActionSettings
import app.di.DialogSettings
import shared.LockFailedDialog
import shared.LockScreenFallback
import shared.ServiceBrokenAction
import app.di.StringResources
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * actionModeLazy is resolved only when lockOnHomeOrAll passes its first two checks, so a
 * controller that never locks from HOME or ALL never creates it.
 */
class LockScreenController(
    private val scope: CoroutineScope,
    @JvmField val context: Context,
    @JvmField val preferences: SharedPreferences,
    private val settings: AppRegistry,
    private val dialogManager: DialogHost,
    private val actionModeLazy: Lazy<ActionSettings>
) : ActionRouter, SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Same value as the companion's isSupportedBuild, which is set when the class is first loaded,
     * before any instance exists.
     */
    private val supportedBuild = isSupportedBuild

    /**
     * Starts from the stored value, which defaults to false, and changes only through
     * onSharedPreferenceChanged.
     */
    private var lockScreenActionEnabled = isLockScreenActionEnabled()
    /**
     * Public and also written by the listener, so a write made by toggleWorkaround shows up here
     * only after the preference change is delivered.
     */
    @JvmField var useLockScreenWorkaround =
        preferences.getBoolean("dralalio.launcher.key.USE_LOCK_SCREEN_WORKAROUND", false)

    init {
        // Registering here lets edits from toggleWorkaround and from the enable dialog's negative
        // button reach the cached fields.
        preferences.registerOnSharedPreferenceChangeListener(this)
    }

    override fun isSupported() = supportedBuild

    /**
     * Example: enabled, font selected and page HOME, but build below P and no workaround, so
     * tryLock returns false and so does this method.
     */
    override fun lockOnHomeOrAll(): Boolean {
        if (lockScreenActionEnabled && settings.isFontSelected()) {
            val actionMode = actionModeLazy.value.itemsData
            if (actionMode == ActionMode.HOME || actionMode == ActionMode.ALL) {
                return tryLock()
            }
        }
        return false
    }

    override fun toggleWorkaround() {
        val editor = preferences.edit()
        // The new value is the inverse of the cached field, not of a fresh read, so two quick
        // toggles before the listener runs write the same value twice.
        editor.putBoolean("dralalio.launcher.key.USE_LOCK_SCREEN_WORKAROUND", !useLockScreenWorkaround)
        editor.apply()
    }

    /**
     * Uses the companion value, not the cached supportedBuild; both come from
     * FeatureFlags.isAtLeastP (the screen lock action of API 28).
     */
    override fun isWorkaroundUsable() = isSupportedBuild || useLockScreenWorkaround

    /**
     * Shown when the lock screen service is not enabled: the positive button opens the system
     * accessibility settings, and the negative button stores the action as disabled.
     */
    override fun showEnableDialog() {
        DialogManager.show(dialogManager) { builder: DialogBuilder ->
            builder.setTitle(R.string.pref_lock_screen_implementation)
            builder.setCancelable(true)
            builder.setContentView(R.layout.dialog_content_enable_setting, DialogSettings.instance)
            builder.setMessage(
                StringResources.concat(
                    builder.context,
                    R.string.concatenation_double_newline,
                    R.string.accessibility_service_disabled_v2,
                    R.string.accessibility_service_summary_v2,
                    null,
                    null,
                    24
                ),
                false,
                false,
            )
            builder.setPositiveButton(
                R.string.button_i_understand,
                action = { _, _ ->
                    context.startActivity(
                        Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    )
                },
            )
            // The label is picked from a fresh read when the dialog is built ("disable" while on,
            // "keep disabled" while off), but both buttons store false.
            builder.setNegativeButton(
                if (isLockScreenActionEnabled()) R.string.button_disable else R.string.button_keep_disabled,
                action = { _, _ ->
                    preferences.edit()
                        .putBoolean("dralalio.launcher.key.LOCK_SCREEN_ACTION_ENABLED", false)
                        .apply()
                },
            )
        }
    }

    /**
     * The settings' switch asks to turn the action on: its Enable stores the setting and opens the accessibility
     * settings while the service is off (EnableLockScreenAction).
     */
    override fun requestPermission() {
        DialogManager.show(dialogManager) { builder: DialogBuilder ->
            builder.setTitle(R.string.pref_lock_screen_implementation)
            builder.setMessage(R.string.accessibility_service_summary_v2)
            // The cast gives the action the suspend (SimpleSheetDialog, View) type that
            // setPositiveButton expects.
            builder.setPositiveButton(R.string.button_enable, action = EnableLockScreenAction(this, null) as suspend (SimpleSheetDialog, View) -> Unit)
            builder.setNegativeButton(R.string.button_cancel)
        }
    }

    /**
     * Only these two keys refresh a cache. Any other key, or a null key, leaves both fields as
     * they are.
     */
    override fun onSharedPreferenceChanged(preferences: SharedPreferences, s: String?) {
        when {
            s == "dralalio.launcher.key.LOCK_SCREEN_ACTION_ENABLED" ->
                lockScreenActionEnabled = isLockScreenActionEnabled()
            s == "dralalio.launcher.key.USE_LOCK_SCREEN_WORKAROUND" ->
                useLockScreenWorkaround = preferences.getBoolean(s, false)
        }
    }

    override fun isLockScreenActionEnabled() =
        preferences.getBoolean("dralalio.launcher.key.LOCK_SCREEN_ACTION_ENABLED", false)

    /**
     * The workaround is checked first, so it takes priority even on supported builds. It returns
     * true before the shell result is known.
     */
    override fun tryLock(): Boolean {
        if (useLockScreenWorkaround) {
            scope.launch {
                powerKey()
            }
            return true
        }
        if (isSupportedBuild && FeatureFlags.isAtLeastP) {
            // Null when no running service instance is held, and the code then checks whether the
            // service is enabled in settings.
            val instance: AccessibilityService? = LockScreenService.instance?.get()
            if (instance != null) {
                // A false result from performGlobalAction means the system did not lock, so
                // LockScreenFallback is tried instead.
                if (!instance.performGlobalAction(AccessibilityService.GLOBAL_ACTION_LOCK_SCREEN)) {
                    LockScreenFallback.lock(context)
                }
            } else {
                // Enabled in settings but not running leads to the broken-service dialog. Not
                // enabled leads to the enable dialog. Either way tryLock still reports true.
                val on = AppRestarter.isComponentEnabled(
                    context,
                    LockScreenService::class.java,
                    Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES
                )
                if (on) {
                    scope.launch {
                        accessibilityBroken()
                    }
                } else {
                    showEnableDialog()
                }
            }
            return true
        }
        return false
    }

    /**
     * suspendCoroutine suspends until the shell callback resumes it with the command's success
     * flag. Key code 26 is the Android power key.
     */
    private suspend fun powerKey() {
        // Simulates a press of the power key through a root shell
        val success = suspendCoroutine<Boolean> {
            val commands = arrayOf("input keyevent 26")
            Shell.cmd(*commands).submit(ShellResultCallback(it))
        }
        // On failure, supported builds offer the accessibility route through the enable dialog,
        // and other builds only get the lock-failed dialog.
        if (!success) {
            if (isSupportedBuild) {
                showEnableDialog()
            } else {
                DialogManager.show(dialogManager, LockFailedDialog.CONTENT)
            }
        }
    }

    private class ShellResultCallback(private val continuation: Continuation<Boolean>) :
        Shell.ResultCallback {
        override fun onResult(out: Shell.Result) {
            val success = out.isSuccess
            // This resumes the suspended powerKey call. A second resume of the same continuation
            // would throw.
            continuation.resume(success)
        }
    }

    private suspend fun accessibilityBroken() {
        AccessibilityDialogs.showServiceBroken(
            context,
            dialogManager,
            R.string.accessibility_service_broken_title,
            R.string.accessibility_service_broken_text_explanation,
            ServiceBrokenAction.DEFAULT
        )
    }

    companion object {
        /**
         * Read once when the class is first loaded, so later changes to FeatureFlags.isAtLeastP
         * are not seen.
         */
        @JvmField
        val isSupportedBuild = FeatureFlags.isAtLeastP
    }
}
