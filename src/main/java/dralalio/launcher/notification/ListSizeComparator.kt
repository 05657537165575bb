/*
 * Compares two values, cast to lists, by element count.
 */
package dralalio.launcher.notification

import kotlin.jvm.internal.Intrinsics

/**
 * Orders lists by size, largest first.
 */
class ListSizeComparator<T> : Comparator<@JvmSuppressWildcards Any?> {
    override fun compare(a: Any?, b: Any?): Int {
        // A null or non-List argument throws ClassCastException here.
        val sizeA = (a as List<*>).size
        val sizeB = (b as List<*>).size
        // The arguments are swapped, so sizes 5 and 2 give a negative result and the 5-item list
        // sorts first.
        return Intrinsics.compare(sizeB, sizeA)
    }
}
