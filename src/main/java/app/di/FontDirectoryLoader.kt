/*
 * Lists the files in the font manager's fonts directory, then its no-backup directory, into one
 * list, and returns an empty list if listing throws a SecurityException.
 */
package app.di

import java.io.File
import kotlinx.coroutines.CoroutineScope

class FontDirectoryLoader(val fontManager: FontManager) : suspend (CoroutineScope) -> List<File> {
    override suspend fun invoke(scope: CoroutineScope): List<File> {
        return try {
            val out = mutableListOf<File>()
            fontManager.fontsDir.listFiles()?.let { out.addAll(it) }
            fontManager.noBackupDir.listFiles()?.let { out.addAll(it) }
            out
        } catch (se: SecurityException) {
            emptyList()
        }
    }
}
