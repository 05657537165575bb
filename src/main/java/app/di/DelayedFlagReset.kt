package app.di

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Waits until the deadline has passed, then clears the view model's flag.
class DelayedFlagReset(
    val deadline: Deadline,
    val viewModel: BillingManager,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val remainingMillis = deadline.timeMillis - System.currentTimeMillis()
        if (remainingMillis > 0) {
            delay(remainingMillis)
        }
        viewModel.isActive = false
    }
}
