package app.di

import dralalio.launcher.dialog.BaseDialog

/*
 * The header part's names (clock, calendar, weather, media card) for classes and members that
 * stand in the project under other names.
 */

/** A dialog's model, which outlives its views (BaseDialog.model), as the weather location flow reads it. */
val <DM : AbstractCollector> BaseDialog<DM>.content: DM
    get() = model

/**
 * The weather location flow is done (WeatherLocationUpdater, once the place is shown): going back
 * from this dialog leaves the flow's whole group ("WEATHER_LOCATION": the mode choice, the place
 * dialogs) instead of showing its earlier steps again.
 */
fun AbstractCollector.attachContent() = clearDialogGroupFromBackstack()

/** The calendar permission dialog's scope (PermissionDialogCoroutine's `resolverRef`): the dialog's own scope. */
val dralalio.launcher.dialog.SimpleSheetDialog.resolverRef: kotlinx.coroutines.CoroutineScope
    get() = mainScope

/** Asks for [permission] (PermissionDialogCoroutine's `check`), as PendingDisplayInfo asks for the calendar. */
suspend fun PermissionChecker.check(permission: String): Boolean = requestPermission(permission)

/** Sets an onboarding flag (PermissionDialogCoroutine's `setTimed`: the calendar intro's flag 2, as PendingDisplayInfo sets it). */
fun app.Dispatcher2.setTimed(value: Boolean, flag: Long) = setFlag(value, flag)

/** The calendar is granted: the permission dialog has done its part and closes (as CalendarPermissionToggle closes its sheet). */
fun dralalio.launcher.dialog.SimpleSheetDialog.onCalendarEnabled() = dismiss()

/** A calendar of the device as CalendarCursorReader reads it (CalendarSyncJob's `CalendarEntry`). */
typealias CalendarEntry = CalendarRepository.EventSource

/** The calendars' columns that CalendarCursorReader reads (CalendarSyncJob's `PROJECTION`). */
val CalendarRepository.Companion.PROJECTION: Array<String>
    get() = CALENDAR_PROJECTION

/** The calendars whose events the header leaves out (CalendarSyncJob's `calendarIdFilter`). */
val CalendarRepository.calendarIdFilter: List<Long>
    get() = getCalendarIdFilter()

/** Runs [task] on the main thread, where this host shows its dialogs, after the caller is done (CalendarSyncJob's `post`). */
fun dralalio.launcher.dialog.DialogHost.post(task: Runnable) {
    android.os.Handler(android.os.Looper.getMainLooper()).post(task)
}

/**
 * The device's location for a dialog's [context] (FetchLocation's `fetchLocation`): the fused location, asking the user
 * to turn location on from the dialog's activity; without an activity the request fails as the fused client's does.
 */
internal suspend fun LocationProvider.fetchLocation(context: android.content.Context): android.location.Location =
    getFusedLocationWithResolution(java.lang.ref.WeakReference(context as? dralalio.launcher.ui.LauncherBaseActivity))

/**
 * WeatherWidget.parseLocation's city lookup: the first commit's body ClearPagesLambda (the place of that name, through
 * the widget's location provider), as the suspend block withContext runs.
 */
@Suppress("UNCHECKED_CAST", "FunctionName")
fun CityLookup(widget: WeatherWidget, name: String) =
    ClearPagesLambda(widget, name, null) as suspend kotlinx.coroutines.CoroutineScope.() -> CityResult?
