package app.di

/**
 * Dumps the usage summary.
 */
suspend fun ItemHolderHost.runDumpUsageSummary() {
    // Delegates entirely to commandHelper.
    commandHelper.dumpUsageSummary()
}
