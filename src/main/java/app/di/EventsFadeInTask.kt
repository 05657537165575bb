package app.di

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The at-a-glance preview's two event rows (EventItemBinder), made transparent by the binder, fade
 * in one after the other. The last constructor argument is the completion that decompiled callers
 * pass (always null).
 */
class EventsFadeInTask(
    val firstRow: View,
    val secondRow: View,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ViewAnimations.fadeIn(firstRow).await()
        ViewAnimations.fadeIn(secondRow).await()
    }
}
