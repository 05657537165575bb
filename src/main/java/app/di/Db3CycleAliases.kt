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

/** The shortcut rows' builder (DatabaseReinitializer's `settingsProvider.clock`). */
val ClockProvider.clock: ShortcutCreator
    get() = build()

/** Renders an intent or bridge shortcut's icon again from its resource or URI (type 1 to 3). */
fun ShortcutCreator.reset(shortcut: ShortcutRecord) = resolveIcon(shortcut)

/** Renders a system shortcut's icon again from the system's shortcut (type 0). */
fun ShortcutCreator.refresh(shortcut: ShortcutRecord, resolved: ShortcutEntity) = loadIcon(shortcut, resolved)

/** An App row written back in the transaction (DatabaseReinitializer's `batch.saveApp`): the model's addItem. */
fun ModelApi.Editor.saveApp(row: AppEntity) = addItem(row)
