/*
 * Base class for screens shown inside a PurchaseProActivity. Construction inflates the layout and
 * attaches it to the activity's content container straight away. It also creates a coroutine scope
 * tied to the activity's lifecycle. The caller must call onCreateAsync once; it waits for layout,
 * then builds the content through runOnCreate. detachAsync removes the view and cancels the scope.
 */
package app.di

import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import dralalio.launcher.purchase.ui.PurchaseProActivity
import dralalio.launcher.ui.LauncherBaseActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel

abstract class AbstractScreenController(
    activity: PurchaseProActivity,
    layoutRes: Int
) {
    var created = false

    val activity: PurchaseProActivity = activity
    val host: LauncherBaseActivity = activity
    /**
     * The new Job's parent is the lifecycle Job, so cancelling this scope leaves the activity's
     * scope running, while destroying the activity still cancels this one.
     */
    val scope = CoroutineScope(activity.lifecycleScope.coroutineContext + Job(activity.lifecycleScope.coroutineContext[Job]))
    val container: ViewGroup = activity.contentContainer()
    /**
     * Passing the container with attachToRoot false gives the inflated root the container's layout
     * params; init then adds the view itself.
     */
    val rootView: ViewGroup = activity.layoutInflater.inflate(layoutRes, container, false) as ViewGroup

    init {
        container.addView(rootView)
    }

    abstract suspend fun createContent()

    suspend fun onCreateAsync() {
        // A second call throws IllegalArgumentException before any state changes.
        require(!created) { "OnCreate can only be called once per instance" }
        created = true
        // Content is created only once the root view has been laid out
        if (!rootView.isLaidOut) awaitLayout(rootView)
        runOnCreate()
    }

    open fun onConfigure(value: Int) {
        // Do nothing
    }

    open fun onStart() {
        // Do nothing
    }

    open fun onStop() {
        // Do nothing
    }

    open suspend fun detachAsync() {
        container.removeView(rootView)
        scope.cancel(null)
    }

    open suspend fun runOnCreate() {
        createContent()
    }
}
