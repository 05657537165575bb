package app.di

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Suspends only as far as sendRestoreMail does.
 */
internal suspend fun PurchaseSheet.delayedCall() {
    this.dialogCreator.sendRestoreMail()
}

/**
 * The purchase sheet's restore link as a coroutine (PurchaseSheet launches it): sends the restore
 * mail. The sheet passes no continuation of its own (null); the launch supplies it.
 */
class DelayedCallJob(
    private val sheet: PurchaseSheet,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        sheet.delayedCall()
    }
}
