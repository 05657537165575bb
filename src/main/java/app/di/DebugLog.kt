package app.di

import timber.log.Timber

/**
 * The app's debug log (HomeScreen's widget and item changes, PurchaseManager's Pro flags): a
 * message goes to Timber's debug log, which a debug build plants a tree for.
 */
object DebugLog {
    @JvmStatic
    fun log(message: String) {
        Timber.d(message)
    }
}
