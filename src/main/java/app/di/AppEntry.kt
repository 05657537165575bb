package app.di

/**
 * One row of the SimilarApp table: for the app [originalAppPackageName], a similar app (flags 0)
 * or a tag (flags 2) from the backend at position [similarAppIndex], or the marker (flags 1) that
 * the backend knew nothing about the app; [timestamp] is when it was fetched.
 */
data class AppEntry(
    @JvmField val similarAppIndex: Int,
    @JvmField val flags: Int,
    @JvmField val timestamp: Long,
    @JvmField val originalAppPackageName: String?,
    @JvmField val similarAppPackageName: String?,
)
