/*
 * Blacklists the current item, but only when suggestions mark it as suggested.
 */
package app.di

suspend fun AppActions.conditionalActionCoroutine() {
    val appItemApps = this.appItem
    if (suggestions.isSuggested(appItemApps)) {
        this.blacklist.add(appItemApps)
    }
}
