package app.di

import app.ItemInfo

/**
 * ShortcutPreviewPage's row of one app that has shortcuts: the app's icon row (TextItem2, spanning
 * its default, keyed by the app) with the app's package and user ([packageUser]: the page shows the
 * [shortcuts] of the group whose key it holds) and the app's item ([appEntry]).
 */
class ShortcutGroupItem(
    val packageUser: AppKey,
    val appEntry: ItemInfo,
    val shortcuts: List<ItemInfo>
) : TextItem2(0, appEntry, 0L, null, 13)
