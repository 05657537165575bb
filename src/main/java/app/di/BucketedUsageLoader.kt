/*
 * Credits each app with usage time between its launch and notification events inside the given
 * window, ranks the apps and splits them into lists of at most numBuckets entries. Both kinds of
 * event are merged and sorted by timestamp. Each event gets the time until the next event, cut at
 * the end of the activity span that holds it. The apps are then resolved, filtered, numbered and
 * chunked. Without events or activity spans the result is empty.
 */
package app.di

import app.di.DialogHost2 as YearInReviewRepository
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.milliseconds

internal object BucketedUsageLoader {

    suspend fun load(
        repository: YearInReviewRepository,
        from: Long,
        to: Long,
        numBuckets: Int,
        includeHidden: Boolean
    ): List<List<YearInReviewRepository.TopApp>> {

        val packageEntryDao = repository.packageEntryDao
        val itemEntryDao = repository.notificationDao
        val launchActivities = packageEntryDao.loadBetween(from, to)
        val notifications = itemEntryDao.loadBetween(from, to)
        val eventDao = repository.database.eventDao()
        val touchedApps = eventDao.loadActivities(from, to)
        val appInfoResolver = repository.appInfoSource
        val appInfos = appInfoResolver.appInfoMap()

        val sortableEvents = notifications.map {
            val key = it.appKey(repository.settings)
            // Type 2 marks a notification event, and type 1 below marks a launch.
            YearInReviewRepository.SortableTimestamp(key, it.timestamp, 2)
        } + launchActivities.mapNotNull {
            // Launches whose package is missing from appInfos are dropped.
            appInfos[it.packageName]?.itemType?.let { itemType ->
                YearInReviewRepository.SortableTimestamp(
                    type = 1,
                    packageUser = itemType,
                    timestamp = it.timestamp
                )
            }
        }
        val notificationEventsSorted =
            sortableEvents.sortedWith { e1, e2 -> e1.timestamp.compareTo(e2.timestamp) }
        // The iterator only moves forward, so the spans are used in the order loadActivities
        // returns them.
        val remainingActivities = touchedApps.iterator()
        val result = mutableMapOf<AppKey, YearInReviewRepository.UsageCounter>()
        if (notificationEventsSorted.isNotEmpty() && touchedApps.isNotEmpty()) {
            var lastEntry = notificationEventsSorted.first()
            var currentActivity = remainingActivities.next()
            // Only gaps from 3 seconds up to 3 hours, both ends included, are counted.
            val range = 3000L..3.hours.inWholeMilliseconds

            // The time from an event until the next one, cut at the end of the activity
            // that covers the event, is credited to the app of that event.
            for (item in notificationEventsSorted.drop(1)) {
                val currentItemTimestamp = lastEntry.timestamp
                while (remainingActivities.hasNext() && (currentActivity.startTimeMillis + currentActivity.durationMillis) <= currentItemTimestamp) {
                    currentActivity = remainingActivities.next()
                }
                val nextItemTimestamp = item.timestamp
                val activityStart = currentActivity.startTimeMillis
                val activityEnd = activityStart + currentActivity.durationMillis
                // For example, with a span of 1000–5000, an event at 2000 and the next one at
                // 9000, the end is 5000 and 3000 ms is credited. An event outside its span gets
                // null and no time.
                val timestamp = if (activityStart <= currentItemTimestamp && activityEnd >= currentItemTimestamp) {
                    minOf(nextItemTimestamp, activityEnd)
                } else run {
                    null
                }
                // The counter is created before the null check, so an app whose gaps all fail
                // still ends up with zero counts.
                val values = result.getOrPut(lastEntry.packageUser) { YearInReviewRepository.UsageCounter() }
                timestamp?.let {
                    val duration = it - currentItemTimestamp
                    require(duration >= 0)
                    if (duration in range) {
                        when (lastEntry.type) {
                            1 -> values.launchCount++
                            2 -> values.openCount++
                        }
                        values.timestampMillis += duration
                    }
                }
                // The last event has no successor, so it is never credited.
                lastEntry = item
            }
        } else {
            return emptyList()
        }

        val excluded = repository.timeSource.excludedItems().value.toSet()
        var index = 0
        // The counters are ranked highest first by their own comparison. The lazy sequence numbers
        // only the kept entries, and chunked(numBuckets) then splits them, so 7 apps with
        // numBuckets 3 give lists of 3, 3 and 1.
        return result.entries.sortedByDescending { it.value }
            .asSequence()
            .map {
                val packageUser = it.key
                val values = it.value
                val appInfo =
                    takeIf { packageUser.packageName.isNotEmpty() }?.let {
                        repository.calendar.findItem(packageUser)
                    }
                appInfo?.takeIf { it !is PlaceholderAppInfo && (includeHidden || it !in excluded) }
                    ?.let {
                    YearInReviewRepository.TopApp(
                        groupIndex = index++,
                        itemType = it,
                        launchCount = values.launchCount,
                        timestamp = values.timestampMillis.milliseconds,
                        openCount = values.openCount,
                    )
                }
            }
            .filterNotNull()
            .chunked(numBuckets)
            .toList()
    }
}
