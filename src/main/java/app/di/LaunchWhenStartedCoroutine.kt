/*
 * Runs a suspending block gated on the lifecycle reaching the started state.
 */
package app.di

import androidx.lifecycle.whenStarted
import kotlinx.coroutines.CoroutineScope

suspend fun LifecycleCoroutineScope.launchWhenStartedCoroutine(block: suspend CoroutineScope.() -> Unit) =
    lifecycle.whenStarted(block)
