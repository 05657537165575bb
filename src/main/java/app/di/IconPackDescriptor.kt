package app.di

/**
 * An installed icon pack as the launcher lists and selects it: its package, the label it shows
 * under and the package's version code (a new version invalidates the icons drawn from it).
 */
data class IconPackDescriptor(val packageName: String, val label: String, val version: Long)
