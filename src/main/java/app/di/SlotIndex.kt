package app.di

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.MutableLiveData

/**
 * Follows whether the app's notifications are on (a Koin single built from the context; SaveSlotBinding's
 * settingsState): [state] holds the current [ChannelSettings] and is read again when the user blocks or
 * unblocks the app's notifications (the system's app block state broadcast, Android 9 and up).
 */
class SlotIndex(context: Context) {
    private val appContext = context.applicationContext
    private val notificationManager = appContext.getSystemService(NotificationManager::class.java)

    @JvmField
    val state = MutableLiveData(read())

    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // A system broadcast: a receiver for it needs no export flag
            appContext.registerReceiver(object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    state.postValue(read())
                }
            }, IntentFilter(NotificationManager.ACTION_APP_BLOCK_STATE_CHANGED))
        }
    }

    private fun read(): ChannelSettings =
        ChannelSettings(NotificationManagerCompat.from(appContext).areNotificationsEnabled(), notificationManager)
}
