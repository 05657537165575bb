package app.di

import java.io.File
import java.io.IOException
import kotlinx.coroutines.CoroutineScope

/**
 * UserDataManager.persistUserData: stores the session token that UserDataLoader reads at the next
 * start; false when the file can't be written.
 */
class WriteUserDataLambda(
    val file: File,
    val userData: SourceRepository,
) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean =
        try {
            TextFiles.write(file, userData.token.toString())
            true
        } catch (e: IOException) {
            false
        } catch (e: SecurityException) {
            false
        }
}
