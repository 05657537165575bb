/*
 * Awaits the icon loader's result: a non-null result joins the owner's items and triggers a
 * refresh, and null reports an error.
 */
package app.di

private class ResultDispatchCoroutine(private val owner: AppListBase) {
    suspend fun run() {
        val result = owner.iconLoader.awaitIcon()
        if (result != null) {
            owner.items.add(result)
            owner.refreshCallback.refresh(FolderHolder(result))
        } else ErrorReporter.report(owner.context)
    }
}
