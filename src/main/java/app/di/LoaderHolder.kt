/*
 * Contract for suspending icon work on launcher items: fetching an item's icon, resetting an
 * item's icon to what an icon request (or nothing: the default) gives, for one item or for a
 * collection of item-request pairs, and resetting the custom icons taken from given icon packs.
 * Each call is a suspend call (Java callers pass a Continuation last).
 */
package app.di

import android.graphics.drawable.Drawable
import app.ItemInfo

interface LoaderHolder {
    suspend fun resetIcon(target: ItemInfo, request: AppIdentity?)

    suspend fun loadIcon(target: ItemInfo): Drawable?

    suspend fun clearCustomIcon(target: ItemInfo)

    suspend fun resetCustomIcons(installedPacks: ArrayList<String?>)

    suspend fun resetIconFor(target: ItemInfo, request: AppIdentity?, loadMissingOnly: Boolean)

    suspend fun resetIcons(items: Collection<Pair<ItemInfo, AppIdentity?>>, loadMissingOnly: Boolean)
}
