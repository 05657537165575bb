/*
 * Manages usage analytics settings and sends most-used-apps usage reports. A report is built
 * whenever items are added or removed, and on lifecycle stop when at least two hours have passed
 * since the last one. The class watches the advanced analytics preference: turning it on schedules
 * upload work, and turning it off renews the device id, cancels queued work and hides the overuse
 * survey. Until the survey preference is set explicitly, it follows the analytics opt-in.
 * UsageBucketer sorts items into five buckets against a stored usage count, and requestTakeout
 * asks the backend for a takeout keyed by the device id.
 */
package app.di

import android.content.Context
import android.content.SharedPreferences
import dralalio.launcher.backend.model.common.TakeoutRequestErrorResponse
import dralalio.launcher.backend.model.common.TakeoutRequestOkResponse
import androidx.work.WorkManager
import dralalio.launcher.dialog.DialogHost
import kotlinx.coroutines.Dispatchers
import okhttp3.HttpUrl
import okhttp3.Request
import kotlinx.coroutines.withContext
import app.di.MostUsedAppsTask as UsageReport
import app.ItemInfo
import app.di.PromptSettings as LifecycleListener
// The most used apps' scoring task and what it is built from (the task starts itself when built)
import app.di.MostUsedAppsBundle as ServiceHolder

class UsageAnalyticsController(
    val context: Context,
    @JvmField
    val preferences: SharedPreferences,
    val flags: SettingsStore,
    val tracker: PermissionChecker,
    val eventLogger: ApiClient2,
    // Read as a field by AtAGlanceController (its usage stats job)
    @JvmField
    val usageListener: UsageStatsJob,
    val uploader: ActionRunner,
    dialogRenderer: Navigator,
    val analyticsLogger: AnalyticsTracker2,
    lifecycle: AppLifecycle,
    val usageStats: ServiceHolder,
    val bucketer: DialogHost,
    val errorReporter: HapticFeedback2
) : BaseModel(intArrayOf(9), false), LifecycleListener, SharedPreferences.OnSharedPreferenceChangeListener {
    // Java reads the preferences as a field (@JvmField) and, in AtAGlanceController, through this getter
    fun getPreferences(): SharedPreferences = preferences

    /**
     * Starts at zero, so the first onStop after creation uploads; every call to uploadReport
     * updates it.
     */
    var lastUploadTime: Long = 0
    // read at each call: the survey channel asks again when the setting changes (SurveyPresenter)
    val overuseSurveyAllowed: Boolean get() =
        preferences.getBoolean("dralalio.launcher.key.SHOW_PHONE_OVERUSE_SURVEY", false) &&
            flags.getFlag("allow_phone_overuse_survey") == true

    init {
        lifecycle.listeners().add(this)

        dialogRenderer.registerModule(this)
        preferences.registerOnSharedPreferenceChangeListener(this)
        // Until set explicitly, the survey follows the advanced analytics opt-in
        if (!preferences.contains("dralalio.launcher.key.SHOW_PHONE_OVERUSE_SURVEY")) {
            setShowOveruseSurvey(isAdvancedUsageEnabled())
        }
    }

    fun isAdvancedUsageEnabled(): Boolean {
        return preferences.getBoolean("dralalio.launcher.key.ADVANCED_USAGE_ANALYTICS_ENABLED", false)
    }

    override fun onStart() {}

    override fun onItemsChanged(
        feed: Feed?,
        items: List<ItemInfo?>?,
        previousItems: List<ItemInfo>,
        addedItems: Collection<ItemInfo>,
        removedItems: Collection<ItemInfo>,
        flag: Boolean
    ) {
        // Only changes in membership trigger a report; a call with nothing added or removed does
        // nothing.
        if (addedItems.isNotEmpty() || removedItems.isNotEmpty()) {
            uploadReport()
        }
    }

    override fun onStop() {
        // 2 * 60 * 60 * 1000 = 7,200,000 ms, so a stop within two hours of the last upload from
        // either path is skipped.
        if (System.currentTimeMillis() - lastUploadTime < 2 * 60 * 60 * 1000) {
            return
        }

        uploadReport()
    }

    fun uploadReport() {
        // Stamped before the report is built, so the two-hour window in onStop counts from the
        // attempt, not from its completion.
        lastUploadTime = System.currentTimeMillis()
        val itemUsage = usageStats.itemUsage
        val streakStats = usageStats.streakStats
        val usageFlagDiff = usageStats.usageFlagDiff
        val swipeUsageStats = usageStats.swipeUsageStats
        val deviceId = usageStats.deviceId
        UsageReport(itemUsage, streakStats, usageFlagDiff, swipeUsageStats, deviceId)
    }

    fun setShowOveruseSurvey(
        shouldShow: Boolean
    ) {
        preferences.saveBoolean("dralalio.launcher.key.SHOW_PHONE_OVERUSE_SURVEY", shouldShow)
    }

    /** The survey host's stats source switched off (DisableViewAction): the overuse survey is offered no more. */
    fun setEnabled(enabled: Boolean) = setShowOveruseSurvey(enabled)

    /** The same switch under SelectionAction's name: a declined phone-overuse question offers the survey no more. */
    fun setActive(active: Boolean) = setShowOveruseSurvey(active)

    override fun onSharedPreferenceChanged(
        sharedPreferences: SharedPreferences,
        key: String?
    ) {
        // Any other key, including null or the survey key that this class writes itself, is
        // ignored.
        if (key == "dralalio.launcher.key.ADVANCED_USAGE_ANALYTICS_ENABLED") {
            val isAdvancedUsageEnabled = isAdvancedUsageEnabled()
            if (isAdvancedUsageEnabled) {
                WorkScheduler.scheduleUsageReportUpload(this, context, false)
                analyticsLogger.logEvent("usage_analytics_enabled")
            } else {
                // Opting out replaces the stored device id, so later reports and takeout requests,
                // which read DeviceIdentity, use a different id.
                val identity = DeviceIdentity(sharedPreferences)
                identity.id = identity.generateId()
                val workQueue = WorkManager.getInstance(context)
                // The unique works are cancelled by name, so these names must match the ones used
                // when the work was enqueued.
                workQueue.cancelUniqueWork("CustomIconUploadWork.OneTime")
                workQueue.cancelUniqueWork("UsageReportUploadWork.Weekly")
                // The survey is switched off only if it is currently on, so a value that is
                // already false is not written again.
                if (preferences.getBoolean("dralalio.launcher.key.SHOW_PHONE_OVERUSE_SURVEY", false)) {
                    setShowOveruseSurvey(false)
                }
                analyticsLogger.logEvent("usage_analytics_disabled")
            }
        }
    }

    companion object

    /**
     * Reads the stored count once, at construction; an existing instance does not see later
     * preference changes.
     */
    class UsageBucketer(usageAnalyticsController: UsageAnalyticsController) {
        val highUsage: Boolean
        val usageCount: Double

        init {
            val preferences = usageAnalyticsController.preferences
            // Example: a count of 3200 gives 3200 / 128 = 25.0, which is not above 25, so
            // highUsage stays false; a count of 3329 gives about 26.0 and sets it.
            highUsage =
                (preferences.getInt("dralalio.launcher.key.HIGH_USAGE_COUNT_v2", 0) / 128.0f) > 25.0f
            usageCount =
                preferences.getInt("dralalio.launcher.key.HIGH_USAGE_COUNT_v2", 0).toDouble()
        }

        /**
         * Returns null when usage is not high; otherwise the ratio of screenId to the count picks
         * bucket 0 to 4, with thresholds 0.005, 0.01, 0.04 and 0.07.
         */
        fun bucketOf(item: ItemInfo): Int? {
            if (!highUsage) {
                return null
            }
            // usageCount is above 3200 here, because highUsage requires it, so the divisor is
            // never zero.
            val usageFrequency = item.screenId / usageCount
            // Example: screenId 40 with a count of 4000 gives exactly 0.01, which fails the strict
            // < 0.01 test and lands in bucket 2.
            if (usageFrequency < 0.005) {
                return 0
            } else if (usageFrequency < 0.01) {
                return 1
            } else if (usageFrequency < 0.04) {
                return 2
            } else if (usageFrequency < 0.07) {
                return 3
            } else {
                return 4
            }
        }
    }
    
    /**
     * Keeps the decoded error response for callers; the message shows only its reason.
     */
    class TakeoutRequestFailedException(val response: TakeoutRequestErrorResponse) : Exception("Reason that takeout request failed: " + response.reason)

    /**
     * The token fetch and the request run on the IO dispatcher, and a failure in either propagates
     * to the caller.
     */
    suspend fun requestTakeout(): TakeoutRequestOkResponse {
        /**
         * The id is read fresh on each call, so a reset caused by opting out changes the takeout
         * path.
         */
        val deviceId = DeviceIdentity(preferences).id.toString()

        val authToken = withContext(Dispatchers.IO) {
            fetchAuthToken(deviceId)
        }

        val urlBuilder = HttpUrl.Builder()
        /**
         * The base URL is applied first so that both segments follow it:
         * base/request-takeout/deviceId.
         */
        UrlBuilderUtil.applyBaseUrl(urlBuilder, false)
        urlBuilder.addPathSegment("request-takeout")
        urlBuilder.addPathSegment(deviceId)
        val url = urlBuilder.build()

        val requestBuilder = Request.Builder()
        requestBuilder.url(url)
        requestBuilder.addHeader("X-Niagara-APIToken", authToken.toString())
        val request = requestBuilder.build()

        return withContext(Dispatchers.IO) {
            sendTakeoutRequest(request).parseSuccess()
        }
    }
}
