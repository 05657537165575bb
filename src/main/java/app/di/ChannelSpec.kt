package app.di

import app.ItemInfo
import dralalio.launcher.notification.NotificationController

/**
 * The notification rows' factory (bound in RegistryAction through NotificationSessionFactory): builds
 * the row (SelectionItem2) of one notification shown for an item, handing it the services every row
 * binds with: the icon cache, the user profiles, the notification controller and the clock.
 */
class ChannelSpec(
    val cacheStore: CacheStore4,
    val userHandleHelper: UserHandleHelper,
    val notificationController: NotificationController,
    val clockSource: ClockSource2
) {
    /**
     * The row of [notification] shown for [linkedItem] (what a click on it launches), with its
     * [layout] and place ([version]); [silent] rows ignore clicks, [expandGroup] rows can be dismissed.
     */
    fun resolveItem(
        notification: NotificationItem,
        linkedItem: ItemInfo,
        layout: NotificationLayout,
        version: Version,
        silent: Boolean,
        expandGroup: Boolean
    ): SelectionItem2 = SelectionItem2(
        notification, linkedItem, layout, version, silent, expandGroup,
        notificationController, userHandleHelper, clockSource, cacheStore
    )
}
