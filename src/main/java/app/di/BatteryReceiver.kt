/*
 * Tracks battery charge and charging state from the system battery broadcast and pushes changes to
 * an at-a-glance controller. The receiver registers on construction, and onStart/onStop register
 * or unregister it again, with isRegistered preventing double registration. onReceive builds a
 * BatteryStatus into a state flow, and a coroutine collecting that flow copies each value into
 * status and calls notifyListeners.
 */
package app.di

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import dralalio.launcher.model.HomeActivityLifecycleCallbacks
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class BatteryReceiver(
    private val listener: AtAGlanceController,
) : BroadcastReceiver(),
    app.di.PromptSettings,
    KoinComponent {
    data class BatteryStatus(val percentage: String, val isCharging: Boolean)

    var isRegistered = false
    val context: Context = get()
    /**
     * Adds a new Job parented to the injected scope's Job, when it has one, so cancelling that
     * scope also cancels the collector below.
     */
    val scope: CoroutineScope = get<CoroutineScope>().let { CoroutineScope(it.coroutineContext + Job(it.coroutineContext[Job])) }
    val homeLifecycle: HomeActivityLifecycleCallbacks = get<AppLifecycle>().homeCallbacks()
    /**
     * A StateFlow emits its current value to a new collector, so status first becomes this empty
     * placeholder and listeners are notified once before any broadcast arrives.
     */
    private val batteryFlow = MutableStateFlow(BatteryStatus("", false))

    var status: BatteryStatus? = null; private set

    private val intentFilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)

    init {
        if (!isRegistered) {
            context.registerReceiver(this, intentFilter)
            isRegistered = true
        }
        // Hands this receiver to the home lifecycle callbacks, which register and unregister it.
        homeLifecycle.addObserver(this)
        scope.launch {
            batteryFlow
                .collect {
                    status = it
                    listener.notifyListeners()
                }
        }
    }

    override fun onStop() {
        if (isRegistered) {
            context.unregisterReceiver(this)
            isRegistered = false
        }
    }

    override fun onStart() {
        if (!isRegistered) {
            context.registerReceiver(this, intentFilter)
            isRegistered = true
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        // Float division keeps fractions before rounding, e.g. level 37 of scale 50 gives 74f and
        // "74%"; a missing level reads as 0.
        val rawPct = 100f * intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) /
                intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100)
        val percentage = rawPct.roundToInt()
        val statusCode = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1)
        // A full battery counts as charging, so the state stays true while still plugged in at
        // 100%.
        val charging = statusCode == BatteryManager.BATTERY_STATUS_CHARGING ||
                statusCode == BatteryManager.BATTERY_STATUS_FULL
        val newStatus = BatteryStatus("$percentage%", charging)
        if (batteryFlow.value != newStatus) batteryFlow.value = newStatus
    }
}
