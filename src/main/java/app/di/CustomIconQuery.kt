package app.di

import app.ItemInfo
import kotlinx.coroutines.CoroutineScope

/**
 * The items of the home model whose shown custom icon was picked from one of [installedPacks]
 * (IconLoader.resetCustomIcons, which gives them their own icons back); rows of items no longer
 * in the model are left out.
 */
class CustomIconQuery(
    private val loader: IconLoader,
    private val installedPacks: ArrayList<String?>,
) : suspend (CoroutineScope) -> List<ItemInfo> {

    override suspend fun invoke(scope: CoroutineScope): List<ItemInfo> {
        val keys = loader.iconQueue.getItemsFromPacks(installedPacks.map { it ?: "" })
        val items = loader.requestDao.getItemMap()
        return keys.mapNotNull { items[it] }
    }
}
