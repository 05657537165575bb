package app.di

/**
 * An app package in one user profile (the profile's serial number): the key under which package
 * changes are batched and the stored items of a package are looked up.
 */
data class PackageUser(
    @JvmField val packageName: String,
    @JvmField val userId: Long,
)
