package app.di

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import dralalio.launcher.model.HomeActivityLifecycleCallbacks
import dralalio.launcher.ui.LauncherBaseActivity
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.core.context.GlobalContext

/**
 * The launcher's link to its activities (DefaultConfig): each activity attaches itself
 * ([observeActivity]) and hands its results back ([onActivityResult]), so that services can
 * start an activity for a result, run an action in the current activity, finish the other
 * activities or have the HOME activity recreated.
 */
interface ActivityResultHandler {
    val finishChannel: MutableSharedFlow<Unit>
    val recreateChannel: MutableSharedFlow<RecreateMode>
    val activeState: MutableStateFlow<Boolean>
    val lifecycleCallbacks: HomeActivityLifecycleCallbacks

    fun observeActivity(activity: LauncherBaseActivity)

    fun finishOtherActivities()

    fun recreateHomeActivity(scope: CoroutineScope)

    suspend fun startActivityForResult(intent: Intent, requestCode: Int, options: Bundle?): ActivityResult?

    fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?)

    suspend fun waitForActivity(): WeakReference<LauncherBaseActivity>

    fun postActivityAction(action: suspend LauncherBaseActivity.() -> Unit)

    suspend fun awaitTimeout(requestCode: Int): ActivityResult?

    /** The requests to recreate the HOME activity. */
    fun eventFlow(): Flow<RecreateMode> = recreateChannel

    /**
     * Whether the home list shows as the icon pack grid (HomeFlowCollector follows it): the hub's
     * state, AppLifecycle.iconPackGrid, until this handler and the hub are one.
     */
    fun iconPackFlow(): Flow<Boolean> = GlobalContext.get().get<AppLifecycle>().iconPackFlow()

    /** An activity's result: its data and result code. */
    class ActivityResult(val data: Intent?, val resultCode: Int)
}
