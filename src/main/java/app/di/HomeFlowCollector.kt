/*
 * Applies each icon-pack grid setting from the result handler to the grid controller, rebuilding
 * its layout manager.
 */
package app.di

import dralalio.launcher.ui.HomeActivity

internal suspend fun homeFlowCollector(activity: HomeActivity) {
    activity.resultHandler.iconPackFlow().collect { useIconPackGrid ->
        activity.gridController.apply {
            // An unchanged value returns early, so no layout rebuild happens.
            if (this.useIconPackGrid == useIconPackGrid) return@collect

            this.useIconPackGrid = useIconPackGrid
            updateLayoutManager()
        }
    }
}
