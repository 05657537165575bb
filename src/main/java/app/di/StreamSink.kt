/*
 * Abstract store of similar-app entries keyed by a nullable name. Replacing deletes that name's
 * entries before inserting the new collection.
 */
package app.di

abstract class StreamSink {

    open suspend fun replaceSimilarApps(name: String?, apps: Collection<AppEntry>) {
        deleteSimilarAppsByPackage(name)
        insertSimilarApps(apps)
    }

    abstract suspend fun getSimilarApps(name: String?): List<AppEntry>

    abstract suspend fun deleteSimilarAppsByPackage(name: String?)
    abstract suspend fun insertSimilarApps(apps: Collection<AppEntry>)

    abstract suspend fun deleteAllSimilarApps()
}
