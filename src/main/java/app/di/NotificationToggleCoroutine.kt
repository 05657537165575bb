/*
 * Runs a notification access check only when granted and the scope is inactive; otherwise it
 * enables the app state.
 */
package app.di

import dralalio.launcher.notification.NotificationAccessHelper

suspend fun toggleNotificationChannel(granted: Boolean, channelState: NotificationAccessHelper) {
    if (granted && !channelState.scope.isActive()) {
        channelState.checkNotificationAccess();
    } else {
        channelState.appState.setEnabled(true, 16L);
    }
}
