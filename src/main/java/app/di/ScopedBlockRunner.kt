/*
 * Holds a suspend block with an activity receiver and runs it on the given activity.
 */
package app.di

import dralalio.launcher.ui.LauncherBaseActivity

class ScopedBlockRunner(private val block: suspend LauncherBaseActivity.() -> Any, private val scope: LauncherBaseActivity) {
    suspend fun run() {
        block(scope)
    }
}
