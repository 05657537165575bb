package dralalio.launcher.notification

import shared.CoroutineBuilders

/**
 * Orders lists by size, largest first.
 */
class ListSizeComparator<T> : Comparator<@JvmSuppressWildcards Any?> {
    override fun compare(a: Any?, b: Any?): Int {
        val sizeA = (a as List<*>).size
        val sizeB = (b as List<*>).size
        return CoroutineBuilders.compareSizes(sizeB, sizeA)
    }
}
