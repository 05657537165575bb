package app.di

/**
 * The key of a folder's widget group in FeedManager's weak cache: the folder's item type.
 */
data class FeedCacheKey(val type: Int)
