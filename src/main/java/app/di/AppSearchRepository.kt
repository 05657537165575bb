/*
 * Gives back stored or freshly fetched similar-app and tag rows for a package, with remoteSource
 * acting as the local store. loadEntries reads stored rows first and only goes to the network when
 * none exist. After a fetch it replaces the stored rows, so later calls are served locally.
 * collectTitles and collectSubtitles both run loadEntries and split its rows on flag bit 2. SQL
 * errors are logged and turned into an empty list.
 */
package app.di

import android.database.SQLException
import dralalio.launcher.util.HttpException
import dralalio.launcher.util.ServerConnectionException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.HttpURLConnection

class AppSearchRepository(
    val dispatchers: AppDispatchers,
    val apiService: ApiClient,
    val remoteSource: StreamSink,
    val localCache: ClockSource
) {
    suspend fun loadEntries(packageName: String?): List<AppEntry> {
        try {
            val cachedEntries = remoteSource.getSimilarApps(packageName)
            if (cachedEntries.isNotEmpty()) {
                // Only the marker row from the empty-response branch has bit 1 set, because
                // fetched rows use flags 0 and 2.
                val isInstalled = cachedEntries.any { (it.flags and 1) == 1 }
                return if (isInstalled) emptyList() else cachedEntries
            }
            val dto = try {
                withContext(Dispatchers.IO) { fetchAppInfo(this@AppSearchRepository, packageName.orEmpty()) }
            } catch (exception: ServerConnectionException) {
                // A 404 is not reported, while other HTTP errors are, and both give an empty list
                // without storing anything, so the next call fetches again. Any other
                // ServerConnectionException is rethrown.
                return when (exception) {
                    is HttpException -> {
                        if (exception.statusCode != HttpURLConnection.HTTP_NOT_FOUND) {
                            ErrorReporter.reportError(exception)
                        }
                        emptyList()
                    }
                    else -> throw exception
                }
            }
            if (dto == null) return emptyList()
            val recommendations = dto.similarApps
            val tags = dto.tags
            val timestamp = System.currentTimeMillis()
            if (recommendations.isEmpty() && tags.isEmpty()) {
                // Flag 1 remembers that the server had nothing for this package
                val notFound = AppEntry(0, 1, timestamp, packageName, "")
                remoteSource.replaceSimilarApps(packageName, listOf(notFound))
                return emptyList()
            }
            val mapped = mutableListOf<AppEntry>()
            var current = 0
            for (item in recommendations) {
                mapped.add(AppEntry(current++, 0, timestamp, packageName, item))
            }
            // Numbering restarts for tags, so two recommendations and one tag get indexes 0, 1 and
            // 0.
            current = 0
            for (item in tags) {
                mapped.add(AppEntry(current++, 2, timestamp, packageName, item))
            }
            remoteSource.replaceSimilarApps(packageName, mapped)
            return mapped
        } catch (exception: SQLException) {
            DatabaseLog.logError(exception)
            return emptyList()
        }
    }

    suspend fun collectTitles(packageName: String?): List<String> {
        val entries = loadEntries(packageName)
        return entries.mapNotNull {
            // Tag rows carry flag 2, while recommendation rows carry flag 0 and fall to
            // collectSubtitles.
            if ((it.flags and 2) == 2) it.similarAppPackageName else null
        }
    }

    suspend fun collectSubtitles(packageName: String?): List<String> {
        val entries = loadEntries(packageName)
        return entries.mapNotNull {
            if ((it.flags and 2) == 2) null else it.similarAppPackageName
        }
    }

}
