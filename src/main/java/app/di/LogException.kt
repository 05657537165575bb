package app.di

import timber.log.Timber

/** Logs an exception that was caught and already told to the user (not reported as a crash). */
fun Throwable.logException() {
    Timber.w(this)
}
