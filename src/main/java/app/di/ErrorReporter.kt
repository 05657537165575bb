package app.di

import timber.log.Timber

/** Reports an error that the app survives but that should not happen. */
object ErrorReporter {
    @JvmStatic
    fun reportError(error: Throwable) {
        Timber.e(error)
    }

    /** The same report under the name some callers give it. */
    @JvmStatic
    fun report(error: Throwable) = reportError(error)

    /** The same report under RequestPurchaseJob's name (the membership sheet's manage link); the view is not used. */
    @JvmStatic
    fun report(error: Throwable, view: android.view.View?) = reportError(error)

    /** The same report under the name the icon suggestions' lookup gives it. */
    @JvmStatic
    fun log(error: Throwable) = reportError(error)
}
