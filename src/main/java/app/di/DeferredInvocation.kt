package app.di

suspend fun deferredInvocation(repository: DataRepository, source: LauncherItem, sink: DotsIconRequest) {
    repository.iconCache.fetchIcon(source, sink)
}
