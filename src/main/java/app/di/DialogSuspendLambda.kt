package app.di

private suspend inline fun AppMenuController.showCategoryMenu() {
    CategoryMenuBuilder(
        appModel.actionScope,
        appModel.repository,
        appModel.io,
        appModel.appContext,
        appModel.categories,
        appMenuNavigator,
        menuActions,
        appInfoLauncherDialogController,
    ).buildCategoryMenu(
        menuEntries,
    )
}

/** The options' "Add to category" (DetailsClickAdapter) opens the menu through the body above. */
internal suspend fun AppMenuController.openCategoryMenu() = showCategoryMenu()
