package app.di

import app.DataRepository

suspend fun deferredInvocation(repository: DataRepository, source: LauncherItem, sink: DotsIconRequest) {
    repository.iconCache.fetchIcon(source, sink)
}
