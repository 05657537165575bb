/*
 * Runs a batched-notification screen. If the notification listener exposes a batch runner, the
 * screen wraps it in a sync session, syncs items and passes the session to the dialog manager;
 * otherwise it finishes at once. The session's continuation finishes the activity unless it is
 * already finishing, and destroying the activity disables selection defaults.
 */
package dralalio.launcher.notification.batching

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.di.ItemSyncSession
import app.MemoryStoreHolder
import app.di.PlanType
import dralalio.launcher.R
import app.di.themeResId
import dralalio.launcher.dialog.toggleSelectionDefaults
import dralalio.launcher.notification.NotificationListener
import dralalio.launcher.ui.ImmersiveActivity
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class BatchedNotificationsActivity : ImmersiveActivity() {
    override fun getPlanType() = PlanType.NOTIFICATION_BATCH

    private val viewModel by inject<MemoryStoreHolder>()

    private var rootView: ViewGroup? = null

    override fun getRoot() = rootView

    override fun getExtraSystemUiFlags() =
        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The theme is applied before setContentView so the inflated layout picks it up.
        setTheme(getShortcutStore().themeResId())
        setContentView(R.layout.empty_activity)

        rootView = findViewById(R.id.root_view)

        NotificationListener.getInstance()?.batchRunner?.let { batchRunner ->
            val session = ItemSyncSession(
                owner = batchRunner,
                continuation = { if (!isFinishing) finish() },
                flowFactory = viewModel.value
            )

            // lifecycleScope cancels the sync if the activity is destroyed, and selection is
            // applied only after syncItems returns.
            lifecycleScope.launch {
                session.syncItems()

                dialogManager.applySelection(session, PlanType.NOTIFICATION_BATCH)
            }
        } ?: finish()
    }

    override fun onDestroy() {
        super.onDestroy()

        dialogManager.toggleSelectionDefaults(enabled = false)
    }
}
