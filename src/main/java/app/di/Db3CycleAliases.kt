package app.di

// DatabaseReinitializer's names on the item model (ModelApi), which comes into the build with the cycle.

/** The placed widgets of the model. */
val ModelApi.widgets: ArrayList<LauncherWidgetView>
    get() = getWidgets()

/** A widget row stored again in the transaction (DatabaseReinitializer's `batch.saveWidget`). */
fun ModelApi.Editor.saveWidget(widget: WidgetSnapshot) {
    addWidget(widget)
}

/** The launcher's own App row (ThumbnailLoader's preview shows its item first; LookSettingsScreen reads it too). */
fun ModelApi.currentApp() = getLauncherActivityInfo()
