/*
 * Coordinates the Pro upgrade for the launcher. It builds the purchase button and the home-screen
 * promotion cards, opens the purchase screen with analytics events, restores purchases and
 * switches a subscription between monthly and yearly billing. On construction it registers itself
 * as a listener with remote config, the billing manager, the purchase state holder and Pro status.
 * onCreate then loads the special offer and, if it is not cached yet, the maximum free-trial
 * duration, both in the given scope. The loaded offer in specialOffer drives the promotion card
 * text, the button subtitle, getProductIds and whether the home card may be shown.
 */
package app.di

import app.di.AnalyticsTracker2 as Analytics
import app.di.AppDispatchers as ErrorReporter3
import app.di.AppRegistry as ProStatus
import app.di.AccountManager as AppState
import app.di.ApiClient2 as Logger3
import app.di.Billing as PurchaseEvents
import app.di.Clock3 as PurchaseRepository
import app.di.Deadline as PurchaseInfo
import app.di.EventBus as CardManager
import app.di.GestureRouter as PurchaseModule
import app.di.HapticFeedback2 as ProFeatures
import app.di.PathResolver as PurchaseStateHolder
import app.di.ProSource as PurchaseSource
import app.di.PurchaseOffers as SpecialOfferLoader
import app.di.Outcome as PromotionHost
import app.di.ProductRepository as BillingManager
import app.Dispatcher2 as OnboardingFlags
import app.di.BillingUtilsKt.firstProductId as productIdOf
import app.di.BillingUtilsKt.pickCheapestOffer as selectOffer
import app.di.ProductIdParser.parsePeriod as planPeriod
import app.di.ProductIdParser.productKind as productType
import app.di.ChannelType as CardType
import app.di.DialogConfig as HomeCard
import app.di.ErrorReporter as CrashLogger
import app.di.RemoteConfig as FeatureToggle
import app.di.RemoteConfig
import com.android.billingclient.api.Purchase
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.view.View
import android.widget.Toast
import dralalio.launcher.R
import dralalio.launcher.dialog.DialogBuilder
import dralalio.launcher.dialog.DialogManager
import dralalio.launcher.purchase.ui.PurchaseProActivity
import dralalio.launcher.ui.LauncherBaseActivity as BaseActivity
import dralalio.launcher.util.BrException
import dralalio.launcher.util.ServerConnectionException
import dralalio.launcher.util.SwitchCaseException
import com.android.billingclient.api.PurchaseHistoryRecord
import java.sql.SQLException
import kotlin.NoWhenBranchMatchedException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Purchase, billing, and Pro feature flow management.
 */
class ProPurchasePresenter2(
    val scope: CoroutineScope,
    val preferences: SharedPreferences,
    val remoteConfig: RemoteConfig,
    val context: Context,
    val cardManager: CardManager,
    val analytics: Analytics,
    val activityTracker: ActivityTracker,
    val purchaseRepository: PurchaseRepository,
    val billingManager: BillingManager,
    purchaseModule: PurchaseModule,
    val purchaseStateHolder: PurchaseStateHolder,
    val proStatus: ProStatus,
    val onboardingFlags: OnboardingFlags,
    val dialogManager: DialogManager,
    val featureToggle: FeatureToggle,
    val errorReporter: ErrorReporter3,
    val appPreferences: AppState,
    val entitlements: Logger3,
    val proFeatures: ProFeatures,
    val purchaseEvents: PurchaseEvents
) : PurchaseListener, CardProvider, ProStatus.SettingsChangeListener, BillingManager.Listener,
    PurchaseStateHolder.Listener, PurchaseButtonProvider {

    /**
     * Stays null until specialOfferLoader.load() finishes in onCreate. While it is null, card 14
     * uses the default text, shouldShowPromo returns false for 14 and getProductIds returns an
     * empty set.
     */
    var specialOffer: PurchaseInfo? = null
    /**
     * Starts false and is only flipped by toggleProDialogShown, so two toggles bring it back to
     * false.
     */
    var proDialogShown: Boolean = false

    /** The special offer as the presenter stores it (PersistenceSuspendLambda reloads it). */
    @JvmField
    val store = SpecialOfferStore(this)

    /** The presenter's title on the home screen, the Pro promotion card (SuspendActionLambda lays it out). */
    @JvmField
    val titleView = PromotionTitleView(this)

    /**
     * purchaseModule is not kept as a property; its parts are only used here to build the loader
     * whose load() result fills specialOffer.
     */
    val specialOfferLoader = SpecialOfferLoader(
        this,
        purchaseModule.offerConfig,
        purchaseModule.offerServer,
        purchaseModule.offerStorage,
        purchaseModule.timeSource,
        purchaseModule.localeProvider,
        purchaseModule.offerNotifier
    )

    /**
     * Registration happens in the constructor, so listener callbacks such as onConnected can
     * arrive as soon as the object exists, even before onCreate.
     */
    init {
        remoteConfig.addListener(this)
        billingManager.addListener(this)
        purchaseStateHolder.addListener(this)
        proStatus.addListener(this, false)
    }

    /** Switches the current subscription to the other billing period. */
    suspend fun switchSubscriptionPeriod(activity: BaseActivity) {
        // singleOrNull yields null when no purchase has product kind 2 and also when several do,
        // so two subscription purchases end in "No purchase found" as well. A database failure is
        // rethrown wrapped in PurchaseException.
        val purchase = try {
            purchaseRepository.getPurchases().singleOrNull { productType(it.productId) == 2 }
        } catch (e: SQLException) {
            throw PurchaseException(cause = e)
        }
        if (purchase == null) {
            throw PurchaseException("No purchase found")
        }
        // Picks the opposite period from the current product ids: a monthly purchase switches to
        // the yearly id and a yearly one to the monthly id. Any other period, including null,
        // throws.
        val productId = when (planPeriod(purchase.productId)) {
            PlanPeriod.MONTHLY -> getCurrentProductIds().yearly
            PlanPeriod.YEARLY -> getCurrentProductIds().monthly
            else -> throw PurchaseException("Invalid period")
        }
        // Only the first entry of the returned map is used; an empty map leads to the
        // "ProductDetails not found" error.
        val productDetails = try {
            billingManager.queryProductDetails(listOf(productId)).values.firstOrNull()
        } catch (e: BrException) {
            throw PurchaseException(cause = e)
        }
        if (productDetails == null) {
            throw PurchaseException("ProductDetails not found")
        }
        // The offer is chosen among the details using the special offer's product ids, which are
        // empty when no offer is loaded.
        val offer = selectOffer(productDetails, getProductIds())
            ?: throw PurchaseException("No offer found")
        val offerToken = offer.offerToken
        // Preparation runs on the IO dispatcher before the billing flow starts, so a server
        // connection failure aborts the switch without launching anything.
        try {
            prepareProduct(productDetails.productId)
        } catch (e: ServerConnectionException) {
            throw PurchaseException(cause = e)
        }
        try {
            // The token of the purchase found above is passed together with the new product and
            // offer token.
            billingManager.launchBillingFlow(activity, productDetails, offerToken, purchase.purchaseToken)
        } catch (e: BrException) {
            // A response code of 1 is not treated as a failure.
            if (e.result?.responseCode != 1) {
                throw PurchaseException(cause = e)
            }
        }
    }

    /**
     * Unlike getCurrentProductIds, there are no fallbacks here, so each missing remote key yields
     * a null entry.
     */
    override fun getUpcomingProductIds(): ProductSnapshot<String?> {
        val config = remoteConfig
        return ProductSnapshot(
            config.getString("upcoming_product_id_monthly"),
            config.getString("upcoming_product_id_yearly"),
            config.getString("upcoming_product_id_lifetime")
        )
    }

    /** Resolves the user's subscription state. */
    suspend fun subscriptionRepository(): SubscriptionState {
        // The order of checks matters: a non-Play purchase is EXTERNAL even if it is a
        // subscription, and with the toggle off the billing period is never queried. For example,
        // a Play subscription with the toggle on and a yearly purchase gives SUB_YEARLY, while
        // zero or several subscription purchases make billingPeriod null and give SUB_DEFAULT.
        val status = purchaseRepository.getStatus()
        if (!status.isPlayPurchase) return SubscriptionState.EXTERNAL
        if (!status.isSubscription) return SubscriptionState.NONE
        if (!featureToggle.isEnabled()) return SubscriptionState.SUB_DEFAULT
        return when (billingPeriod()) {
            PlanPeriod.MONTHLY -> SubscriptionState.SUB_MONTHLY
            PlanPeriod.YEARLY -> SubscriptionState.SUB_YEARLY
            else -> SubscriptionState.SUB_DEFAULT
        }
    }

    override fun isProDialogShown(): Boolean {
        return proDialogShown
    }

    override fun showProFeatureDiscovered() {
        dialogManager.showAlert { dialog: DialogBuilder ->
            dialog.setTitle(R.string.pro_feature_discovered)
            dialog.setProButton(this, false)
            dialog.setMessage(null)
        }
    }

    override fun getTitle(): String {
        return context.getString(R.string.upgrade_to_pro)
    }

    /**
     * The host is ignored; every completion asks the card manager for the Pro promotion card
     * again.
     */
    override fun onComplete(host: PromotionHost) {
        cardManager.showCard(CardType.PRO_PROMOTION, this)
    }

    override fun createCard(type: CardType, params: HomeCard.Builder): HomeCard {
        // Dispatches on the raw ordinals 3, 6 and 14, the same ones shouldShowPromo handles, so
        // reordering CardType changes which branch runs. Any other ordinal throws
        // SwitchCaseException.
        return when (type.ordinal) {
            3 -> params.factory.create(
                params,
                R.string.purchase_failed,
                icon = R.drawable.ic_alert,
                onClick = { _: HomeCard, view: View ->
                    openProActivity(view, PurchaseSource.UNKNOWN)
                }
            )
            6 -> params.factory.create(
                params,
                R.string.purchase_verification_complete,
                icon = R.drawable.ic_niagara_outlined_with_spark,
                onClick = { _: HomeCard, view: View ->
                    openProActivity(view, PurchaseSource.UNKNOWN)
                }
            )
            // Falls back to the default special-offer string when no offer is loaded or the offer
            // has no text. The onClick flag value 4L is the same mask shouldShowPromo tests in the
            // onboarding flags preference.
            14 -> {
                val offer = specialOffer
                val text = offer?.text ?: context.getText(R.string.purchase_special_offer)
                params.factory.create(
                    params,
                    text = text,
                    buttonText = R.string.button_more,
                    icon = R.drawable.ic_niagara_outlined_with_spark,
                    onClick = { _: HomeCard, view: View ->
                        analytics.logEvent("open_pro_promotion_in_home")
                        onboardingFlags.setFlag(true, 4L)
                        openProActivity(view, PurchaseSource.UNKNOWN)
                    }
                )
            }
            else -> throw SwitchCaseException(type)
        }
    }

    /**
     * Runs asynchronously in scope. true shows "restored" and false "none restored". A BrException
     * is mapped to a network or unknown-error message, and other exception types are not caught
     * here.
     */
    override fun restorePurchases() {
        scope.launch {
            val message = try {
                if (purchaseRepository.restorePurchases()) R.string.purchases_restored
                else R.string.error_no_purchases_restored
            } catch (e: BrException) {
                if (e.isNetworkError()) R.string.error_no_network else R.string.error_unknown
            }
            Toast.makeText(context, message, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Any result callback shows the verification-failed card.
     */
    override fun onResult() {
        cardManager.showCard(CardType.PURCHASE_VERIFICATION_FAILED, this)
    }

    /**
     * The trial duration is only fetched while its preference key is absent, so once cached it is
     * not refreshed from here. The special offer load runs concurrently in its own coroutine.
     */
    override fun onCreate() {
        cardManager.showCard(CardType.PRO_PROMOTION, this)
        activityTracker.collectActivities { activity: BaseActivity ->
            billingManager.setActivity(activity)
        }
        if (!preferences.contains("dralalio.launcher.key.CACHED_MAX_FREE_TRIAL_DURATION")) {
            scope.launch(block = FreeTrialDurationLoader(this, null))
        }
        scope.launch {
            specialOffer = specialOfferLoader.load()
        }
    }

    /**
     * Users who cannot upgrade get the plain Pro title with no subtitle and no analytics event.
     * Otherwise the subtitle is chosen in priority order: with an offer and version 1 a generic
     * "special offer · tap to learn more" text, with an offer and version 2 the offer's own text,
     * and otherwise the free-trial label if the trial is unused.
     */
    override fun buildPurchaseButton(
        useProTitle: Boolean,
        source: PurchaseSource
    ): ActionRunner.PurchaseButtonData {
        val onClick = { view: View -> openProActivity(view, source) }
        val canUpgrade = proStatus.canUpgrade()
        var subtitle: CharSequence? = null
        if (!canUpgrade) {
            return ActionRunner.PurchaseButtonData(context.getText(R.string.niagara_pro), null, onClick)
        }
        analytics.logEvent("show_purchase_screen_button")
        // Defaults to 2 when remote config has no value. With an offer and any version other than
        // 1 or 2, the free-trial branch is used instead.
        val version: Number = remoteConfig.getNumber("purchase_screen_button_version") ?: 2
        val title = context.getString(
            if (!useProTitle) R.string.purchase_pro_unlock_feature else R.string.niagara_pro
        )
        val offer = specialOffer
        if (offer != null && version == 1) {
            subtitle = context.getFormattedText(
                R.string.concatenation_dot,
                R.string.purchase_special_offer,
                R.string.button_tap_to_learn_more
            )
        } else if (offer != null && version == 2) {
            subtitle = offer.text
        } else if (!purchaseRepository.getStatus().freeTrialUsed) {
            // For example, with an unused trial and 7 cached days the label is the "try for 7
            // days" plural. With 0 or no cached value getFreeTrialLabel returns null, leaving no
            // subtitle.
            subtitle = getFreeTrialLabel(
                if (purchaseRepository.getStatus().freeTrialUsed) 0
                else preferences.getInt("dralalio.launcher.key.CACHED_MAX_FREE_TRIAL_DURATION", 0),
                false
            )
        }
        return ActionRunner.PurchaseButtonData(title, subtitle, onClick)
    }

    override fun showProPromotion() {
        cardManager.showCard(CardType.PRO_PROMOTION, this)
    }

    override fun getProductIds(): Set<String> {
        return specialOffer?.productIds ?: emptySet()
    }

    /**
     * The caller suspends until ProductPreparation finishes on the IO dispatcher.
     */
    override suspend fun prepareProduct(productId: String) {
        withContext(Dispatchers.IO, ProductPreparation(this, productId, null))
    }

    /** The membership sheet's add-e-mail item: the account's e-mail dialog. */
    override suspend fun onViewAction() = accountManager.showAccountDialog()

    override fun toggleProDialogShown() {
        proDialogShown = !proDialogShown
    }

    /**
     * The body is empty, so purchase updates are ignored by this listener.
     */
    override suspend fun onPurchasesUpdated(purchases: Collection<*>) {
    }

    /** The billing service connected: the promotion card, which needs it, is asked again. */
    override fun onConnected() = showProPromotion()

    /**
     * Subscription state and stored purchases are both read before the dialog is shown, so the
     * dialog sees a snapshot taken at open time.
     */
    override suspend fun showSubscriptionOptions(activity: BaseActivity) {
        val state = subscriptionRepository()
        val purchases = purchaseRepository.getPurchases()
        dialogManager.show(SubscriptionOptionsDialog(state, this, purchases, activity))
    }

    /**
     * Users who can upgrade log the generic event plus one per source ordinal 1–4, and ordinal 0
     * logs only the generic event. An ordinal above 4 throws before the activity starts. Users who
     * cannot upgrade log a single "purchased" event, and the purchase screen opens either way.
     */
    override fun openProActivity(view: View?, source: PurchaseSource) {
        if (proStatus.canUpgrade()) {
            analytics.logEvent("pro_activity_open")
            val event = when (source.ordinal) {
                0 -> null
                1 -> "pro_activity_open_from_bottom_hsi"
                2 -> "pro_activity_open_from_settings"
                3 -> "pro_activity_open_from_feature_preview"
                4 -> "pro_activity_open_from_details"
                else -> throw NoWhenBranchMatchedException()
            }
            if (event != null) {
                analytics.logEvent(event)
            }
        } else {
            analytics.logEvent("pro_activity_purchased_open")
        }
        launchActivity(context, Intent(context, PurchaseProActivity::class.java), view)
    }

    /**
     * Each id falls back to a built-in value when its remote config key is missing, so the entries
     * are never null.
     */
    override fun getCurrentProductIds(): ProductSnapshot<String> {
        val config = remoteConfig
        return ProductSnapshot(
            config.getString("product_id_monthly") ?: "13.sub.pro.monthly",
            config.getString("product_id_yearly") ?: "11.sub.pro.yearly",
            config.getString("product_id_lifetime") ?: "12.iap.pro.lifetime"
        )
    }

    override fun getActiveOffer(): PurchaseInfo? {
        return specialOffer
    }

    /**
     * Unlike switchSubscriptionPeriod, a database error here is reported and turned into null
     * rather than thrown. null also results from zero or several subscription purchases.
     */
    suspend fun billingPeriod(): PlanPeriod? {
        val purchase = try {
            purchaseRepository.getPurchases().singleOrNull { productType(it.productId) == 2 }
        } catch (e: android.database.SQLException) {
            CrashLogger.report(e)
            null
        }
        if (purchase == null) {
            return null
        }
        return planPeriod(purchase.productId)
    }

    /**
     * 0 days gives null, a negative count fails require with IllegalArgumentException, and a
     * positive count is used both to pick the plural form and as its argument. For example, 7
     * calls getQuantityString(id, 7, 7). grid selects the "try Pro for" wording.
     */
    override fun getFreeTrialLabel(days: Int, grid: Boolean): String? {
        if (days != 0) {
            require(days > 0) { "freeTrialDays = $days < 0" }
            val id =
                if (grid) R.plurals.purchase_try_pro_for_x_days
                else R.plurals.purchase_try_for_x_days
            return context.resources.getQuantityString(id, days, days)
        }
        return null
    }

    /**
     * Card 14 needs all five conditions: the remote flag exactly true (null counts as false), a
     * loaded offer, bit 4 of the onboarding flags clear, billing ready and no active trial. For
     * example, flags 5 (binary 101) AND 4 equals 4, so the card stays hidden.
     */
    override fun shouldShowPromo(type: CardType): Boolean {
        return when (type.ordinal) {
            3 -> purchaseStateHolder.getState() is PurchaseState.Failed
            6 -> false
            14 -> remoteConfig.getBoolean("show_pro_promotion_in_home") == true &&
                    specialOffer != null &&
                    (preferences.getLong("dralalio.launcher.key.ONBOARDING_FLAGS", 0L) and 4L) != 4L &&
                    billingManager.isReady() &&
                    !proStatus.isTrialActive()
            else -> throw SwitchCaseException(type)
        }
    }

    override fun openManageSubscriptions(view: View?) {
        scope.launch {
            // Only the first subscription history record is used. With no record, or an empty or
            // null product id, the general subscriptions page opens.
            val record: PurchaseHistoryRecord? = billingManager.queryPurchaseHistory("subs").firstOrNull()
            val productId = if (record != null) productIdOf(record) else null
            val url = if (productId.isNullOrEmpty()) {
                "https://play.google.com/store/account/subscriptions"
            } else {
                String.format(
                    "https://play.google.com/store/account/subscriptions?sku=%s&package=dralalio.launcher",
                    productId
                )
            }
            launchActivity(context, Intent("android.intent.action.VIEW", Uri.parse(url)), view)
        }
    }

    /**
     * message and cause are overridden as properties instead of being passed to RuntimeException,
     * so getMessage and getCause return these values.
     */
    class PurchaseException(
        override val message: String? = null,
        cause: Exception? = null
    ) : RuntimeException() {
        override val cause: Throwable? = cause
    }

    companion object {}

    /**
     * hasSubscription is true only for the three SUB_ states. EXTERNAL and NONE both report false.
     */
    enum class SubscriptionState(val hasSubscription: Boolean) {
        NONE(false),
        SUB_YEARLY(true),
        SUB_MONTHLY(true),
        SUB_DEFAULT(true),
        EXTERNAL(false)
    }
}
