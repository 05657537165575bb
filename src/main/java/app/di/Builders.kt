package app.di

import timber.log.Timber

// Logs a caught error with an optional note; used where a failure is survivable.
@JvmOverloads
fun logError(throwable: Throwable, message: String? = null) {
    Timber.e(throwable, message)
}
