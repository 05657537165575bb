/*
 * Orders purchase entries by position, lowest first, using compareValues.
 */
package app.di

import java.util.Comparator

internal class ItemComparator<T> : Comparator<PurchaseInfo> {
	public override fun compare(left: PurchaseInfo, right: PurchaseInfo): Int {
		val a = left.position
		val b = right.position
		return compareValues(a, b)
	}
}
