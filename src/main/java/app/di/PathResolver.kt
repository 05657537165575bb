package app.di

/**
 * The verification of the stored Play purchases with the backend (PurchaseVerifier), as the purchase
 * screens see it: where it stands, who is told when that changes, and a new round on demand.
 */
interface PathResolver {
    fun getState(): PurchaseState

    fun addListener(listener: Listener)

    fun removeListener(listener: Listener)

    /** Starts a new verification round unless one is running. */
    fun refresh()

    interface Listener {
        /** The verification state changed; read it with getState(). */
        fun onResult()
    }
}
