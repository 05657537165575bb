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
