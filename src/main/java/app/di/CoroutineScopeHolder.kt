/*
 * Contract for a store of icon pack data: the selected pack's label, package and version, its
 * cached drawables and info, the pack resources and icon providers, and the info load, a suspend
 * call (Java callers pass a Continuation and get an Object back).
 */
package app.di

import app.ItemInfo

interface CoroutineScopeHolder {
	fun getIconPackLabel(): String

	fun getIconPackPackage(): String?

	val iconPackPackageName: String

	fun invalidateCache()

	fun getCachedIconPack(resources: PackageResources): IconPack?

	fun getCachedIconPackInfo(resources: PackageResources): IconPackInfo?

	fun setIconPack(iconPack: IconPackDescriptor?)

	fun getIconProvider(): CustomIconProvider?

	fun getIconPackVersion(): Long

	fun setIconPackVersion(version: Long)

	fun getIconProviderFor(packageName: String?): CustomIconProvider?

	fun loadPackResources(packageName: String): PackageResources?

	fun cacheIconPack(iconPack: IconPack)

	suspend fun loadIconPackInfo(): IconPackInfo?

	fun createIconPackEditor(): IconPackEditor

	/** The chosen pack's own icon for the item's app (its table's drawable), or null when it lists none. */
	fun findReplacement(item: ItemInfo, pack: IconPackDescriptor): ActivityIconRequest?

	/**
	 * The chosen icon pack (its package), null while the launcher's own icons are used: the Pro icon
	 * assistant's prompt (ScreenTimeToggleAction) comes back only when there is one.
	 */
	fun getValue(): String? = getIconPackPackage()

	/** The selected pack's package, as the pack icon page (ComponentLookup) compares it. */
	fun getQuery(): String? = getIconPackPackage()

	/** The icon provider of the pack [packageName], as the pack icon page (ComponentLookup) reads it. */
	fun getIconMap(packageName: String?): CustomIconProvider? = getIconProviderFor(packageName)
}
