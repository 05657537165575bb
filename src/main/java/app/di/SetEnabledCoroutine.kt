@file:JvmName("SetEnabledCoroutine")

package app.di

import kotlinx.coroutines.CoroutineScope

// Coroutine body that applies the given enabled state to the controller
fun setEnabledCoroutine(
    controller: EnabledController,
    enabled: Boolean
): suspend CoroutineScope.() -> Unit = {
    controller.setEnabled(enabled)
}
