package app.di

/*
 * The pro part's names for classes that stand in the project under other names.
 */

/** A plan the purchase screen offers (BillingManager's primary and secondary option): a ProductSnapshot's offer. */
typealias PurchaseOption = PlanOffer

/** The licence's user data (BillingManager's `userData()`): the registry's last result. */
fun AppRegistry.userData(): Outcome = result

/** The user data has loaded (a successful result; BillingManager.onComplete ends the busy state on it). */
val Outcome.isLoaded: Boolean
    get() = this is Outcome.Success

/** Loading the user data failed. */
val Outcome.isError: Boolean
    get() = this is Outcome.Failure

/** ProPurchasePresenter2's names for its product-id snapshots' offers, in the order it builds them (monthly, yearly, lifetime). */
val <T> ProductSnapshot<T>.monthly: T
    get() = primaryOffer

val <T> ProductSnapshot<T>.yearly: T
    get() = secondaryOffer

/** The billing client is connected (ProPurchasePresenter2 asks it as a call). */
fun ProductRepository.isReady(): Boolean = isReady

/** All stored purchases (ProPurchasePresenter2's name for the table's query). */
suspend fun Clock3.getPurchases(): Collection<PurchaseInfo> = loadPurchases()

/** The Play purchase token of a stored purchase (the billing flow's old token when a subscription is replaced). */
val PurchaseInfo.purchaseToken: String
    get() = token

/** A view's insets listener as the purchase screens call it on the view (ViewUtilsKt.applyInsetsListener). */
fun android.view.View.applyInsetsListener(adjust: (android.view.View, androidx.core.view.WindowInsetsCompat, android.graphics.Rect, android.graphics.Rect) -> Unit) =
    ViewUtilsKt.applyInsetsListener(this, adjust)

/** Waits until a view's property animation ends (the purchase screen's name for ViewPropertyAnimator.await). */
suspend fun android.view.ViewPropertyAnimator.awaitEnd() = await()

/** The purchase screen's log (PurchaseProActivity's state changes): the app's debug log. */
typealias AppLogger = DebugLog

/**
 * The system can draw a light navigation bar (View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, 16, which
 * PurchaseProActivity adds under this flag): Android 8.0 and later.
 */
val BuildFlags.Companion.immersiveEnabled: Boolean
    get() = isAtLeastO

/** A spring is running (the purchase button's highlight is started again only when it is not). */
val androidx.dynamicanimation.animation.DynamicAnimation<*>.active: Boolean
    get() = isRunning

/** Stops a running spring where it is (PurchaseProActivity stops the highlight when the screen stops). */
fun androidx.dynamicanimation.animation.DynamicAnimation<*>.stop() = cancel()

/** The verification's listeners as PurchaseProActivity attaches its purchase manager on start and detaches it on stop. */
fun PathResolver.attach(listener: PathResolver.Listener) = addListener(listener)

fun PathResolver.detach(listener: PathResolver.Listener) = removeListener(listener)

/** The licence registry's listeners ([notifyNow]: told the current result at once). */
fun AppRegistry.start(listener: AppRegistry.SettingsChangeListener, notifyNow: Boolean) = addListener(listener, notifyNow)

fun AppRegistry.stop(listener: AppRegistry.SettingsChangeListener) = removeListener(listener)

/** The purchase table's listeners. */
fun Clock3.observe(listener: Clock3.Listener) = addListener(listener)

fun Clock3.unobserve(listener: Clock3.Listener) = removeListener(listener)

/** The account session's listeners (AppDispatchers.getStateFlow). */
fun <T> SuspendList<T>.observe(listener: T) = addItem(listener)

fun <T> SuspendList<T>.detach(listener: T) = removeItem(listener)

/** Refreshes the signed-in session with the backend (DelayedLaunchAction's reload; a failure throws VeException). */
suspend fun AppDispatchers.awaitIo() = refreshSession()

/** SuspendingTask's `ensureSignedIn()` on the billing manager: its account service's (AccountManager, `trialManager`). */
suspend fun BillingManager.ensureSignedIn() = trialManager.ensureSignedIn()

/** DateLabelTask's `logWarning(e, message)`: a warning with its cause, through Timber as the app's other logs. */
fun logWarning(cause: Throwable, message: String) = timber.log.Timber.w(cause, message)

/** The purchase screen's billing state holder under SuspendRunner's name. */
typealias BillingViewModel = BillingManager

/** Asks Play for the current purchases (BillingManager.collectUpdates' call). */
suspend fun ProductRepository.loadProducts() = updatePurchases()
