/*
 * Hosts the pro purchase screen: it builds a purchase manager from injected dependencies,
 * registers itself as that manager's purchase listener and renders each billing state the manager
 * reports. Rendering works on two layers: a screen controller picked by lock state (an unlocked
 * view or a paywall), and an animated panel that createPanel picks for each billing state. Updates
 * are ignored for the first 800 ms after onCreate; after that they run in lifecycle coroutines,
 * one at a time, under a mutex. onStart hooks the manager up to the billing client, network
 * monitor, product store and dispatcher provider and relaunches its background jobs, and onStop
 * unhooks it from those sources.
 */
package dralalio.launcher.purchase.ui

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import app.di.AbstractScreenController
import app.di.ActivityDependencies
import androidx.lifecycle.lifecycleScope
import app.di.AnimatedPanel
import app.di.AppLogger
import app.di.AppStateHolder
import app.di.BillingState
import app.di.BindingPair
import app.di.BuildFlags
import app.di.immersiveEnabled
import app.di.CancelPresenter
import app.di.CardHost
import app.di.CollectionUtils
import org.koin.android.ext.android.get
import org.koin.android.ext.android.getKoin
import app.di.LifetimePresenter
import app.di.LifetimeStateHolder
import app.di.ListenerHolder
import app.di.ManagePresenter
import app.di.NoPlayServicesCard
import app.di.NotificationServiceImpl
import app.di.PagerScreen
import app.di.PaywallViewModel
import app.di.PlanStateHolder
import app.di.PlanType
import app.di.PlusPresenter
import app.di.PlusStateHolder
import app.di.ProDetailsPresenter
import app.di.ProPlanDependencies
import app.di.ProPresenter
import app.di.ProPurchaseFlow
import app.di.ProPurchasePresenter
import app.di.ProStateHolder
import app.di.ProductDetailsPresenter
import app.di.ProductListPresenter
import app.di.BillingManager as PurchaseManager
import app.di.PurchaseProScreen
import app.di.RestorePurchasePresenter
import app.di.SettingsDependencies
import app.di.UnauthorizedSheet as SettingsPresenter
import app.di.SplashVerifier
import app.di.SubscriptionPresenter
import app.di.SubscriptionStateHolder
import app.di.ThemeUtils
import app.di.TrialPresenter
import app.di.TrialStateHolder
import app.di.TrialViewModel
import app.di.TypedPair
import app.di.UnlockedPurchaseView
import dralalio.launcher.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import dralalio.launcher.ui.ImmersiveActivity
import dralalio.launcher.ui.LauncherBaseActivity
import app.di.themeResId
import app.di.active
import app.di.attach
import app.di.detach
import app.di.start
import app.di.stop
import app.di.observe
import app.di.unobserve

class PurchaseProActivity : ImmersiveActivity(), PurchaseManager.PurchaseListener, CardHost {

    /**
     * Lock modes that decide which screen controller is shown; onStateUpdated only ever computes
     * UNLOCKED (for Restored) or LOCKED (for every other state).
     */
    enum class LockState {
        NONE, UNLOCKED, LOCKED, UNLOCKED_BUT_ACT_AS_LOCKED
    }

    // Serializes state updates coming from the purchase manager
    private val updateMutex = Mutex()

    /**
     * Null until the first state change that alters lockState, and reset to null when a NONE lock
     * state is selected.
     */
    private var screenController: AbstractScreenController? = null
    /**
     * Starts as Loading, so a first reported state of Loading matches and renders nothing; only a
     * different state builds a controller and panel.
     */
    private var renderedState: BillingState = BillingState.Loading
    /**
     * Starts as NONE, so the first rendered state always differs from it and always creates a
     * screen controller.
     */
    private var lockState: LockState = LockState.NONE

    private var opaqueBackgroundView: View? = null
    /**
     * Built in onCreate; every getPurchaseManager()!! call in this class depends on onCreate
     * having run first.
     */
    private var manager: PurchaseManager? = null
    /**
     * Stays false until the delayed coroutine in onCreate sets it; until then onStateUpdated drops
     * every update.
     */
    private var isCreated = false
    private var rootGroup: ViewGroup? = null

    private var currentPanel: AnimatedPanel? = null
    /**
     * Holds only the most recent update coroutine, because each update overwrites it.
     */
    private var updateJob: Job? = null

    override fun getPurchaseManager(): PurchaseManager? = manager
    override fun getRootView(): ViewGroup? = rootGroup

    /** The view group the purchase screens add their root views to (AbstractScreenController). */
    fun contentContainer(): ViewGroup = rootGroup!!

    /** Dialogs of the purchase screen go into the same root. */
    override fun getRoot(): ViewGroup = rootGroup!!

    /**
     * Hands the purchase screens this activity as their base activity.
     */
    override fun activity(): LauncherBaseActivity = this
    override fun getPlanType(): PlanType = PlanType.PRO
    /**
     * The second flag is added only when the immersive build flag is on and the device is not a
     * tablet; otherwise only the first flag is returned.
     */
    override fun getExtraSystemUiFlags() = 512 or run {
        if (BuildFlags.immersiveEnabled && !ThemeUtils.isTablet(this)) 16 else 0
    }

    override fun onConfigure(orientation: Int) {
        screenController?.onConfigure(orientation)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The theme is set before setContentView so that the inflated layout picks up its
        // attributes.
        setTheme(getShortcutStore().themeResId())
        setContentView(R.layout.purchase_activity_base)

        rootGroup = findViewById(R.id.root_view)

        val dependencies = get<ActivityDependencies>() as ActivityDependencies
        manager = PurchaseManager(
            this, dependencies.billingRepo, dependencies.productStore, dependencies.errorHandler,
            dependencies.state, dependencies.offerState, dependencies.accountManager, dependencies.dispatcherProvider,
            dependencies.planSelector, dependencies.serverApi, dependencies.networkMonitor, dependencies.onRetry,
            dependencies.dialogs, dependencies.analytics, dependencies.paymentFlow, dependencies.billingClient,
            dependencies.pendingSkus, dependencies.scope
        )
        // Registration happens right after the manager is built; onDestroy removes the listener
        // before the activity is torn down.
        getPurchaseManager()!!.purchaseListeners.add(this)

        opaqueBackgroundView = findViewById(R.id.opaque_background_view)

        // State updates are only rendered once this delay has passed
        lifecycleScope.launch {
            // After 800 ms the flag is raised and the manager is asked to dispatch again.
            // onStateUpdated reads the manager's current state rather than its argument, so the
            // first update after this point renders the latest state.
            delay(800)
            isCreated = true
            getPurchaseManager()!!.dispatchState()
        }
    }

    override fun onDestroy() {
        // Removing the listener stops later state reports from launching update coroutines on a
        // destroyed activity.
        getPurchaseManager()!!.purchaseListeners.remove(this)
        super.onDestroy()
    }

    /**
     * The state argument is only logged; rendering uses the manager's currentState, read inside
     * the lock.
     */
    override fun onStateUpdated(state: BillingState) {
        AppLogger.log("onPurchaseStateChanged: $state")
        if (!isCreated) {
            return
        }
        // Each update runs in its own lifecycle coroutine. The mutex makes concurrent updates
        // compare and replace renderedState, the controller and the panel one after another.
        updateJob = lifecycleScope.launch {
            val activity = this@PurchaseProActivity
            activity.updateMutex.lock()
            try {
                val stateValue = activity.getPurchaseManager()!!.currentState
                // Nothing changes when the state equals the one already rendered. For example, two
                // Restored reports in a row rebuild nothing the second time.
                if (activity.renderedState != stateValue) {
                    activity.renderedState = stateValue
                    if (activity.currentPanel != null) {
                        // The outgoing panel runs its animation before a new panel replaces it.
                        activity.currentPanel!!.runPanelAnimation()
                    }
                    val unlockedState = if (stateValue == BillingState.Restored) {
                        LockState.UNLOCKED
                    } else {
                        LockState.LOCKED
                    }
                    // The controller is replaced only when the lock mode flips. For example,
                    // moving from Initial to Idle keeps the paywall controller and swaps only the
                    // panel.
                    if (activity.lockState != unlockedState) {
                        // The background is visible only for NONE; the UNLOCKED and LOCKED values
                        // computed above both hide it.
                        activity.opaqueBackgroundView!!.setVisibility(
                            if (unlockedState == LockState.NONE) View.VISIBLE else View.GONE
                        )
                        activity.lockState = unlockedState
                        // The old controller gets onStart and then detachAsync before the new one
                        // is built, so the two never overlap.
                        activity.screenController?.onStart()
                        activity.screenController?.detachAsync()
                        // LOCKED builds the paywall screen with false and
                        // UNLOCKED_BUT_ACT_AS_LOCKED builds the same screen with true.
                        activity.screenController = when (unlockedState) {
                            LockState.NONE -> null
                            LockState.UNLOCKED -> {
                                val trial = activity.trialViewModel
                                UnlockedPurchaseView(activity, trial.actionRunner, trial.stateValue, trial.hapticSettings)
                            }
                            LockState.LOCKED -> {
                                val paywall = activity.paywallViewModel
                                PurchaseProScreen(activity, false, paywall.config, paywall.tracker)
                            }
                            LockState.UNLOCKED_BUT_ACT_AS_LOCKED -> {
                                val paywall = activity.paywallViewModel
                                PurchaseProScreen(activity, true, paywall.config, paywall.tracker)
                            }
                        }
                        // The new controller is brought up with onCreateAsync followed by onStop,
                        // the same order onStart uses on a visible controller.
                        activity.screenController?.onCreateAsync()
                        activity.screenController?.onStop()
                    }
                    // A new panel is built on every rendered-state change, even when the
                    // controller stays; for several states it is null.
                    activity.currentPanel = createPanel(activity, stateValue)
                }
            } finally {
                activity.updateMutex.unlock()
            }
            // Runs after the mutex is released, so it acts on whatever panel is current at that
            // moment, which a later update may already have replaced.
            activity.currentPanel?.initLayout()
        }
    }

    /**
     * Waits only for the most recently launched update coroutine; earlier ones are not joined.
     */
    override suspend fun awaitResult() {
        updateJob?.join()
    }

    override fun onStart() {
        super.onStart()
        // A visible controller is notified through onStop, matching the call made when a
        // controller is first built.
        screenController?.onStop()
        val panel = currentPanel
        if (panel != null) {
            val animator = panel.highlightAnimator
            // The highlight is set up again only when the panel still holds an animator that is
            // not running and has a text view.
            if (animator != null && !animator.active) {
                val view = panel.textView
                if (view != null) {
                    panel.setupHighlight(view)
                }
            }
        }
        val manager = getPurchaseManager()!!
        val scope = manager.scope
        // collectUpdates runs in the manager's own scope, not the activity's lifecycle scope, so
        // leaving onStart does not cancel it.
        scope.launch { manager.collectUpdates() }
        val billingClient = manager.billingClient
        billingClient.attach(manager)
        val networkMonitor = manager.networkMonitor
        networkMonitor.start(manager, false)
        manager.productStore.observe(manager)
        manager.dispatcherProvider().observe(manager)
        // Dispatching right after re-observing pushes the current state to the listeners,
        // including this activity.
        manager.dispatchState()
        // Offers are loaded only when no offer state exists. The active SKUs plus the pending ones
        // are loaded together, and any earlier loading job is cancelled first so only one runs.
        if (manager.offerState == null) {
            val collection = manager.pendingSkus.value
            val list = CollectionUtils.plus(CollectionUtils.toList(manager.activeSkus.value), collection)
            manager.state?.cancel(null)
            manager.state = scope.launch { manager.loadPurchaseOffers(list) }
        }
        // The delayed-action job is cancelled and relaunched on each start, so at most one copy is
        // ever running.
        manager.lastState?.cancel(null)
        manager.lastState = scope.launch { manager.runDelayedAction() }
    }

    override fun onStop() {
        super.onStop()
        // The controller is notified through onStart when the activity stops, the same call used
        // when a controller is replaced.
        screenController?.onStart()
        val panel = currentPanel
        if (panel != null) {
            panel.highlightAnimator?.stop()
            // Dropping the animator means the check in onStart finds null and does not set up the
            // highlight again for this panel.
            panel.highlightAnimator = null
        }
        val manager = getPurchaseManager()!!
        val billingClient = manager.billingClient
        // Each detach, stop and unobserve below undoes one hookup made in onStart.
        billingClient.detach(manager)
        val networkMonitor = manager.networkMonitor
        networkMonitor.stop(manager)
        manager.productStore.unobserve(manager)
        manager.dispatcherProvider().detach(manager)
    }

    companion object {
        /**
         * Maps each billing state to its panel, or to null for Loading, Processing, Restored and
         * Unavailable. Each branch pulls the dependencies it needs from a lazy holder or from
         * Koin, so a holder is resolved only when its state is first shown. States built with user
         * data are cast to StateWithUserData; VerificationFailed and RefreshingUserDataFailed keep
         * their own types.
         */
        internal fun createPanel(activity: PurchaseProActivity, state: BillingState): AnimatedPanel? {
            return when (state) {
                is BillingState.Loading -> null
                // A purchase still pending or being checked shows no panel, as while loading.
                is BillingState.Processing -> null
                is BillingState.ViewSubOnlyYearly -> {
                    val value = activity.proStateLazy.value as ProStateHolder
                    ProPurchaseFlow(activity, state as BillingState.StateWithUserData, value.delegate)
                }
                is BillingState.ViewBothSubs -> {
                    val value = activity.plusStateLazy.value as PlusStateHolder
                    PlusPresenter(activity, state as BillingState.StateWithUserData, value.payload)
                }
                is BillingState.ViewSubOnlyMonthly -> {
                    val value = activity.listenerLazy.value as ListenerHolder
                    TrialPresenter(activity, state as BillingState.StateWithUserData, value.target)
                }
                is BillingState.ViewBuySubAndIap -> {
                    val value = activity.subscriptionStateLazy.value as SubscriptionStateHolder
                    CancelPresenter(activity, state as BillingState.StateWithUserData, value.value)
                }
                is BillingState.ViewAllPlans -> {
                    val value = activity.subscriptionPresenterLazy.value as SubscriptionPresenter
                    RestorePurchasePresenter(activity, state as BillingState.StateWithUserData, value.payload)
                }
                is BillingState.Restored -> null
                is BillingState.Initial -> {
                    val value = activity.pagerLazy.value as PagerScreen
                    ProDetailsPresenter(activity, value.remoteConfig, value.apiClient)
                }
                is BillingState.Purchased -> {
                    val value = activity.notificationLazy.value as NotificationServiceImpl
                    SplashVerifier(activity, value.remoteConfig)
                }
                is BillingState.Idle -> {
                    // Resolved from Koin on each call, with no qualifier and no parameters,
                    // instead of through a cached lazy field.
                    val pair = activity.getKoin().get<Any>(
                        BindingPair::class, null, null
                    ) as BindingPair
                    ProductDetailsPresenter(activity, pair.remoteConfig, pair.jobRunner)
                }
                is BillingState.VerificationFailed -> {
                    val value = activity.proPlanLazy.value as ProPlanDependencies
                    ProPurchasePresenter(
                        activity,
                        state as BillingState.VerificationFailed,
                        value.remoteConfig,
                        value.pathResolver,
                        value.tracker,
                        value.dispatchers
                    )
                }
                is BillingState.BillingClientNotReady -> {
                    val value = activity.planStateLazy.value as PlanStateHolder
                    NoPlayServicesCard(activity, state as BillingState.StateWithUserData, value.source)
                }
                is BillingState.Unavailable -> null
                is BillingState.Unauthorized -> {
                    val value = activity.settingsLazy.value as SettingsDependencies
                    SettingsPresenter(activity, value.remoteConfig)
                }
                is BillingState.Verifying -> {
                    val typedPair = activity.getKoin().get<Any>(
                        TypedPair::class, null, null
                    ) as TypedPair
                    ProductListPresenter(activity, typedPair.first, typedPair.second)
                }
                is BillingState.Dismissed -> {
                    val remoteConfig = activity.getKoin().get<Any>(
                        AppStateHolder::class, null, null
                    ) as AppStateHolder
                    ProPresenter(activity, remoteConfig.remoteConfig)
                }
                is BillingState.RefreshingUserDataFailed -> {
                    val value = activity.trialStateLazy.value as TrialStateHolder
                    ManagePresenter(
                        activity,
                        state as BillingState.RefreshingUserDataFailed,
                        value.remoteConfig,
                        value.stateValue,
                        value.clock
                    )
                }
                is BillingState.CannotLoadPurchaseDetails -> {
                    val value = activity.lifetimeLazy.value as LifetimeStateHolder
                    LifetimePresenter(activity, state as BillingState.StateWithUserData, value.payload)
                }
            }
        }
    }

    /**
     * Resolved as soon as the activity instance is constructed, unlike the lazy holders below,
     * because the screen controllers need it at once.
     */
    private val paywallViewModel = this.getKoin().get<Any>(
        PaywallViewModel::class, null, null
    ) as PaywallViewModel
    private val trialViewModel = this.getKoin().get<Any>(
        TrialViewModel::class, null, null
    ) as TrialViewModel

    /**
     * Each holder below is resolved at most once, on first access from createPanel. SYNCHRONIZED
     * makes concurrent first accesses share a single instance.
     */
    private val proPlanLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<ProPlanDependencies>()
    }
    private val proStateLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<ProStateHolder>()
    }
    private val plusStateLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<PlusStateHolder>()
    }
    private val listenerLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<ListenerHolder>()
    }
    private val subscriptionStateLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<SubscriptionStateHolder>()
    }
    private val subscriptionPresenterLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<SubscriptionPresenter>()
    }
    private val pagerLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<PagerScreen>()
    }
    private val notificationLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<NotificationServiceImpl>()
    }
    private val planStateLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<PlanStateHolder>()
    }
    private val settingsLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<SettingsDependencies>()
    }
    private val trialStateLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<TrialStateHolder>()
    }
    private val lifetimeLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<LifetimeStateHolder>()
    }
}
