package app.di

suspend fun requestCalendarPermission(calendarHolder: CalendarViewModel) {
    val result = calendarHolder.permissionChecker.request(android.Manifest.permission.READ_CALENDAR)
    if (result != PermissionChecker.PermissionState.GRANTED) {
        calendarHolder.alarmScheduler.onPermissionDenied()
    }
}
