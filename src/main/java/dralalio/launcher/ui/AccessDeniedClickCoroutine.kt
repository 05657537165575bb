/*
 * Runs the access check of the given AccessDeniedActivity when invoked, without using the scope.
 */
package dralalio.launcher.ui

import kotlinx.coroutines.CoroutineScope

class AccessDeniedClickCoroutine(val activity: AccessDeniedActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.accessChecker.check()
    }
}
