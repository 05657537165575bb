package dralalio.launcher.niagarald

import app.di.AppDispatchers
import app.di.SourceRepository

/*
 * The user data refresh worker's names for the account session service's calls (written).
 */

/** The stored session (it may be stale until refreshed). */
fun AppDispatchers.currentSource(): SourceRepository? = getUserData()

/** Refreshes the signed-in session with the backend; a failed call throws VeException. */
suspend fun AppDispatchers.refresh() = refreshSession()
