/*
 * Suspends for 400 milliseconds, then runs the given item's callback.
 */
package dralalio.launcher.dialog

import kotlinx.coroutines.delay

suspend fun delayedCallback(callback: ImagePickerItem<Any>) {
    delay(400);
    callback.run();
}
