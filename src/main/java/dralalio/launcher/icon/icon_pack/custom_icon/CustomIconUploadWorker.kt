package dralalio.launcher.icon.icon_pack.custom_icon

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.di.AnalyticsTracker2
import app.di.ApiClient2
import app.di.AssistantIconController
import app.di.DispatcherProvider
import okhttp3.Request as HttpRequest
import okhttp3.HttpUrl as HttpRequest2
import app.di.IconCatalog
import app.di.IconPackSource
import app.di.KoinAware
import app.di.LayoutInflaterHolder
import app.di.MediaTypes
import okhttp3.RequestBody.Companion.toRequestBody
import app.di.SerializerWrapper
import app.di.RemoteConfig as SettingsStore
import app.di.UrlBuilderUtil
import app.di.di
import app.di.withContext
import dralalio.launcher.backend.model.common.CustomIconInfo
import dralalio.launcher.savesystem.Database
import dralalio.launcher.util.ServerConnectionException
import dralalio.launcher.util.ServerUnreachableException

class CustomIconUploadWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params), KoinAware {

    companion object {
        private const val PREF_KEY_ENABLED = "dralalio.launcher.key.ICON_ASSISTANT_ENABLED_DATE"
    }

    private val json by di<LayoutInflaterHolder>()
    private val assistantIconController by di<AssistantIconController>()
    private val analyticsTracker by di<AnalyticsTracker2>()
    private val database by di<Database>()
    private val apiClient by di<ApiClient2>()
    private val iconPackSource by di<IconPackSource>()
    private val iconCatalog by di<IconCatalog>()
    private val settingsStore by di<SettingsStore>()

    /**
     * Sends custom icon selections from the window between the stored enable time and six hours
     * ago. Returns success when there is nothing to send, retry when the server cannot be reached,
     * and failure for other connection errors or when uploading is not allowed.
     */
    override suspend fun doWork(): Result {
        return withContext(DispatcherProvider.background) {
            // All three conditions must hold. A missing or non-boolean setting counts as not
            // allowed, because the check is for exactly true.
            if (
                !assistantIconController.assistantEnabled ||
                !analyticsTracker.isTrackingEnabled() ||
                settingsStore.getBoolean("allow_custom_icon_upload") != true
            ) {
                return@withContext Result.failure()
            }
            val handler = database.saveHandler
            val now = System.currentTimeMillis()
            // When no enable time is stored, the start is Long.MAX_VALUE, so the window is empty
            // and the worker succeeds without sending anything.
            val startTime =
                assistantIconController.preferences.getLong(PREF_KEY_ENABLED, Long.MAX_VALUE)
            // six hours before now
            val endTime = now - 21_600_000L
            // If the start is not before the end, there is nothing old enough to send yet. For
            // example, a start 2 hours ago gives an end 6 hours ago, which is earlier.
            if (endTime <= startTime) {
                return@withContext Result.success()
            }
            val icons = handler.getIconsChangedBetween(
                startTime,
                endTime,
                iconPackSource.currentPackage()
            )
            if (icons.isEmpty()) {
                return@withContext Result.success()
            }
            // Icons whose target package has no catalog record are left out of the payload but are
            // still marked uploaded below.
            val iconRecords = icons.mapNotNull { iconRecord ->
                iconCatalog.getIconRecord(iconRecord.target.packageName, false)
                    ?.let { appShortcutItem ->
                        val appPackageInfo = appShortcutItem.appInfo
                        val appPackageName = appPackageInfo.packageName
                        val appClass = appShortcutItem.componentInfo.className

                        CustomIconInfo(
                            packageName = appPackageName,
                            className = appClass,
                            resourceName = iconRecord.resourceName,
                            iconPackPackage = iconRecord.iconPackageName,
                            launcherIPPN = iconRecord.launcherIPPN,
                            flags = iconRecord.flags,
                            version = iconRecord.iconVersion,
                        )
                    }
            }

            val body = json.encodeToString(SerializerWrapper(CustomIconInfo.`$serializer`.INSTANCE), iconRecords)
            val requestBody = body.toRequestBody(MediaTypes.JSON)

            val url = HttpRequest2.Builder().apply {
                UrlBuilderUtil.applyBaseUrl(this, false)
                addPathSegment("custom-icon-selections")
            }.build()
            val request = HttpRequest.Builder()
                .url(url)
                .post(requestBody)
                .build()

            try {
                // The response is ignored; only a thrown exception decides the result.
                apiClient.send(request, null) {
                    // NO-OP
                }
            } catch (e: ServerUnreachableException) {
                return@withContext Result.retry()
            } catch (e: ServerConnectionException) {
                return@withContext Result.failure()
            }

            // This runs only after the send returns without an exception, so a retry or failure
            // leaves these icons unmarked and they are sent again next time.
            icons.forEach { iconRecord ->
                handler.markUploaded(iconRecord.packageName)
            }

            Result.success()
        }
    }
}
