package app.di

import android.content.Context
import dralalio.launcher.notification.NotificationListener

/**
 * The notification listener as NotificationController.getListenerInfo hands it out while it is
 * connected, with the context it was looked up from.
 */
class ListenerInfo(val context: Context, val listener: NotificationListener)
