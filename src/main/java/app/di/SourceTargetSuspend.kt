/*
 * Loads widgets for the target through the factory's categories, navigator and category manager.
 */
package app.di

suspend fun sourceTargetSuspend(source: AppActionFactory, target: LauncherItem) {
    with(source) { categories.loadWidgets(target, navigator, categoryManager) }
}
