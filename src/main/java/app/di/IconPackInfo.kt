package app.di

import android.content.ComponentName

/**
 * What the selected icon pack offers, loaded once and kept by IconPackManager: its appfilter map,
 * its drawables, which drawable each package gets ([componentKeys]: package name -> drawable name)
 * and which component each drawable was listed for ([componentNames]: drawable name -> component).
 */
class IconPackInfo(
    val iconMap: ComponentIconMap,
    val iconPack: IconPack,
    val componentKeys: Map<String, String>,
    val componentNames: Map<String, ComponentName>
)
