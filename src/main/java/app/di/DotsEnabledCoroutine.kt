/*
 * Calls isDotsEnabled on the repository's error reporter and returns nothing.
 */
package app.di

import app.DataRepository

suspend fun dotsEnabledCoroutine(source: DataRepository) {
    source.errorReporter.isDotsEnabled()
}
