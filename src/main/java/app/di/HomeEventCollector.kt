/*
 * Collects result-handler events until cancelled, restarting the home activity on each recreate
 * request.
 */
package app.di

import dralalio.launcher.ui.HomeActivity

internal suspend fun homeEventCollector(activity: HomeActivity) {
    activity.resultHandler.eventFlow().collect { event ->
        when (event) {
            RecreateMode.RECREATE_HOME_ACTIVITY -> activity.restartActivity()
        }
    }
}
