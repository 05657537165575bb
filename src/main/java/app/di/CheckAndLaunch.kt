/*
 * Submits one WriteAppInfo bulk task, built from the task context, this list and the drop
 * handler's fields, only when checkDefaultLauncher returns true.
 */
package app.di

public suspend fun AppListBase.checkAndLaunch() {
    if (actionRegistry.checkDefaultLauncher()) {
        bulkWorker.submit(
            task = BulkTask.WriteAppInfo(
                taskContext,
                this,
                dropHandler.host,
                dropHandler.launchIntent,
                dropHandler.listener,
                dropHandler.scheduler,
                dropHandler.resolver,
                dropHandler.presenter
            )
        )
    }
}
