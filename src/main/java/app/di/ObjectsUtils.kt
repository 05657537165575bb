package app.di

/** Object comparisons of the core helpers. */
object ObjectsUtils {
    /**
     * Whether [target] is [expected], nulls allowed: HostLookup's test of a weak reference's target
     * (a cleared reference gives null, which matches only a null host).
     */
    @JvmStatic
    fun matches(target: Any?, expected: Any?): Boolean = target == expected

    /** Whether [a] equals [b], nulls allowed: SingleEventLiveData's match of a wrapper's observer. */
    @JvmStatic
    fun isEqual(a: Any?, b: Any?): Boolean = a == b

    /** Whether [a] equals [b], nulls allowed: TileSheetAdapter's match of two header rows by title. */
    @JvmStatic
    fun equals(a: Any?, b: Any?): Boolean = a == b

    /** Whether [a] equals [b], nulls allowed: ProductIdParser's test of a product id's parts. */
    @JvmStatic
    fun equal(a: Any?, b: Any?): Boolean = a == b
}
