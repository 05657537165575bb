package app.di

import app.di.IconPack.CategoryItem as IconEntry

import kotlinx.coroutines.CoroutineScope

// Collects the icon pack entries whose names don't resolve to a drawable of the pack.
class DrawableNameFilter(
    private val info: IconPackInfo,
) : suspend (CoroutineScope) -> Set<IconEntry> {
    override suspend fun invoke(scope: CoroutineScope): Set<IconEntry> {
        val iconPack = info.iconPack
        val pack = iconPack.resources
        return iconPack.entries().filterTo(mutableSetOf()) { entry ->
            val name = entry.name
            val id = if (name.length == 0 || name.first().isDigit()) 0 else try {
                pack.resources.getIdentifier(name, "drawable", pack.packageName)
            } catch (e: Exception) {
                0
            }
            id == 0
        }
    }
}
