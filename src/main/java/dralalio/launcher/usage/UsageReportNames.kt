package dralalio.launcher.usage

import app.di.AnalyticsTracker2
import app.di.ModelApi
import app.di.UrlBuilderUtil
import app.di.UsageAnalyticsController
import okhttp3.HttpUrl

/*
 * The usage report worker's names for members that stand under other names (written).
 */

/** The worker's `isAdvancedUsageEnabled`: the controller's own check. */
internal val UsageAnalyticsController.isAdvancedUsageEnabled: Boolean
    get() = isAdvancedUsageEnabled()

/** The worker's `analyticsLogger.isEnabled`: the analytics opt-in. */
internal val AnalyticsTracker2.isEnabled: Boolean
    get() = isAnalyticsEnabled()

/** The worker's `itemMap`: the model's items by key. */
internal val ModelApi.itemMap: LinkedHashMap<app.di.ItemKey, app.ItemInfo>
    get() = getItemMap()

/** The worker's `configure(builder, muninn)`: the backend's base URL put into the builder. */
internal fun UrlBuilderUtil.configure(builder: HttpUrl.Builder, muninn: Boolean): HttpUrl.Builder =
    applyBaseUrl(builder, muninn)

/** The feed rows to report: those never uploaded or uploaded in [from, to]. */
internal fun app.di.DaoBase.between(from: Long, to: Long): List<app.di.FeedItem> = getItemsUploadedBetween(from, to)

/** After a report: every row counts as uploaded at [time], so the next report leaves it out. */
internal fun app.di.DaoBase.deleteBefore(time: Long) = updateUploadTimestamp(time)

internal val app.di.FeedItem.itemKey: app.di.ItemKey
    get() = infoId

internal val app.di.FeedItem.feedGroup: Int
    get() = group

internal val app.di.FeedItem.feedType: Int
    get() = type

/** The launches (the Oc rows of an item) in [from, to]. */
internal fun app.di.EntryWriter.between(from: Long, to: Long): List<app.di.ActivityRecord> = listInRange(from, to)

internal val app.di.ActivityRecord.itemKey: app.di.ItemKey
    get() = item

internal val app.di.ActivityRecord.time: Long
    get() = date

/** The notifications removed in [from, to]. */
@Suppress("UNCHECKED_CAST")
internal fun app.di.TimelineDao.between(from: Long, to: Long): List<app.di.NotificationEntity> =
    findWithinWindow(from, to) as List<app.di.NotificationEntity>

internal val app.di.NotificationEntity.removalTime: Long
    get() = removedTime

internal val app.di.NotificationEntity.removeReason: Int
    get() = removedReason

internal val app.di.NotificationEntity.userSentiment: Int?
    get() = sentiment

/** The Survey table's DAO (Database.getSaveSurvey()). */
internal val dralalio.launcher.savesystem.Database.saveSurveys: app.di.SurveyDao
    get() = saveSurvey

@Suppress("UNCHECKED_CAST")
internal fun app.di.SurveyDao.between(from: Long, to: Long): List<app.di.SurveyEntity> =
    getSurveysBetween(from, to) as List<app.di.SurveyEntity>

// SurveyEntity's fields by the Survey table's columns (SurveyDaoImpl.getSurveysBetween): question_type,
// question_reference, answer, timestamp, time_zone_offset, flags.
internal val app.di.SurveyEntity.questionType: Int
    get() = id

internal val app.di.SurveyEntity.questionReference: String?
    get() = name

internal val app.di.SurveyEntity.answer: Int
    get() = position

internal val app.di.SurveyEntity.time: Long
    get() = timeoutMillis

internal val app.di.SurveyEntity.timeZoneOffset: Int
    get() = priority

internal val app.di.SurveyEntity.flags: Int
    get() = level

/**
 * The worker's `appState.versionCode`: by its place in the report (the UsageReport constructor's
 * timeZoneOffset; the constructor fixes the version code itself) the zone offset of the time service.
 */
internal val app.di.TimeTextFormatter.versionCode: Int
    get() = zoneOffset

/** The worker's `NotificationListener.instance.batchRunner`: the running listener's batcher, if any. */
internal val java.lang.ref.WeakReference<dralalio.launcher.notification.NotificationListener>.batchRunner
    get() = get()?.batchRunner

// getSourceClassName's item kinds: an app item (AppShortcutItem: one activity of an app), a shortcut
// item (LocationSource) and, checked before it, its subclass DefaultLocationSource, which never reports.

/** The app item's activity (its component: package, class and user). */
internal val app.di.AppShortcutItem.activity: app.di.PackageKey
    get() = componentInfo

/** The shortcut row's flags (4: pinned with the system). */
internal val app.di.LocationSource.flags: Int
    get() = record.flags

/** The class the shortcut row names (the activity it belongs to). */
internal val app.di.LocationSource.packageNameHash: String?
    get() = record.className

/** The report's first flag bit: the Pro state (AppRegistry.isActive, as ThemedIconsController reads it). */
internal val app.di.AppRegistry.isForeground: Boolean
    get() = isActive

/**
 * The worker's `upload`: the report posted as JSON through the backend client. The report is anonymous
 * (keyed by its usage id): the worker holds no nonce or session, so those headers go empty, and no body
 * token is added, as the app's other posts send none.
 */
internal fun <In> app.di.ApiClient2.upload(url: HttpUrl, report: In, serializer: kotlinx.serialization.SerializationStrategy<In>) =
    post(url, report, serializer, "", "", false)
