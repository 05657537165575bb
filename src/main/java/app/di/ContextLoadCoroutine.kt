/*
 * Loads this widget's icon using the dialog's context and returns that result.
 */
package app.di

import dralalio.launcher.dialog.DialogBuilder

suspend fun LauncherWidgetView.contextLoad(dialog: DialogBuilder) = loadIcon(dialog.context)
