package app.di

class KeyedActionTask(private val store: DataRepository, private val key: ItemInfo) {
    suspend fun run() {
        // Fetches key through the repository's icon cache; any result is discarded.
        store.iconCache.fetch(key)
    }
}
