package app.di

abstract class StreamSink {

    open suspend fun send(name: String, apps: Collection<AppEntry>) {
        prepare(name)
        emit(apps)
    }

    abstract suspend fun start(name: String)

    abstract suspend fun prepare(name: String)
    abstract suspend fun emit(apps: Collection<AppEntry>)

    abstract suspend fun finish()
}
