/*
 * Loads an image-picker result off the main thread: the outer class moves the work onto the IO
 * dispatcher, and the nested class makes the blocking IconLoader.load call with an
 * ImagePickerConfig built from the stored mode.
 */
package app.di

import android.content.Context
import dralalio.launcher.dialog.ImagePickerItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ContextDialogCoroutine(
    private val dialogHost: IconLoader,
    private val dialogMode: Int,
) {
    suspend operator fun invoke(
        item: ImagePickerItem,
        context: Context,
    ): Any? = withContext(Dispatchers.IO) {
        // Builds a new nested instance on each call from the same host and mode, and returns
        // whatever load returns.
        DialogLaunchCoroutine(dialogHost, dialogMode)()
    }

    internal class DialogLaunchCoroutine(
        private val dialogHost: IconLoader,
        private val dialogMode: Int,
    ) {
        operator fun invoke(): Any? = dialogHost.load(
            ImagePickerConfig(dialogMode),
        )
    }
}
