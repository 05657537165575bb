package app.di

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
