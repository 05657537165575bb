package app.di

import timber.log.Timber

/** Reports an error that the app handles but that hints at a fault (e.g. an API that changed). */
fun log(e: Throwable, message: String) {
    Timber.e(e, message)
}
