/*
 * Suspends until requestPermissionForActivity finishes its permission request for the given
 * launcher page.
 */
package app.di

import dralalio.launcher.ui.LauncherPage

suspend fun ProPurchasePresenter2.requestPermissionPage(activity: LauncherPage) {
    requestPermissionForActivity(activity)
}
