/*
 * Loads the entry with the dialog builder's context.
 */
package app.di

import app.di.DrawableLoader as AppEntry
import dralalio.launcher.dialog.DialogBuilder

suspend fun AppEntry.loadWithContext(driver: DialogBuilder) =
    load(context = driver.context)
