package app.di

import android.content.Context
import kotlinx.coroutines.CoroutineScope

/**
 * Whether the app runs on a VR headset (the system reports head tracking), where the purchase
 * screen shows that purchases are not available (BillingState.VrUnavailable) and no purchase starts.
 */
class VrSupportCheck(
    private val context: Context,
) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean =
        context.packageManager.hasSystemFeature("android.hardware.vr.headtracking")
}
