package app.di

import android.content.Context
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The Kotlin callers' `WorkScheduler.refreshNiagaraldUserData(context, config)` (imported under the name
 * `WorkScheduler`): WorkScheduler's Java method is the compiled suspend function, with the continuation
 * as its last parameter, so the suspend call goes through here.
 */
object NiagaraldRefresh {
    suspend fun refreshNiagaraldUserData(context: Context, config: RemoteConfig) {
        suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
            WorkScheduler.refreshNiagaraldUserData(context, config, continuation)
        }
    }
}
