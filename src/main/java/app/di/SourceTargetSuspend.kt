package app.di

import app.ItemInfo

suspend fun sourceTargetSuspend(source: AppActionFactory, target: ItemInfo) {
    // with(source) takes categories, navigator and categoryManager from source.
    with(source) { categories.loadWidgets(target, navigator, categoryManager) }
}
