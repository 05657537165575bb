package app.di

import android.content.res.Resources
import android.media.MediaPlayer
import android.os.Build
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

// Suspends until playback of the raw resource has finished or could not be started.
private suspend inline fun MediaPlayer.playRawResource(
    resources: Resources,
    resourceId: Int
) {
    suspendCancellableCoroutine { cont ->
        reset()
        setOnPreparedListener {
            start()
        }
        setOnCompletionListener {
            reset()
            cont.resume(Unit)
        }
        cont.invokeOnCancellation {
            stop()
            reset()
        }
        try {
            resources.openRawResourceFd(resourceId).use {
                if (Build.VERSION.SDK_INT >= 24) {
                    setDataSource(it)
                } else {
                    setDataSource(it.fileDescriptor, it.startOffset, it.length)
                }
            }
            prepareAsync()
        } catch (t: IllegalStateException) {
            logError(t, "MediaPlayer playback failed")
            reset()
            cont.resume(Unit)
        }
    }
}

// The intro sound of the launcher button's coin flip (FabIntroAnimation) plays through the extension above
@JvmName("playRawResourceOn")
suspend fun playRawResource(player: MediaPlayer, resources: Resources, resourceId: Int) =
    player.playRawResource(resources, resourceId)
