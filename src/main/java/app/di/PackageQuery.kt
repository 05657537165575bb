package app.di

import android.content.pm.PackageManager

/**
 * Resolves an icon pack for a package and lists the installed icon packs (a suspend call: Java
 * callers pass a Continuation).
 */
interface PackageQuery {
    fun resolve(pm: PackageManager, pkg: String): IconPackDescriptor?

    suspend fun loadIconPacks(): List<IconPackDescriptor>
}
