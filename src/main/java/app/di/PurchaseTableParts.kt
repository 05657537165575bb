package app.di

import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryRecord
import kotlinx.coroutines.CoroutineScope

/*
 * What PurchaseManager (the purchase table, Clock3) and its coroutine bodies name and no file declares,
 * under their names.
 */

/** ListChangeHandler's, DatabaseQueryCoroutine's, SyncListCoroutine's and PurchaseProcessor's name of PurchaseManager. */
typealias PurchaseRepository = PurchaseManager

/** PurchaseManager's removeListener names the table's listener so. */
typealias PurchaseStateListener = Clock3.Listener

/**
 * What the stored purchases unlock (PurchaseManager.summarizePurchases): an active lifetime purchase ([pro]),
 * a subscription ever stored ([hasSub]), an active one ([activeSub]) and whether it renews ([autoRenewing]).
 */
class SubscriptionState(
    @JvmField val pro: Boolean,
    @JvmField val hasSub: Boolean,
    @JvmField val activeSub: Boolean,
    @JvmField val autoRenewing: Boolean,
) {
    /** An active Play purchase is stored (lifetime or subscription). */
    val isPlayPurchase: Boolean get() = pro || activeSub

    /** The active Play purchase is a subscription. */
    val isSubscription: Boolean get() = activeSub

    /** A subscription was stored once, so its free trial is used. */
    val freeTrialUsed: Boolean get() = hasSub
}

/** The kind of a product id `<prefix>.<iap|sub>.pro.<period>`. */
enum class ProductType { IAP, SUB }

object ProductIds {
    /** The product's kind from its id, null for an id that is not a Pro product. */
    @JvmStatic
    fun typeOf(productId: String): ProductType? = when (ProductIdParser.productKind(productId)) {
        1 -> ProductType.IAP
        2 -> ProductType.SUB
        else -> null
    }
}

object BillingUtils {
    /** The product a history record is for (one product a purchase here). */
    @JvmStatic
    fun recordProductId(record: PurchaseHistoryRecord): String = record.products.first()

    /** The product a purchase is for. */
    @JvmStatic
    fun purchaseProductId(purchase: Purchase): String = purchase.products.first()
}

/** PurchaseManager's TimeUtils. */
object PurchaseTimes {
    /** Whether [time] lies no more than [window] milliseconds before [now]. */
    fun isWithin(time: Long, window: Long, now: Long): Boolean = now - time <= window
}

/** One purchase of the debug order dialog: its product, order id and time. */
object PurchaseLineFormatter : (PurchaseInfo) -> CharSequence {
    override fun invoke(purchase: PurchaseInfo): CharSequence = purchase.displayName()
}

/** PurchaseManager.reportPurchases' body: the reported purchases merged into the table (PurchaseProcessor). */
class ProcessorTask(
    private val manager: PurchaseManager,
    private val purchases: Collection<Purchase>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = PurchaseProcessor(manager, purchases).run()
}

/** PurchaseManager.refreshPurchases' body: Play is asked for the purchases; its report comes back to reportPurchases. */
class RefreshTask(private val manager: PurchaseManager) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = manager.repository.updatePurchases()
}

/** PurchaseManager's `repository.queryPurchases(this)`: it hears the billing client's purchase reports. */
fun ProductRepository.queryPurchases(listener: ProductRepository.Listener) = addPurchaseUpdateListener(listener)

/** PurchaseManager's `repository.queryPurchasesAsync()`: Play's purchase history of both kinds. */
suspend fun ProductRepository.queryPurchasesAsync(): List<PurchaseHistoryRecord> = queryAllPurchaseHistory()

/** PurchaseManager's `remoteConfig.getInt(key)`. */
fun SettingsReader.getInt(key: String): Int? = getInteger(key)

/** PurchaseProcessor's `repo.mergePurchases(old, new)`: the companion's merge for this manager. */
fun PurchaseManager.mergePurchases(oldPurchases: Collection<PurchaseInfo>, newPurchases: Collection<Purchase>) =
    PurchaseManager.mergePurchases(this, oldPurchases, newPurchases)

/** ListChangeHandler launches the save body without a completion: kotlin's launch hands it one. */
@Suppress("UNCHECKED_CAST")
fun SimilarAppsSaveContinuation(database: PurchaseManager, entities: List<PurchaseInfo>): suspend CoroutineScope.() -> Unit =
    SimilarAppsSaveContinuation(database, entities, null) as suspend CoroutineScope.() -> Unit

/** PurchaseProcessor's log of a failed database write. */
object AppLog {
    @JvmStatic
    fun logError(e: Throwable) = Logs.report(e)
}
