package app.di

private suspend inline fun YearInReviewCoordinator.startAppOpen() =
    repositoryFactory
        .create(cadenceRepository)
        .processAppOpen(useCase, appShortcutsViewModel)
