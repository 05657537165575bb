package app.di

suspend fun DelayedStartLambda(owner: ItemHolderHost) {
    owner.repository.showInstallSource()
    owner.commandHelper.checkInvalidIcons()
}
