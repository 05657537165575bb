/*
 * Tracks whether a wired headset or Bluetooth A2DP output is connected, and exposes the media apps
 * feed's items as home items only while such an output is present and hasPermission is true.
 * refreshPermissionState derives hasPermission from the feed and settings.isFontSelected(), then
 * starts or stops a broadcast receiver. startMonitoring seeds the connection flags from
 * AudioManager's current outputs before registering that receiver, and the receiver keeps the
 * flags current afterwards. Every flag change goes through updateActive, which pushes the items to
 * source only when active flips. Separately, the MEDIA_SECTION_PERMISSION_PROMPT channel offers
 * dialogs whose grant button calls emitState to request BLUETOOTH_CONNECT.
 */
package app.di

import android.Manifest
import android.bluetooth.BluetoothA2dp
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothProfile
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.media.AudioDeviceInfo
import android.media.AudioDeviceInfo.TYPE_BLUETOOTH_A2DP
import android.media.AudioDeviceInfo.TYPE_WIRED_HEADPHONES
import android.media.AudioDeviceInfo.TYPE_WIRED_HEADSET
import android.media.AudioManager
import app.di.ChannelType.MEDIA_SECTION_PERMISSION_PROMPT
import dralalio.launcher.R
import dralalio.launcher.dialog.DialogBuilder
import dralalio.launcher.dialog.DialogHost
import dralalio.launcher.util.SwitchCaseException
import app.Dispatcher2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
// The names this source gives its services: the feeds (its device feed is the media apps feed),
// the home presenter that shows the music apps screen, the home items
import app.di.Navigator as DialogRenderer
import app.HomePresenter as ItemsController
import app.ItemInfo as LauncherItem
// the theme manager (its on-wallpaper colours tint the row's music note badge), the media app row
import app.di.PageLoader as ItemScheduler
import app.di.MusicNoteIconBinder as IndexedItemHolder

class AudioDeviceMonitor(
    homeScreen: HomeScreen,
    renderer: DialogRenderer,
    coroutineScope: CoroutineScope,
    val context: Context,
    val dialogs: DialogHost,
    val settings: AppRegistry,
    val scope: ActionRunner,
    val permissions: PermissionChecker,
    val registry: AppLifecycle,
    val updates: ItemsController,
    val navigator: EventBus,
    val bitFlags: Dispatcher2,
    val dispatcher: Loader,
    val jobScheduler: ItemScheduler,
) : ItemSource(homeScreen, coroutineScope),
    AppRegistry.SettingsChangeListener,
    PromptSettings,
    LauncherModelCallbacks {
    /**
     * The feed whose items are shown. onUpdate reacts to this feed only.
     */
    val deviceState = renderer.mediaApps()
    /**
     * When this is null, startMonitoring finds no outputs, so both connection flags start false
     * until a broadcast arrives.
     */
    val audioManager: AudioManager? =
        if (BuildFlags.audioRoutingSupported) context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager else null
    /**
     * Despite its name, this is set in refreshPermissionState from a non-empty feed plus the
     * isFontSelected setting, not from a runtime permission.
     */
    var hasPermission = false
    var headsetConnected = false
    var a2dpConnected = false
    /**
     * Guards register and unregister, because unregistering a receiver that is not registered
     * throws IllegalArgumentException on Android.
     */
    var receiverRegistered = false
    /**
     * Equals hasPermission && (a2dpConnected || headsetConnected), cached so that updateHome runs
     * only on a change.
     */
    var active = false

    /**
     * Each branch writes a flag only when its value differs, then calls updateActive.
     */
    val headsetReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "android.bluetooth.a2dp.profile.action.CONNECTION_STATE_CHANGED" -> {
                    // A missing extra defaults to disconnected.
                    val state = intent.getIntExtra(BluetoothProfile.EXTRA_STATE, BluetoothProfile.STATE_DISCONNECTED)
                    val connected = state == BluetoothProfile.STATE_CONNECTED

                    if (connected != this@AudioDeviceMonitor.a2dpConnected) {
                        this@AudioDeviceMonitor.a2dpConnected = connected
                        updateActive()
                    }
                }
                "android.bluetooth.adapter.action.STATE_CHANGED" -> {
                    // A missing extra defaults to STATE_ON, so only an explicit STATE_OFF clears
                    // a2dpConnected. Turning the adapter on never sets it; that waits for an A2DP
                    // connection broadcast.
                    val state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON)
                    val isOff = state == BluetoothAdapter.STATE_OFF

                    if (isOff && this@AudioDeviceMonitor.a2dpConnected) {
                        this@AudioDeviceMonitor.a2dpConnected = false
                        updateActive()
                    }
                }
                "android.intent.action.HEADSET_PLUG" -> {
                    // A state of 0 means unplugged and 1 means plugged. A missing extra yields -1,
                    // which is reported and leaves headsetConnected unchanged.
                    when (val newState = intent.getIntExtra("state", -1)) {
                        0, 1 -> {
                            val connected = newState == 1

                            if (connected != this@AudioDeviceMonitor.headsetConnected) {
                                this@AudioDeviceMonitor.headsetConnected = connected
                                updateActive()
                            }
                        }
                        else -> ErrorReporter.reportError(SwitchCaseException(newState))
                    }
                }
                else -> ErrorReporter.reportError(SwitchCaseException(intent.action))
            }
        }
    }

    /**
     * From here on, settings changes, home callbacks and feed updates drive
     * refreshPermissionState.
     */
    init {
        settings.addListener(this, false)
        registry.homeCallbacks().addObserver(this)
    }

    /**
     * Applies a MusicAppsCategory and sets the prompt flag only if the permission request
     * succeeds. When no permission is required, it always proceeds.
     */
    suspend fun emitState(connected: Boolean) {
        if (ensureConnectPermission()) {
            updates.applyState(MusicAppsCategory(connected, dispatcher.appListBaseDependencies))
            showPrompt(true)
        }
    }

    /**
     * hasConnectPermission() is true when the permission is missing. So the fuller dialog, with a
     * possible Disable button, appears only when the prompt is enabled, the feed has items and the
     * permission is missing. Every other case uses PermissionCheckTask.
     */
    suspend fun shouldShowPrompt(forced: Boolean): Boolean {
        val promptEnabled = settings.isFontSelected()
        val result =
            if (promptEnabled && deviceState.isNotEmpty() && hasConnectPermission()) {
                showPermissionDialog(forced)
            } else {
                dialogs.pickOption(null, PermissionCheckTask(promptEnabled, forced))
            }
        // The prompt counts as accepted only if it is enabled, the connect permission is no longer
        // reported missing after the dialog, and the positive button was chosen.
        return promptEnabled && !hasConnectPermission() && result == DialogTarget.POSITIVE
    }

    /**
     * With an empty feed, Cancel replaces Disable. Only the positive button makes this return
     * true.
     */
    suspend fun showPermissionDialog(forced: Boolean): Boolean = dialogs.pickOption(null) {
        setContentRes(R.string.dialog_permission_required_nearby_devices_music)
        setMessage(R.string.permission_details_nearby_devices)
        setPositiveButton(R.string.button_grant_permission) { _, _ -> emitState(forced) }
        if (deviceState.isNotEmpty()) {
            setNegativeButton(R.string.button_disable) { _, _ -> disablePrompt() }
        } else {
            setNegativeButton(R.string.button_cancel)
        }
    } == DialogTarget.POSITIVE

    /**
     * Does the same as the tail of emitState: it sets the prompt flag and re-subscribes.
     */
    private suspend fun disablePrompt() {
        showPrompt(true)
    }

    /**
     * Returns early without touching the prompt when the permission is not required. Otherwise it
     * calls showPrompt(false) after the request, whatever the result.
     */
    suspend fun ensureConnectPermission(): Boolean {
        if (!BuildFlags.bluetoothPermissionRequired) {
            return true
        }

        return permissions.requestPermission(Manifest.permission.BLUETOOTH_CONNECT).also {
            showPrompt(false)
        }
    }

    /**
     * The local value shadows the field and is compared with it, so the receiver and the
     * subscription change only when the value flips.
     */
    fun refreshPermissionState() {
        val hasPermission = deviceState.items.isNotEmpty() && settings.isFontSelected()

        if (this.hasPermission == hasPermission) {
            return
        }

        this.hasPermission = hasPermission
        updateActive()

        // On false, the connection flags keep their last values, but active is already false
        // because hasPermission is false. On true, startMonitoring may call updateActive again
        // after seeding the flags.
        if (hasPermission) {
            startMonitoring()
        } else if (receiverRegistered) {
            context.unregisterReceiver(headsetReceiver)
            receiverRegistered = false
        }

        navigator.subscribe(MEDIA_SECTION_PERMISSION_PROMPT, this)
    }

    /**
     * Passing force sets bit 8192L, which isEnabled requires. The channel is re-subscribed in
     * every case.
     */
    fun showPrompt(force: Boolean) {
        if (force) {
            bitFlags.setFlag(true, 8192L)
        }

        navigator.subscribe(MEDIA_SECTION_PERMISSION_PROMPT, this)
    }

    /**
     * Returns true when the permission is required but not yet granted, meaning the permission is
     * missing.
     */
    fun hasConnectPermission(): Boolean = BuildFlags.bluetoothPermissionRequired && !permissions.isPermissionGranted(Manifest.permission.BLUETOOTH_CONNECT)

    /**
     * Example: with hasPermission true, headset true and a2dp false, active becomes true.
     * Unplugging flips it to false, updateHome runs, and getItems then returns an empty list.
     */
    fun updateActive() {
        val hasEndpoint = a2dpConnected || headsetConnected
        val active = hasPermission && hasEndpoint

        if (this.active == active) {
            return
        }

        this.active = active
        source.updateHome(deviceState.items)
    }

    /**
     * Does nothing when the receiver is already registered or hasPermission is false.
     */
    fun startMonitoring() {
        if (!receiverRegistered && hasPermission) {
            val devices: Array<AudioDeviceInfo>? = audioManager?.takeIf { BuildFlags.audioRoutingSupported }?.run {
                getDevices(AudioManager.GET_DEVICES_OUTPUTS)
            }

            var wiredConnected = false
            var a2dpConnected = false

            // Example: outputs holding one TYPE_WIRED_HEADSET and no A2DP device give
            // wiredConnected true and a2dpConnected false.
            devices?.forEach {
                if (it.type == TYPE_WIRED_HEADPHONES || it.type == TYPE_WIRED_HEADSET) {
                    wiredConnected = true
                }

                if (it.type == TYPE_BLUETOOTH_A2DP) {
                    a2dpConnected = true
                }
            }

            // Each flag calls updateActive separately. The second call returns early when active
            // did not change.
            if (wiredConnected != headsetConnected) {
                headsetConnected = wiredConnected
                updateActive()
            }

            if (a2dpConnected != this.a2dpConnected) {
                this.a2dpConnected = a2dpConnected
                updateActive()
            }

            // Registration comes after seeding, so the receiver only has to track later changes.
            val filter = IntentFilter().apply {
                addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
                addAction(BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED)
                addAction(AudioManager.ACTION_HEADSET_PLUG)
            }
            context.registerReceiver(headsetReceiver, filter)
            receiverRegistered = true
        }
    }

    /**
     * Any outcome triggers a recompute, whether it succeeded or failed.
     */
    override fun onComplete(outcome: Outcome) {
        refreshPermissionState()
    }

    /**
     * Only the media prompt channel is supported; any other id throws. The button launches
     * shouldShowPrompt(false) in stateHolder.
     */
    override fun createPrompt(id: ChannelType, key: DialogConfig.Builder): DialogConfig = when (id) {
        MEDIA_SECTION_PERMISSION_PROMPT -> key.clockTicker.create(
            key,
            textRes = R.string.dialog_permission_required_nearby_devices_music,
            buttonRes = R.string.button_more, iconRes = R.drawable.ic_music_note_24dp,
            onButtonClick = { _, _ -> stateHolder.launch { shouldShowPrompt(false) } },
        )
        else -> throw SwitchCaseException(id)
    }

    /**
     * The flags are kept after stopping. onStart reseeds them through startMonitoring.
     */
    override fun onStop() {
        if (receiverRegistered) {
            context.unregisterReceiver(headsetReceiver)
            receiverRegistered = false
        }
    }

    override fun getItems(): List<LauncherItem> =
        if (active) deviceState.items else emptyList()

    /**
     * indexOf returns the first equal item, so duplicates share an index. Inactive state or an
     * item not in the feed yields -1, and then null is returned.
     */
    override fun createHolder(item: LauncherItem): ListItem? {
        val itemIndex = if (active) deviceState.items.indexOf(item) else -1

        return if (itemIndex >= 0) {
            IndexedItemHolder(itemIndex, item, jobScheduler)
        } else {
            null
        }
    }

    /**
     * Other feeds are ignored.
     */
    override fun onUpdate(feed: Feed) {
        when (feed) {
            deviceState -> refreshPermissionState()
        }
    }

    override fun onStart() {
        startMonitoring()
    }

    /**
     * All three must hold: the feed and setting give hasPermission, the permission is missing, and
     * bit 8192L is set.
     */
    override fun isEnabled(id: ChannelType): Boolean = when (id) {
        MEDIA_SECTION_PERMISSION_PROMPT -> hasPermission && hasConnectPermission() && bitFlags.isEnabled(8192L)
        else -> throw SwitchCaseException(id)
    }

    /**
     * The grant button appears only when promptEnabled is true. Cancel is always present, so with
     * the prompt disabled the dialog can only be dismissed.
     */
    private inner class PermissionCheckTask(
        private val promptEnabled: Boolean,
        private val forced: Boolean,
    ) : (DialogBuilder) -> Unit {
        override fun invoke(builder: DialogBuilder) {
            builder.setContentRes(R.string.dialog_permission_required_nearby_devices_music)
            builder.setMessage(R.string.permission_details_nearby_devices)
            if (promptEnabled) {
                builder.setPositiveButton(R.string.button_grant_permission) { _, _ -> emitState(forced) }
            }
            builder.setNegativeButton(R.string.button_cancel)
        }
    }

    companion object {
        /** emitState as the compiled callers (ActionInvoker, SuspendContinuation2) name it: on the monitor given. */
        @JvmStatic
        suspend fun emitState(monitor: AudioDeviceMonitor, connected: Boolean) = monitor.emitState(connected)
    }
}
