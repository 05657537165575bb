package dralalio.launcher.notification

import android.content.ComponentName
import android.content.pm.PackageManager
import android.service.notification.NotificationListenerService
import app.di.BuildFlags as FeatureFlags
import app.di.ErrorReporter.reportError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class RebindListenerCoroutine(private val store: NotificationStore) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(10_000L)

        // if we got the listener, stop executing
        if (store.checkReady()) {
            // reset whenever we get a listener
            store.ready = true
            return
        }

        val context = store.context
        try {
            val pm = context.packageManager

            val compName = ComponentName(context, NotificationListener::class.java)
            // toggle the component off and on so the system binds the listener again
            pm.setComponentEnabledSetting(
                compName,
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP
            )
            pm.setComponentEnabledSetting(
                compName,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP
            )

            if (FeatureFlags.isAtLeastN) {
                NotificationListenerService.requestRebind(compName)
            }
        } catch (ex: Exception) {
            reportError(ex)
        }

        delay(10_000L)
        store.ready = true

        // if we got the listener, stop executing
        if (store.checkReady()) return

        store.dotsListener?.onShow()
    }
}
