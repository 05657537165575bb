/*
 * Maps a PurchaseInfo to the result of its key(), which may be null.
 */
package app.di

object ItemKeyExtractor : (PurchaseInfo) -> Any? {
    override fun invoke(p1: PurchaseInfo): Any? = p1.key()
}
