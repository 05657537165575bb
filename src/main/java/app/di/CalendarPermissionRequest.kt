/*
 * Subscribes the receiver to calendar-permission grant requests when READ_CALENDAR is not granted.
 */
package app.di

suspend fun requestCalendarPermission(calendarHolder: CalendarEventsReceiver) {
    val result = calendarHolder.permissionChecker.checkPermissionState(android.Manifest.permission.READ_CALENDAR)
    // Any state other than GRANTED leads to the subscription.
    if (result != PermissionChecker.PermissionState.GRANTED) {
        calendarHolder.permissionRequester.subscribe(ChannelType.GRANT_CALENDAR_PERMISSION, calendarHolder)
    }
}
