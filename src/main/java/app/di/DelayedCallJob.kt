package app.di

/**
 * Suspends only as far as sendRestoreMail does.
 */
internal suspend fun DialogHost.delayedCall() {
    this.dialogCreator.sendRestoreMail()
}
