package app.di

import android.content.Context

suspend fun loadContextResource(repository: DataRepository, context: Context, resourceKey: ResourceRequest): Any? {
    return repository.loadIconPackIcon(context = context, packageName = resourceKey.name);
}
