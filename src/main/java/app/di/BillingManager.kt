/*
 * Keeps the Pro purchase screen's state and turns it into a BillingState that it pushes to the
 * registered PurchaseListeners. Purchase, settings, product and account callbacks all end in
 * dispatchState. dispatchState cancels any unfinished recompute and launches a new one on the
 * activity's lifecycle scope. loadState first checks the pending purchase state, then a
 * priority-ordered list of flags, and only then picks a plan layout from offerState. The companion
 * functions run a Play purchase, open a licence checkout in the browser and decide whether buying
 * outside Play is offered; the first two raise isBusy and redraw before their server call.
 */
package app.di

import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri

import com.android.billingclient.api.ProductDetails

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope

import dralalio.launcher.R
import dralalio.launcher.backend.model.common.purchasing.ProLicenseType
import dralalio.launcher.dialog.DialogHost
import dralalio.launcher.ui.LauncherBaseActivity
import dralalio.launcher.util.BrException
import dralalio.launcher.util.ServerConnectionException
import dralalio.launcher.util.ServerUnreachableException
import dralalio.launcher.util.VeException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Each of the listener callbacks below ends in dispatchState, so any change they report redraws
 * the screen from scratch.
 */
class BillingManager(
    val uiHost: LauncherBaseActivity,
    val appState: AppRegistry,
    val actionRunner: ActionRunner,
    val billingClient: PathResolver,
    val productStore: Clock3,
    val paymentFlow: ApiClient2,
    val planSelector: RemoteConfig,
    @JvmField
    val billingRepo: AnalyticsTracker2,
    val errorHandler: HapticFeedback2,
    val analytics: HapticSettings,
    val accountManager: ProductRepository,
    val accountCache: AppDispatchers,
    val billing: Billing,
    val dialogs: DialogHost,
    val clock: CacheStore,
    val trialManager: AccountManager,
    val vendingClient: ShortcutStore,
    val prefs: SharedPreferences
) : PathResolver.Listener,
    AppRegistry.SettingsChangeListener,
    activateLicenseHolder,
    Clock3.Listener, AppDispatchers.UserDataUpdate {

    /** The e-mail dialog's Continue (EmailDialogInit): the account's e-mail prompt. */
    override fun showAccountDialog() = trialManager.showAccountDialog()

    // PurchaseSheet (Java) reads and flips it
    @JvmField
    var offlineOnly = false
    // The Pro owner asked to see the Pro features again (the unlocked screen's discover button,
    // ProPurchaseClickListener sets it before it dispatches the state)
    @JvmField
    var isBlocked = false
    var primaryOption: PurchaseOption? = null
    /**
     * Stays null until offers are loaded; while it is null, loadState falls through to Unavailable
     * or VrUnavailable.
     */
    var offerState: ProductSnapshot<PlanOffer>? = null
    /**
     * When true, it turns every state below the Loading check into Unauthorized.
     */
    var isSuspended = false
    /**
     * Raised by verifyPurchase and activateLicense; in loadState it outranks every flag except the
     * pending purchase state.
     */
    var isBusy = false
    var refreshJob: Job? = null
    var secondaryOption: PurchaseOption? = null
    /**
     * True only while checkOfflineStatus waits on retryAfterDelay.
     */
    var isChecking: Boolean = false
    /**
     * loadState shows it only when the user data also reports an error.
     */
    var lastError: VeException? = null
    // While the upgrade's deadline (actionRunner.binding) is ahead; DelayedFlagReset clears it when it passes
    var isActive = actionRunner.binding != null

    val context: LauncherBaseActivity = uiHost
    val scope: LifecycleCoroutineScope = uiHost.lifecycleScope
    /**
     * Both snapshots are read once at construction, so later changes in actionRunner don't reach
     * them.
     */
    val subscriptionSkus: ProductSnapshot<String> = actionRunner.currentProductIds
    val inAppSkus: ProductSnapshot<String> = actionRunner.upcomingProductIds

    /**
     * Notified in reverse order on every dispatch and awaited in forward order by verifyPurchase.
     */
    val purchaseListeners = ArrayList<PurchaseListener>()

    /**
     * Overwritten by each finished recompute; a cancelled recompute leaves the previous value.
     */
    var currentState: BillingState = BillingState.Idle
    /**
     * When false, verifyPurchase opens ExternalStore instead of starting a Play purchase.
     */
    var verificationEnabled = true

    // What PurchaseProActivity attaches on start and detaches on stop: the licence registry and the
    // account session's listeners; the product ids whose offers it loads (the current ones first)
    val networkMonitor: AppRegistry
        get() = appState
    // The Pro upgrade's product ids and offer tags, as the offers' load reads them (MapResolveCoroutine)
    val serverApi: ActionRunner
        get() = actionRunner
    // The offers' loader's name for offerState (PurchaseOffersLoader)
    @Suppress("UNCHECKED_CAST")
    var productOffers: ProductSnapshot<PlanOffer?>?
        get() = offerState as ProductSnapshot<PlanOffer?>?
        set(value) {
            // The cast is unchecked, so null entries pass into offerState untouched.
            offerState = value as ProductSnapshot<PlanOffer>?
        }
    // The account session that the delayed reload refreshes (DelayedLaunchAction)
    val connection: AppDispatchers
        get() = accountCache
    /**
     * lazyOf holds a value that is already computed, so these lists are fixed at construction like
     * the snapshots they come from.
     */
    val activeSkus: Lazy<List<String>> = lazyOf(subscriptionSkus.ids)
    val pendingSkus: Lazy<List<String>> = lazyOf(inAppSkus.ids)
    // The offers' load and the delayed reload that PurchaseProActivity starts (one of each at a time)
    var state: Job? = null
    var lastState: Job? = null

    /**
     * Hands out the account session's state flow as given.
     */
    fun dispatcherProvider(): SuspendList<AppDispatchers.UserDataUpdate> = accountCache.getStateFlow()

    /** Asks Play for the current purchases; a change reaches the screen through the purchase table's listeners. */
    suspend fun collectUpdates() {
        accountManager.updatePurchases()
    }

    /** Opens the web checkout of the plan [type] (ProShortcutJob: a signed-in account is asked first). */
    fun openExternalPurchaseAsync(type: ProLicenseType) {
        // The job belongs to the activity's lifecycle scope and ends with it.
        scope.launch { ProShortcutJob(this@BillingManager, type, null).invoke(this) }
    }

    /** Whether Pro is bought outside Play here (the web checkout): see canPurchase(manager). */
    suspend fun canPurchase(): Boolean = canPurchase(this)

    /** Loads the offers of [productIds] into offerState (PurchaseOffersLoader) and shows the state they give. */
    suspend fun loadPurchaseOffers(productIds: List<String>) {
        // coroutineScope returns only after every child the loader starts has finished.
        coroutineScope { PurchaseOffersLoader(this@BillingManager, productIds).invoke(this) }
    }

    /** Reloads what the screen shows, retrying while the backend can't be reached (DelayedLaunchAction). */
    suspend fun runDelayedAction() {
        coroutineScope { DelayedLaunchAction(this@BillingManager).invoke(this) }
    }

    /**
     * Runs after the property initializers, so isActive is already set when the reset is
     * scheduled.
     */
    init {
        val pending = actionRunner.binding
        if (pending != null) {
            scope.launch(block = DelayedFlagReset(pending, this))
        }
    }

    override fun onComplete(outcome: Outcome) {
        // Only a successful outcome clears isBusy; any other outcome redraws while Loading is
        // kept.
        if (outcome is Outcome.Success) {
            isBusy = false
        }
        dispatchState()
    }

    override fun onResult() {
        dispatchState()
    }

    fun dispatchState() {
        // Cancelling the previous job keeps an older, slower computation from overwriting a newer
        // state.
        refreshJob?.cancel(null)
        refreshJob = scope.launch {
            val state = loadState()
            currentState = state
            val listeners = purchaseListeners
            if (listeners.isNotEmpty()) {
                // Notify from the last registered listener to the first
                for (i in listeners.size - 1 downTo 0) {
                    listeners[i].onStateUpdated(state)
                }
            }
            refreshJob = null
        }
    }

    override fun onEventHandled(account: AccountInfo?, isSilent: Boolean) {
        // Silent account events change nothing on screen.
        if (!isSilent) {
             dispatchState()
        }
    }
    
    override fun onPurchasesUpdated(purchases: Collection<PurchaseInfo>) {
        dispatchState()
    }

    suspend fun updateStatus(recheck: Boolean) {
        // isBusy is cleared first so that the recheck's dispatches show Processing rather than
        // Loading.
        isBusy = false
        if (recheck) {
            checkOfflineStatus()
        }
        dispatchState()
    }

    suspend fun checkOfflineStatus() {
        isChecking = true
        // The first dispatch shows Processing while retryAfterDelay runs; the second drops it.
        dispatchState() 
        paymentFlow.retryAfterDelay()
        isChecking = false
        dispatchState()
    }

    suspend fun loadState(): BillingState {
        // A pending, failed or idle purchase short-circuits every flag below. Idle maps to
        // Purchased.
        when (val status = billingClient.getState()) {
             is PurchaseState.Pending -> return BillingState.Processing
             is PurchaseState.Failed -> return BillingState.VerificationFailed(status)
             is PurchaseState.Idle -> return BillingState.Purchased
             else -> {
                 // Continue
             }
        }

        val eligibility = productStore.eligibility()
        val registry = appState
        val userData = registry.userData()
        val account = accountCache.currentAccount()
        
        // Active, not expired and not revoked all have to hold; an active but expired licence
        // counts as offline.
        val isOnline = eligibility.isActive && !eligibility.isExpired && !eligibility.isRevoked
        val error = lastError

        // The first matching branch wins. For example, with isBusy and isChecking both true, the
        // result is Loading, not Processing.
        return when {
            isBusy -> BillingState.Loading

            isSuspended -> BillingState.Unauthorized

            // Restored needs all three: not signed in, not online and actionRunner not ready.
            !registry.isSignedIn() && !isOnline && !actionRunner.isReady() -> BillingState.Restored
            
            clock.isOutdated -> BillingState.Initial
            
            isChecking -> BillingState.Processing
            
            eligibility.requiresAccount && account == null -> BillingState.Verifying
            
            userData.isError && error != null -> BillingState.RefreshingUserDataFailed(error)
            
            eligibility.requiresAccount && !userData.isLoaded -> BillingState.Dismissed
            
            else -> {
                val offers = offerState
                if (offers != null) {
                    // Decide which plan to show
                    if (registry.supportsSubscriptions() && accountManager.isReady && isOnline) {
                             BillingState.ViewBothSubs(offers, account)
                    } else if (offlineOnly) {
                            BillingState.ViewAllPlans(offers, account)
                    } else {
                        val layout = planSelector
                        // A missing remote flag reads as false.
                        val showSubsOnly = layout.getBoolean("only_show_sub_plan") ?: false
                        
                        if (showSubsOnly) {
                             BillingState.ViewSubOnlyYearly(offers, account)
                        } else if (layout.isShowMonthlySub()) {
                             BillingState.ViewMonthlySubAndIap(offers, account)
                        } else {
                             BillingState.ViewBuySubAndIap(offers, account)
                        }
                    }
                } else {
                    // The VR check runs on the IO dispatcher.
                    if (withContext(Dispatchers.IO, VrSupportCheck(context))) {
                        BillingState.VrUnavailable(account)
                    } else {
                        BillingState.Unavailable(account)
                    }
                }
            }
        }
    }

    /**
     * onStateUpdated receives each computed state; awaitResult lets a listener hold a purchase
     * back until it is ready.
     */
    interface PurchaseListener {
        fun onStateUpdated(state: BillingState)
        suspend fun awaitResult()
    }
    
    companion object {
        
        @JvmStatic
        suspend fun verifyPurchase(
            manager: BillingManager,
            purchase: ProductDetails,
            token: String
        ) {
            // With verification off, nothing is marked busy and no server call is made.
            if (!manager.verificationEnabled) {
                ExternalStore.open(manager.context)
                return
            }
            manager.analytics.vibrate()
            manager.isBusy = true
            manager.dispatchState()
            try {
                // A connection failure is reported, and the offline state is rechecked only when
                // the server could not be reached at all.
                manager.actionRunner.resolve(purchase.productId)
            } catch (e: ServerConnectionException) {
                manager.errorHandler.onError(e, manager.context.getString(R.string.purchase_not_completed))
                manager.updateStatus(e is ServerUnreachableException)
                return
            }
            // Each listener is awaited in turn, in registration order, before the Play flow
            // starts.
            for (listener in manager.purchaseListeners) {
                listener.awaitResult()
            }
            var recheck = false
            try {
                // On success, isBusy stays true; onComplete with a successful outcome clears it
                // later.
                manager.accountManager.launchBillingFlow(manager.uiHost, purchase, token, null)
                return
            } catch (e: BrException) {
                // A retryable failure always triggers the offline recheck.
                if (e.isRetryable) {
                    recheck = true
                } else if (e.result?.responseCode == 1) {
                    // Cancelled while offline: the offline state is checked again
                    if (!manager.paymentFlow.isConnected) {
                        recheck = true
                    }
                }
            }
            // Any other BrException just clears isBusy and redraws; other exception types
            // propagate with isBusy still set.
            manager.updateStatus(recheck)
        }
        
        @JvmStatic
        suspend fun activateLicense(
             manager: BillingManager,
             request: ActivationRequest,
             type: ProLicenseType
        ) {
             manager.isBusy = true
             manager.dispatchState()
             try {
                 // The fetched string is opened as a URI through ACTION_VIEW, and the one-second
                 // delay keeps Loading shown while the browser takes over.
                 val message = manager.billing.fetchOffer(request, type)
                 ActivityLauncher.launch(manager.context, Intent(Intent.ACTION_VIEW, Uri.parse(message)), null)
                 delay(1000)
             } catch (e: ServerUnreachableException) {
                 // isBusy is cleared here so that checkOfflineStatus can show Processing; Loading
                 // would otherwise mask it.
                 manager.isBusy = false
                 manager.checkOfflineStatus()
             } catch (e: ServerConnectionException) {
                 // Other connection failures are reported without a message.
                 manager.errorHandler.onError(e, null)
             } finally {
                 // Runs on every path, including after the offline check, so the screen never
                 // stays in Loading.
                 manager.isBusy = false
                 manager.dispatchState()
             }
        }

        @JvmStatic
        suspend fun canPurchase(manager: BillingManager): Boolean {
            // The checks run in order and the first decisive one wins. VR means false, the saved
            // preference means true, and a ready account manager or an enabled Play Store package
            // means false.
            val isVr = withContext(Dispatchers.IO, VrSupportCheck(manager.context))
            if (isVr) {
                return false
            }
            val preferExternal = manager.prefs.getBoolean("dralalio.launcher.key.PREFER_EXTERNAL_PURCHASE", false)
            if (preferExternal) {
                return true
            }
            if (manager.accountManager.isReady) {
                return false
            }
            val vendingEnabled = manager.vendingClient.isPackageEnabled("com.android.vending")
            if (vendingEnabled) {
                return false
            }
            // A true installer-source check means false; a false context check means true.
            if (withContext(Dispatchers.IO, InstallerSourceCheck(manager.context, null) as suspend (CoroutineScope) -> Boolean)) {
                return false
            }
            val contextCheck = withContext(Dispatchers.IO, ContextCheckLambda(manager.context) as suspend (CoroutineScope) -> Boolean)
            if (!contextCheck) {
                return true
            }
            // 21600000 ms = 6 hours: not in the first hours after the app's first start
            return System.currentTimeMillis() - manager.clock.firstStartTime > 21600000L
        }
    }
}
