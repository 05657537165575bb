package app.di

/**
 * One row of the CustomIcon table (ThumbnailCache, Database.getSaveHandler()): the icon picked for a
 * home item. The constructor takes the names IconLoader.queueIconLoad passes; the fields carry the
 * columns that CustomIconDao$Insert binds and IconLoader2.createIconRequest reads back.
 */
class IconEntity(
    id: Long,
    key: ItemKey?,
    componentKey: String?,
    packageName: String?,
    name: String?,
    label: String?,
    launcherIppn: String?,
    flags: Int,
    timestamp: Long,
) {
    /** 0 for a new row (the insert stores NULL, so the table gives the next id). */
    @JvmField val id: Long = id

    /** The home item whose icon this is. */
    @JvmField val itemKey: ItemKey? = key

    /** The drawable's name in the icon pack. */
    @JvmField val iconResourceName: String? = name

    /** The package of the app whose icon stands in, or of the icon pack. */
    @JvmField val iconPackageName: String? = packageName

    /** The activity whose icon stands in (an app's own icon picked for another item). */
    @JvmField val iconClassName: String? = componentKey

    /** The icon pack the icon was picked from: "" for an app's own icon, "~dots~" for the dots pack. */
    @JvmField val sourceIppn: String? = label

    /** The icon pack the launcher used when the icon was picked (flag 1: dropped when it changes). */
    @JvmField val launcherIppn: String? = launcherIppn

    /** 1 drop on an icon pack change, 2 hidden, 4 not persisted by the pack, 8 and up the request's state. */
    @JvmField val flags: Int = flags

    @JvmField val timestamp: Long = timestamp
}
