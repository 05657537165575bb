package app.di

/**
 * Only writes the command helper's usage report.
 */
suspend fun refreshJob(mediaListCoordinator: MediaListCoordinator) {
    mediaListCoordinator.commandHelper.dumpUsageReport()
}
