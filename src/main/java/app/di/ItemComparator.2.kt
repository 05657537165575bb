/*
 * Compares elements by PurchaseInfo sortOrder, so each element must be a PurchaseInfo.
 */
package app.di

class ItemComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        return compareValues((a as PurchaseInfo).sortOrder, (b as PurchaseInfo).sortOrder)
    }
}
