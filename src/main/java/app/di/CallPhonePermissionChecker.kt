package app.di

import kotlinx.coroutines.CoroutineScope

class CallPhonePermissionChecker(
    private val owner: ShortcutActionHandler,
) {
    /**
     * Requests only the CALL_PHONE permission, suspending until the checker returns.
     */
    suspend operator fun invoke() {
        owner.permissionChecker.requestPermission(android.Manifest.permission.CALL_PHONE)
    }
}

// ShortcutActionHandler launches the request as a coroutine block, for a call shortcut (an intent
// shortcut with ACTION_CALL) and for a Sesame call action alike
internal class CallPermissionRequest(
    private val owner: ShortcutActionHandler
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        CallPhonePermissionChecker(owner)()
    }
}

// A Sesame call action asks for CALL_PHONE as a call shortcut does (PermissionCheckJob's body)
internal class SesameCallPermissionRequest(
    private val owner: ShortcutActionHandler
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        owner.checkCallPhonePermission()
    }
}
