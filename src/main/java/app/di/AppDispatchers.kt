package app.di

/** The account session service: the account signed in on this device, if any. */
interface AppDispatchers {
    fun currentAccount(): AccountInfo?
}
