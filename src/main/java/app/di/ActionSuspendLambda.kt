package app.di

import androidx.recyclerview.widget.XXfWy9VraZ4Imqin
import kotlinx.coroutines.CoroutineScope

class ActionSuspendLambda(
    val diffCallback: ItemDiffCallback,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        return XXfWy9VraZ4Imqin.gUNO9DS7SDgtntNwpt47uaEK(diffCallback)
    }
}
