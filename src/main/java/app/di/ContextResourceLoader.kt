package app.di

import android.content.Context
import android.graphics.drawable.Drawable
import app.DataRepository
import app.di.IconPackDescriptor as ResourceRequest
import kotlin.coroutines.Continuation

suspend fun loadContextResource(repository: DataRepository, context: Context, resourceKey: ResourceRequest): Any? {
    return repository.loadIconPackIcon(context = context, packName = resourceKey.packageName);
}

/**
 * The "use the pack's icon?" dialog's icon (IconPackDialogAction): the icon pack app's own icon, as
 * [loadContextResource] loads it. [completion] is the compiled lambda's continuation slot, unused
 * (callers pass null).
 */
class ContextResourceLoader(
    private val repository: DataRepository,
    private val resourceKey: ResourceRequest,
    @Suppress("unused") private val completion: Continuation<Drawable?>?,
) : suspend (Context) -> Drawable? {
    override suspend fun invoke(context: Context): Drawable? =
        loadContextResource(repository, context, resourceKey) as Drawable?
}
