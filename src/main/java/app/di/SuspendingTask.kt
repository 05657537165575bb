/*
 * Runs one suspending step, which asks the BillingManager to ensure sign-in.
 */
package app.di

internal class SuspendingTask(
    private val feedActions: BillingManager,
) {
    suspend fun run() {
        feedActions.ensureSignedIn()
    }
}
