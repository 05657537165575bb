package app.di

import android.content.Context
import app.DataRepository

suspend fun loadContextResource(repository: DataRepository, context: Context, resourceKey: ResourceRequest): Any? {
    return repository.loadIconPackIcon(context = context, packageName = resourceKey.name);
}
