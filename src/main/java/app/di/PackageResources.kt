package app.di

import android.content.res.Resources

/**
 * Another installed package's resources (an icon pack's), opened for the current configuration,
 * with the name of the package they belong to. Two are equal when they hold the same resources of
 * the same package.
 */
data class PackageResources(val resources: Resources, @JvmField val packageName: String) {
    /** [packageName] as the Java icon requests read it (PackageIconRequest). */
    fun getPackageName(): String = packageName
}
