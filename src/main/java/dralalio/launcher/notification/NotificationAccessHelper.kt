/*
 * Runs the launcher's notification-access dialogs and two diagnostic summaries.
 * checkNotificationAccess can show an onboarding prompt first, then either shows the broken-access
 * dialog, refreshes the controller, or requests access. showDialog opens the repair section, which
 * the broken dialog reopens when a retry is allowed. The summary methods read state from the
 * running NotificationListener instance, which may be absent, and pass formatted text to
 * DialogHost as a section. Database, shortcut-store and app-list lookups run on an IO dispatcher
 * before formatting.
 */
package dralalio.launcher.notification

import android.app.NotificationManager
import android.content.Context
import app.di.AnalyticsTracker2
import app.di.AppShortcutItem as AppItem
import app.di.AutoStartHelper
import app.di.BuildFlags
import app.di.DialogSettings
import app.di.DialogTarget
import app.di.MessagingResolver as NotificationDispatchers
import app.di.NotificationAccessLambda as NotificationRepairSection
import app.Dispatcher2 as OnboardingManager
import app.PermissionChecker
import app.di.ShortcutStore
import app.di.UserHandleHelper
import dralalio.launcher.R
import dralalio.launcher.dialog.DialogHost
import dralalio.launcher.savesystem.Database
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class NotificationAccessHelper(@JvmField val scope: NotificationController,
                               @JvmField val dialogs: DialogHost,
                               @JvmField val settings: AnalyticsTracker2,
                               val database: Database,
                               val config: UserHandleHelper,
                               @JvmField val context: Context,
                               val appState: OnboardingManager,
                               val dispatchers: NotificationDispatchers) {
    /** The listener's log the "notifications" secret command reads. */
    @JvmField val logStore = app.di.NotificationLogStore()

    /**
     * Shows the broken-notifications suggestion dialog, whose trailing action reopens the repair
     * section only when allowRetry is true; checkNotificationAccess passes false, so that path
     * never loops back into the repair section.
     */
    suspend fun showBrokenNotificationDialog(allowRetry: Boolean) {
        AutoStartHelper.showSuggestionDialog(
            context,
            dialogs,
            R.string.dialog_notifications_broken_title,
            R.string.dialog_notifications_broken_text_explanation,
        ) {
            if (allowRetry)
                showDialog()
        }
    }

    internal fun showDialog() {
        DialogHost.DialogHostKt.createViewModelFor(dialogs, NotificationRepairSection(this))
    }

    /**
     * Returns true only when the user picks the positive button; any other DialogTarget, including
     * no choice, yields false.
     */
    suspend fun showAccessOnboarding(): Boolean {
        val selected = dialogs.pickOption(null) {
            setContentRes(R.string.notification_onboarding_button_allow_notification_access)
            setMessage(R.string.notification_onboarding_legacy_access_message)
            addButtonRes(R.layout.dialog_content_enable_setting, DialogSettings.instance)
            setPositiveButton(R.string.button_okay)

            setCustomView(DialogLambda(this@NotificationAccessHelper))
        }
        if (selected == DialogTarget.POSITIVE) {
            return true
        }
        return false
    }

    suspend fun checkNotificationAccess() {
        // When onboarding is enabled, a declined prompt ends the whole check; when it is disabled,
        // the prompt is skipped and the checks below run directly.
        val allowRetry = !BuildFlags.accessOnboardingDisabled
        if (allowRetry) {
            if (!showAccessOnboarding())
                return
        }
        // The attached controller is tested first, so the broken dialog appears without consulting
        // PermissionChecker; refresh runs either when permission is not granted or when
        // requestAccess reports success.
        if (scope.isAttached()) {
            showBrokenNotificationDialog(false)
        } else if (!PermissionChecker.isGranted(context)) {
            scope.refresh()
        } else if (PermissionChecker.requestAccess(dialogs)) {
            scope.refresh()
        }
    }

    suspend fun showSnoozedNotifications() {
        val listener = NotificationListener.getInstance()
        // With no running listener the batch runner passed in is null; a null or empty result
        // prints the placeholder line below.
        val snoozedNotifications = withContext(Dispatchers.Default,
            ProviderValueSuspendFunction(listener?.batchRunner))
        val formattedText = StringBuilder()
        if (snoozedNotifications.isNullOrEmpty()) {
            formattedText.append("No snoozed notifications")
        } else {
            for (item in snoozedNotifications) {
                formattedText.append(item.viewModel.title)
                formattedText.append('\n')
            }
        }
        DialogHost.DialogHostKt.createViewModelFor(dialogs,
            SnoozedNotificationsSection(formattedText.toString()))
    }

    suspend fun buildRecentNotificationsSummary(shortcutStore: ShortcutStore) {
        // notifications of the last 14 days
        val startDate = System.currentTimeMillis() - 1209600000L
        // Without a running listener this returns silently and shows no dialog, unlike
        // showSnoozedNotifications.
        val listener = NotificationListener.getInstance() ?: return
        val batcher = listener.batchRunner
        val activeNotifications = listener.activeNotifications
        val historical = withContext(Dispatchers.IO) {
            database.getSaveSlots().findAfter(startDate)
        }
        // Collection minus drops stored entries that equal a still-active notification, leaving
        // only notifications that are no longer showing.
        val recentNotifications = historical - activeNotifications
        // The key joins package and channel with a space, so entries from one app's same channel
        // share a line, e.g. three such entries print as "3x".
        val groupedNotifications = recentNotifications.groupBy { "${it.packageName} ${it.channelId}" }
        // Groups are printed in ListSizeComparator order; groupBy never yields an empty list, so
        // group.first() below cannot fail.
        val sortedGroups = ArrayList(groupedNotifications.values).sortedWith(ListSizeComparator<Any?>())
        val formattedText = StringBuilder()
        for (group in sortedGroups) {
            // prefer an entry that is not a group summary
            val leadEntry = group.firstOrNull { !it.isSummary() } ?: group.first()
            val key = leadEntry.toAppKey(config)
            // The app key built from the lead entry is looked up in the shortcut store, and the
            // result is printed after the count.
            val shortcut = withContext(Dispatchers.IO, LookupValueSuspendFunction(shortcutStore, key))
            formattedText.append(group.size).append("x ")
            formattedText.append(shortcut)
            val channelName = leadEntry.channelName
            // The channel name is added after a slash only when it differs from the shortcut text,
            // so the same name is not printed twice.
            if (channelName != shortcut) {
                formattedText.append("/").append(channelName)
            }
            formattedText.append(' ')
            val sourceTag = leadEntry.category
            if (sourceTag != null) {
                formattedText.append('(').append(sourceTag).append(')')
            }
            if (leadEntry.isGroup) {
                formattedText.append("👪")
            }
            // Android importance levels: 3 (default) adds a bell, 4 (high) adds a bell and a party
            // mark, and 5 (max) gets only the bell because the second test is an exact match.
            if (leadEntry.importance >= NotificationManager.IMPORTANCE_DEFAULT) {
                formattedText.append("🔔")
                if (leadEntry.importance == NotificationManager.IMPORTANCE_HIGH) {
                    formattedText.append("🎉")
                }
            }
            if (leadEntry.sentiment == 1) {
                formattedText.append("👍")
            } else if (leadEntry.sentiment == -1) {
                formattedText.append("👎")
            }
            // Comparing the null-safe call with true keeps the snooze mark off when there is no
            // batch runner.
            if (batcher?.shouldBatch(leadEntry) == true) {
                formattedText.append("💤")
            }
            formattedText.append('\n')
        }
        val historySection = NotificationHistorySection(formattedText)
        DialogHost.DialogHostKt.createViewModelFor(dialogs, historySection)
    }

    /**
     * Loads the app list on IO, then walks the fixed package list in its own order, so priority
     * comes from list position rather than app order; returns null when no listed package is among
     * the loaded apps.
     */
    internal suspend fun findMessagingConversation(dispatchers: NotificationDispatchers): AppItem? {
        val messagingPkgs = arrayListOf(
            "org.thoughtcrime.securesms",
            "org.telegram.messenger",
            "com.whatsapp",
            "com.discord",
            "com.tencent.mm",
            "com.tencent.mobileqq",
            "jp.naver.line.android",
            "com.kakao.talk",
            "com.google.android.apps.messaging",
            "com.android.messaging",
            "com.samsung.android.messaging",
            "com.android.mms",
            "com.facebook.mlite",
            "com.facebook.orca",
            "com.google.android.gm",
        )
        val managedApps = withContext(Dispatchers.IO) {
            dispatchers.loadApps()
        }
        // the first package in the list that is installed wins
        var matchedApp: AppItem? = null
        for (pkg in messagingPkgs) {
            matchedApp = managedApps.firstOrNull {
                it.itemType.packageName == pkg
            }
            if (matchedApp != null)
                break
        }
        return matchedApp
    }


    /**
     * Static entry points that forward to the instance methods, taking the helper as an explicit
     * argument.
     */
    companion object {
        /** The static form that the decompiled NotificationContinuation resumes through; no dispatchers given = the helper's own. */
        @JvmStatic
        suspend fun findMessagingConversation(helper: NotificationAccessHelper, dispatchers: NotificationDispatchers?): AppItem? =
            helper.findMessagingConversation(dispatchers ?: helper.dispatchers)

        /** The static form that the compiled onboarding cancel action (RegistryUpdateSuspendLambda) calls. */
        @JvmStatic
        fun showDialog(helper: NotificationAccessHelper) = helper.showDialog()
    }
}
