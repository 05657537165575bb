/*
 * Reads a data file from the app's files directory and parses it into a SourceRepository,
 * returning a Result: success(null) when the file does not exist, failure when it is unreadable or
 * fails to parse.
 */
package app.di

import android.content.Context
import android.content.SharedPreferences
import dralalio.launcher.util.DecException
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import kotlinx.coroutines.Deferred

internal suspend fun loadUserDataImpl(
    appContext: Context, prefsProvider: Deferred<SharedPreferences>,
): Result<SourceRepository?> {
    val dataFile = File(appContext.filesDir, "niagarald_data")
    // The preferences are awaited before any file check, so the call suspends until prefsProvider
    // completes even when the file is absent.
    val environment = ImportEnvironment.create(appContext, prefsProvider.await())
    return run {
        try {
            if (!dataFile.exists()) return@run Result.success(null)
            if (!dataFile.canRead()) {
                return@run Result.failure(FileNotFoundException("Cannot read Niagarald user data"))
            }
        } catch (e: SecurityException) {
            return@run Result.failure(e)
        }
        val text = try {
            TextFiles.read(dataFile)
        } catch (e: IOException) {
            // Read errors are wrapped with a message and keep the original as cause, while a
            // DecException from parsing is returned as is.
            return@run Result.failure(IOException("Failed to read Niagarald user data", e))
        }
        try {
            Result.success(SourceRepository.SessionParser.parse(text, environment))
        } catch (e: DecException) {
            Result.failure(e)
        }
    }
}
