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
