/*
 * Turns an activity result into a suspending call: await adds a listener for one request code to
 * the owner's shared list and suspends until a matching result or cancellation takes that listener
 * off the list.
 */
package app.di

import android.content.Intent
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class ActivityResultAwaiter(
    private val owner: DefaultConfig,
    private val requestCode: Int,
) {
    suspend fun await(): AppLifecycle.ActivityResult {
        return suspendCancellableCoroutine { continuation ->
            val listener = ActivityResultListener(requestCode, continuation)
            if (owner.activityResultListeners.contains(listener).not()) {
                owner.activityResultListeners.add(listener)
            }
            continuation.invokeOnCancellation {
                owner.activityResultListeners.remove(listener)
            }
        }
    }

    private inner class ActivityResultListener(
        private val requestCode: Int,
        private val continuation: CancellableContinuation<AppLifecycle.ActivityResult>,
    ) : DefaultConfig.ActivityResultListener {
        override fun onResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
            if (requestCode != this.requestCode) {
                return false
            }

            // Removal comes before resume, so a later result with the same code does not reach
            // this already resumed continuation.
            owner.activityResultListeners.remove(this)

            continuation.resume(AppLifecycle.ActivityResult(data, resultCode))

            return true
        }
    }
}
