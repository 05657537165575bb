package app.di

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.EmptyCoroutineContext

/**
 * kotlinx's launch in the form ItemHolderHost (J36) calls it: `CoroutineBuilders.launch(scope, null, block, 3)`.
 * The first commit's CoroutineBuilders.java is a copy of kotlinx's BuildersKt and stays out of the build;
 * this object carries only that call and hands it on to CoroutineLauncher.launch.
 */
object CoroutineBuilders {
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, block: Function2<*, *, *>, defaults: Int): Job =
        CoroutineLauncher.launch(scope, context, block, defaults)

    /** "surveyinternal": the phone overuse survey task started on the review's scope (its run is the body). */
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, task: SurveyPhoneOveruseTask, defaults: Int): Job =
        scope.launch(context ?: EmptyCoroutineContext) { task.run() }

    /** The phone-overuse answer stored (SelectionAction): MessageInsertJob started on the review's scope (its run is the body). */
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, job: MessageInsertJob, defaults: Int): Job =
        scope.launch(context ?: EmptyCoroutineContext) { job.run() }

    /** The font sheet header's typewriter (FontHeaderStyler) started on the sheet's scope (its run is the body). */
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, loop: TypewriterLoop, defaults: Int): Job =
        scope.launch(context ?: EmptyCoroutineContext) { loop.run() }

    /** The notification sheet's permission request (NotificationBatchingCallback's `launch$default`), on the session's scope. */
    @JvmStatic
    @JvmName("launch\$default")
    fun launchDefault(scope: CoroutineScope, context: CoroutineContext?, requester: NotificationPermissionRequester, defaults: Int): Job =
        scope.launch(context ?: EmptyCoroutineContext) { requester(this) }
}
