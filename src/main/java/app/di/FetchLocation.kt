/*
 * Suspends on the location source's fetchLocation, given the dialog builder's context.
 */
package app.di

import dralalio.launcher.dialog.DialogBuilder
import app.di.LocationProvider as LocationSource

private suspend fun fetchLocation(contextProvider: DialogBuilder, locator: LocationSource) =
    locator.fetchLocation(contextProvider.context)
