package app.di

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.edit
import androidx.lifecycle.lifecycleScope
import dralalio.launcher.R
import dralalio.launcher.dialog.DialogBuilder
import dralalio.launcher.dialog.DialogHost
import dralalio.launcher.ui.LauncherBaseActivity
import dralalio.launcher.util.BrException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

/*
 * What ProPurchasePresenter2 (the app's ActionRunner) calls on the project's classes under its own
 * names, and the jobs it starts.
 */

/** The user can still buy Pro: it isn't unlocked. */
fun AppRegistry.canUpgrade(): Boolean = !isFontSelected()

/** Pro is unlocked already (for a trial or for good): the home promotion is not for this user. */
fun AppRegistry.isTrialActive(): Boolean = isFontSelected()

/** Whether the subscription's billing period is looked up and offered for switching (remote flag). */
fun RemoteConfig.isEnabled(): Boolean = getBoolean("subscription_period_switch_enabled") == true

/** A whole-number remote flag (the purchase button's version), null when unset. */
fun RemoteConfig.getNumber(key: String): Int? = getInteger(key)

/** The billing client's purchase listeners. */
fun ProductRepository.addListener(listener: ProductRepository.Listener) = addPurchaseUpdateListener(listener)

/** The foreground activity, over which the billing client shows its in-app messages (e.g. a failed payment). */
fun ProductRepository.setActivity(activity: AppCompatActivity) = showInAppMessages(activity)

/** Calls [collector] with each launcher activity as it comes to the foreground. */
fun ActivityTracker.collectActivities(collector: (LauncherBaseActivity) -> Unit) = addCollector { activity ->
    if (activity is LauncherBaseActivity) collector(activity)
}

/** The special offer that applies now (null when none). */
suspend fun PurchaseOffers.load(): Deadline? = currentOffer()

/** The offer's text (its message). */
val Deadline.text: CharSequence?
    get() = title

/** The offer's restriction tags, which pick the Play offers it unlocks. */
val Deadline.productIds: Set<String>
    get() = channels

/** The billing service couldn't be reached: no network, the service unavailable, disconnected or timed out. */
fun BrException.isNetworkError(): Boolean {
    val code = result?.responseCode ?: return false
    // NETWORK_ERROR 12, SERVICE_UNAVAILABLE 2, SERVICE_DISCONNECTED -1, SERVICE_TIMEOUT -3
    return code == 12 || code == 2 || code == -1 || code == -3
}

/** An alert dialog that [content] builds. */
fun DialogHost.showAlert(content: (DialogBuilder) -> Unit) = DialogHost.show(this, content)

/** The membership sheet, a selection sheet that [dialog] fills. */
fun DialogHost.show(dialog: SubscriptionOptionsDialog) = launch<Int>(dialog)

/** The dialog's Pro upgrade button (the purchase button of [runner]). */
fun DialogBuilder.setProButton(runner: ActionRunner, useProTitle: Boolean) = setActionRunner(runner, useProTitle)

/** The dialog's message; a null message leaves the dialog without one. */
fun DialogBuilder.setMessage(message: CharSequence?) {
    if (message != null) setMessage(message, false, false)
}

/** The text of [formatRes] (two placeholders) with the texts of [firstRes] and [secondRes]. */
fun Context.getFormattedText(formatRes: Int, firstRes: Int, secondRes: Int): CharSequence =
    getString(formatRes, getString(firstRes), getString(secondRes))

/** Starts the activity of [intent], growing from [view] when there is one. */
fun launchActivity(context: Context, intent: Intent, view: View?) {
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    try {
        context.startActivity(intent, view?.let { TransitionHelper.makeTransitionBundle(it) })
    } catch (e: ActivityNotFoundException) {
        Toast.makeText(context, R.string.error_unknown, Toast.LENGTH_SHORT).show()
    }
}

/**
 * Caches the longest free trial (in days) of the current subscriptions, which the purchase button
 * offers (TrialDurationCacheUpdater); when every attempt fails the cache stays unset, so the next
 * start tries again. [completion], when given, is resumed when it is done.
 */
class FreeTrialDurationLoader(
    private val presenter: ProPurchasePresenter2,
    private val completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        TrialDurationCacheUpdater(TrialContext(presenter)).update()
        completion?.resume(Unit)
    }
}

/**
 * Gets a purchase of [productId] ready before its billing flow opens: the SKU check (J72,
 * SkuCheckRequester) posts it to the backend, which verifies the purchase afterwards; a backend that
 * can't be reached stops the purchase (ServerConnectionException). [completion], when given, is
 * resumed when it is done.
 */
class ProductPreparation(
    private val presenter: ProPurchasePresenter2,
    private val productId: String,
    private val completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        Timber.d("preparing the purchase of %s", productId)
        SkuCheckRequester(presenter, productId, null).invokeSuspend(Unit)
        completion?.resume(Unit)
    }
}

/** The membership sheet, shown for a Play subscription (ProPurchasePresenter2.showSubscriptionOptions): the first commit's MembershipMenuAction. */
typealias SubscriptionOptionsDialog = MembershipMenuAction
