/*
 * Turns an AppShortcutItem into resolved list items, one per displayable notification in the queue
 * that the controller finds for the item's itemType. Any other item type, a missing notification
 * or an empty queue yields an empty list. A queue of two or more entries goes through a grouping
 * filter, and the survivors are resolved on the IO dispatcher with their index as the level. A
 * single entry is resolved only if it has positive priority and is not a foreground service.
 */
package app.di

import dralalio.launcher.notification.NotificationController
import android.text.TextUtils
import app.ItemInfo
import app.di.ListItem as ResolvedItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class NotificationResolver(
    private val notifications: NotificationController,
    private val itemResolver: ChannelSpec
) : ColorPalette {
    override suspend fun resolve(
        item: ItemInfo,
        version: Version
    ): List<ResolvedItem> {
        // Callers must pass a negative level, otherwise require throws IllegalArgumentException.
        // Every Version built below carries a level of 0 or more.
        require(version.level < 0)

        return when (item) {
            is AppShortcutItem -> {
                // The elvis returns early when no notification is found or it has no queue.
                val notificationQueue =
                    notifications.findNotification(item.itemType)?.queue ?: return emptyList()

                when {
                    notificationQueue.size >= 2 -> {
                        val notifications = buildList {
                            var previousGroupKey: String? = null
                            // This flag is recomputed only at the start of each run of consecutive
                            // entries sharing a group key, and it holds for the whole run. For
                            // groups [A, A, B], entry 0 sees the next key A and sets the flag to
                            // true, entry 1 keeps it, and entry 2 has no next entry and resets it
                            // to false. A null key starts a new run each time, and a null next key
                            // never sets the flag, so ungrouped entries are never skipped.
                            var skipGroupProcessing2 = false
                            repeat(notificationQueue.size) { i ->
                                val notification = notificationQueue[i]
                                val groupKey = notification.getGroup()
                                if (previousGroupKey == null || !TextUtils.equals(
                                        previousGroupKey,
                                        groupKey
                                    )
                                ) {
                                    // A group continues when the next notification shares its key;
                                    // foreground-service entries of such a group are left out
                                    val nextGroupKey = if (notificationQueue.size > i + 1) {
                                        notificationQueue[i + 1].getGroup()
                                    } else null

                                    skipGroupProcessing2 = nextGroupKey != null && TextUtils.equals(
                                        nextGroupKey,
                                        groupKey
                                    )
                                }

                                previousGroupKey = groupKey

                                // Entries with non-positive priority are dropped whatever their
                                // group.
                                if (notification.priority > 0) {
                                    if (!skipGroupProcessing2 || !notification.isForegroundService) {
                                        add(notification)
                                    }
                                }
                            }
                        }

                        // Expansion is requested only when exactly one entry survives the filter.
                        // If none survive, the mapping below returns an empty list.
                        val expandGroup = notifications.size == 1
                        return withContext(Dispatchers.IO) {
                            // Levels count from 0 in surviving order, while group and position are
                            // copied from the caller's version.
                            notifications.mapIndexed { index, notification ->
                                itemResolver.resolveItem(
                                    notification = notification,
                                    linkedItem = item,
                                    layout = notification.getLayout(),
                                    version = Version(
                                        version.group,
                                        version.position,
                                        index
                                    ),
                                    silent = false,
                                    expandGroup = expandGroup,
                                )
                            }
                        }
                    }

                    // This branch is reached only with fewer than two entries, so the else branch
                    // handles exactly one.
                    notificationQueue.isEmpty() -> {
                        emptyList()
                    }

                    else -> {
                        val notification = notificationQueue.first()
                        when {
                            notification.priority <= 0 -> {
                                emptyList()
                            }

                            // Unlike the multi-entry path, a lone foreground-service notification
                            // is always dropped, since no grouping exception applies.
                            notification.isForegroundService -> {
                                emptyList()
                            }

                            else -> {
                                listOf(
                                    itemResolver.resolveItem(
                                        notification = notification,
                                        linkedItem = item,
                                        layout = withContext(Dispatchers.IO) {
                                            notification.getLayout()
                                        },
                                        version = Version(
                                            group = version.group,
                                            position = version.position,
                                            level = 0
                                        ),
                                        silent = false,
                                        expandGroup = true,
                                    )
                                )
                            }
                        }
                    }
                }
            }

            else -> {
                emptyList()
            }
        }
    }
}
