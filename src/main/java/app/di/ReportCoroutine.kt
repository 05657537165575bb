/*
 * Suspends the caller while a new ReportCoroutineBody, built from the reporter and permissions,
 * runs on Dispatchers.IO, then returns its result.
 */
package app.di

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ReportCoroutine(
    private val reporter: DiagnosticsReporter,
    private val permissions: PermissionChecker
) {
    suspend operator fun invoke(context: Context) = withContext(Dispatchers.IO,
        ReportCoroutineBody(reporter, permissions)::run)
}
