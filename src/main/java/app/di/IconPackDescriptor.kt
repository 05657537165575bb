package app.di

/**
 * An installed icon pack as the launcher lists and selects it: its package, the label it shows
 * under and the package's version code (a new version invalidates the icons drawn from it).
 */
data class IconPackDescriptor(val packageName: String, @JvmField val label: String, val version: Long) {
    /** The pack's name as the icon pickers read it (ItemSource2.name): its package. */
    val name: String get() = packageName
}

/** The icon pickers' name for an installed pack (ContextLookupCoroutine, ResolveDialogCoroutine). */
typealias ItemSource2 = IconPackDescriptor
