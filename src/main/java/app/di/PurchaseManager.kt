/*
 * Keeps a stored list of purchase records in step with the billing library's purchases and turns
 * them into a SubscriptionState for listeners. At construction, entitlements are built from the
 * snapshot, the manager registers itself with the repository, and a ListChangeHandler watches the
 * stored data forever. Reported purchases go to ProcessorTask on the IO dispatcher. mergePurchases
 * matches stored and reported records by token and returns only records that changed, while
 * summarizePurchases folds records into entitlements. onReady starts a history import that runs
 * once, guarded by a preference.
 */
package app.di

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.Observer
import dralalio.launcher.R
import dralalio.launcher.dialog.DialogHost as LauncherDialog
import dralalio.launcher.util.BrException
import dralalio.launcher.util.PrException
import com.android.billingclient.api.Purchase
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.di.Clock3 as StateValue
import app.di.ProductRepository as NetworkMonitor
import app.di.PurchaseDao as EventBus
import app.di.PurchaseTimes as TimeUtils
import app.di.SettingsReader as Logger3

class PurchaseManager(
    val eventBus: EventBus,
    val scope: CoroutineScope,
    val prefs: SharedPreferences,
    val context: Context,
    val analytics: AnalyticsTracker2,
    val remoteConfig: Logger3,
    snapshot: FeedSnapshot,
    val repository: NetworkMonitor
) : NetworkMonitor.Listener, StateValue {

    @JvmField
    val listeners = ArrayList<Any>()

    @JvmField
    var entitlements: SubscriptionState = summarizePurchases(snapshot.queryPurchases)

    init {
        repository.queryPurchases(this)
        val data = eventBus.addListener()
        val handler = ListChangeHandler(this)
        // observeForever has no lifecycle owner, so the handler stays subscribed until removed; no
        // removal is shown here.
        data.observeForever(Observer(handler))
    }

    override fun addListener(pq: StateValue.Listener) {
        listeners.add(pq)
    }

    override fun removeListener(pq: PurchaseStateListener) {
        listeners.remove(pq)
    }

    override fun getEntitlements(): SubscriptionState = this.entitlements

    // Imports purchase history records that are not stored yet.
    override suspend fun queryPurchases(): Boolean {
        val records = try {
            repository.queryPurchasesAsync()
        } catch (e: BrException) {
            // Wrapping the billing failure as PrException with code 1 lets migrateOnStart catch it
            // instead of crashing the launched coroutine.
            throw PrException(1, e)
        }
        val stored = withContext(Dispatchers.IO, DatabaseQueryCoroutine(this))
        // Matches on product id, not token: a history record is dropped if any stored record has
        // the same product id, but two new history records with one new product id both pass.
        val purchases = records.filter { record ->
            stored.none { BillingUtils.recordProductId(record) == it.productId }
        }.map { record ->
            PurchaseInfo(
                token = record.purchaseToken,
                productId = BillingUtils.recordProductId(record),
                purchaseTime = record.purchaseTime,
                orderId = "",
                flags = 15
            )
        }

        // Returns false when nothing is new, so no database write is started.
        if (purchases.isEmpty()) {
            return false
        }

        withContext(Dispatchers.IO, SyncListCoroutine(this, purchases))
        return true
    }

    override fun onReady() {
        scope.launch { migrateOnStart(this@PurchaseManager) }
    }

    override suspend fun updatePurchase(updated: PurchaseInfo, previous: PurchaseInfo) {
        // Throws IllegalStateException if the tokens differ, so an update can never move a record
        // to another token.
        check(previous.token == updated.token)
        // Skips the write when the data-class values are equal.
        if (previous == updated) {
            return
        }
        eventBus.replacePurchase(updated, previous)
    }

    override suspend fun showDebugOrderDialog(dialog: LauncherDialog) {
        val title = context.getString(R.string.dialog_debug_order_id)
        val body = withContext(Dispatchers.IO) {
            // Loads and formats on the IO dispatcher; records are sorted by ItemComparator and
            // separated by a blank line.
            eventBus.loadAll().sortedWith(ItemComparator()).joinToString("\n\n", transform = PurchaseLineFormatter)
        }
        // The dialog is shown on the Main dispatcher because it touches UI.
        withContext(Dispatchers.Main, DialogShowCoroutine(dialog, title, body))
    }

    override suspend fun reportPurchases(purchases: Collection<Purchase>) {
        withContext(Dispatchers.IO, ProcessorTask(this, purchases))
    }

    override suspend fun loadPurchases(): Collection<PurchaseInfo> =
        withContext(Dispatchers.IO) {
            eventBus.loadAll()
        }

    override suspend fun refreshPurchases() = withContext(Dispatchers.IO, RefreshTask(this))

    // Clears flag 0x400 on every stored purchase; true if any purchase was stored.
    override suspend fun resetPurchaseFlags(): Boolean {
        var changed = false
        for (purchase in loadPurchases()) {
            // For example, flags 0x403 become 0x003. updatePurchase skips equal records, yet
            // changed still becomes true for every stored record.
            updatePurchase(purchase.copy(flags = purchase.flags and 0x400.inv()), purchase)
            changed = true
        }
        return changed
    }

    companion object {

        @JvmStatic
        fun mergePurchases(
            manager: PurchaseManager,
            oldPurchases: Collection<PurchaseInfo>,
            newPurchases: Collection<Purchase>
        ): ArrayList<PurchaseInfo> {
            // Reported purchases whose token has no stored record become new PurchaseInfo entries.
            val added = newPurchases.filter { purchase ->
                oldPurchases.none { purchase.purchaseToken == it.token }
            }
            // Stored records whose token is no longer reported.
            val removed = oldPurchases.filter { info ->
                newPurchases.none { it.purchaseToken == info.token }
            }

            val result = ArrayList<PurchaseInfo>()
            if (added.isNotEmpty()) {
                result.addAll(added.map { purchase ->
                    PurchaseInfo(
                        token = purchase.purchaseToken,
                        productId = BillingUtils.purchaseProductId(purchase),
                        purchaseTime = purchase.purchaseTime,
                        orderId = purchase.orderId,
                        flags = flagsOf(purchase)
                    )
                })
            }

            // Stored purchases that are no longer reported get flag 8 and lose flag 0x10.
            for (info in removed) {
                // Records that are already removed are skipped, so they are not written again.
                if (!info.isRemoved()) {
                    // For example, flags 0x13 become (0x13 or 8) and not 0x10, giving 0x0B.
                    result.add(info.copy(flags = (info.flags or 8) and 0x10.inv()))
                }
            }

            val matched = newPurchases.mapNotNull { purchase ->
                val info = oldPurchases.firstOrNull { purchase.purchaseToken == it.token }
                if (info != null) Pair(purchase, info) else null
            }

            val analytics = manager.analytics
            for ((purchase, info) in matched) {
                // On a product id mismatch the reported id wins, and the change is sent to
                // Logs.report.
                var updated = if (BillingUtils.purchaseProductId(purchase) != info.productId) {
                    Logs.report(IllegalStateException(
                        "ProductId changed from: " + BillingUtils.purchaseProductId(purchase) + " to " + info.productId))
                    info.copy(productId = BillingUtils.purchaseProductId(purchase))
                } else {
                    info
                }
                if (purchase.orderId != updated.orderId) {
                    updated = updated.copy(orderId = purchase.orderId)
                }
                if (purchase.purchaseTime != updated.purchaseTime) {
                    updated = updated.copy(purchaseTime = purchase.purchaseTime)
                }

                // Flag 0x200 marks purchases older than the configured number of days.
                if ((updated.flags and 0x200) != 0x200) {
                    val purchaseTime = updated.purchaseTime
                    val now = System.currentTimeMillis()
                    // Records with purchaseTime 0 are never marked.
                    if (purchaseTime != 0L) {
                        // Falls back to 7 days when the config has no value.
                        val days = manager.remoteConfig.getInt("purchase_still_active_days") ?: 7
                        // An out-of-range value is only reported; the record stays unmarked and is
                        // checked again on the next merge.
                        if (days !in 0..100) {
                            Logs.report(IllegalStateException("still unlocked days invalid: $days"))
                        } else {
                            // With 7 days, activeWindow is 7 * 86,400,000 = 604,800,000 ms.
                            val activeWindow = days * 86400000L
                            if (!TimeUtils.isWithin(purchaseTime, activeWindow, now)) {
                                val marked = updated.copy(flags = updated.flags or 0x200)
                                // The event fires only for an active record that
                                // TimeUtils.isWithin places inside twice the window, for example
                                // within 14 days when days is 7.
                                if (updated.isActive() && TimeUtils.isWithin(purchaseTime, activeWindow * 2, now)) {
                                    analytics.logEvent(String.format(Locale.ENGLISH, "pro_still_unlocked_after_%dd", days))
                                    if (ProductIds.typeOf(updated.productId) == ProductType.SUB) {
                                        analytics.logEvent(String.format(Locale.ENGLISH, "pro_still_unlocked_after_%dd", days))
                                    }
                                }
                                updated = marked
                            }
                        }
                    }
                }

                // Bits in 0x5b come from the purchase itself; the other stored bits are kept.
                val oldFlags = updated.flags
                val keptFlags = oldFlags and 0x5b.inv()
                val purchaseFlags = flagsOf(purchase)
                // flagsOf sets only 1, 2 and 0x40, all inside 0x5b; any other bit would throw
                // IllegalArgumentException.
                require((purchaseFlags and 0x5b.inv()) == 0)
                // For example, stored 0x243 with purchase flags 0x03 keeps 0x200 and gives 0x203,
                // so 0x40 is dropped.
                val newFlags = purchaseFlags or keptFlags
                if (newFlags != oldFlags) {
                    DebugLog.log("Flags changed: $oldFlags -> $newFlags")
                    updated = updated.copy(flags = newFlags)
                }

                // Only changed records are added, so an empty result means nothing needs writing.
                if (updated != info) {
                    if (!info.isActive() && updated.isActive()) {
                        val age = System.currentTimeMillis() - updated.purchaseTime
                        // Only unlocks from the last hour are logged; a negative age from clock
                        // skew is left out.
                        if (age in 0L..3600000L) {
                            analytics.logEvent("pro_unlocked")
                            val parts = updated.productId.split(".")
                            val type = if (parts.size >= 4 && parts[2] == "pro") {
                                when (parts[1]) {
                                    "iap" -> ProductType.IAP
                                    "sub" -> ProductType.SUB
                                    else -> null
                                }
                            } else null
                            when (type) {
                                ProductType.SUB -> analytics.logEvent("pro_sub_unlocked")
                                ProductType.IAP -> {
                                    analytics.logEvent("pro_lifetime_unlocked")
                                    if (oldPurchases.any { ProductIds.typeOf(it.productId) == ProductType.SUB }) {
                                        analytics.logEvent("pro_lifetime_after_sub")
                                    }
                                }
                                else -> {}
                            }
                        }
                    }
                    // Logs a cancellation when bit 0x40 was set before this merge and is now
                    // clear, as in the 0x243 to 0x203 example.
                    if ((info.flags and 0x40) == 0x40 && (updated.flags and 0x40) != 0x40) {
                        analytics.logEvent("pro_sub_cancelled")
                    }
                    result.add(updated)
                }
            }
            return result
        }

        @JvmStatic
        fun summarizePurchases(purchases: Collection<PurchaseInfo>): SubscriptionState {
            var pro = false
            var hasSub = false
            var activeSub = false
            var autoRenewing = false

            for (purchase in purchases) {
                val parts = purchase.productId.split(".")
                // Needs at least four dot-separated parts with "pro" third; for example
                // "a.sub.pro.m" is SUB, and anything else is ignored.
                val type = if (parts.size >= 4 && parts[2] == "pro") {
                    when (parts[1]) {
                        "iap" -> ProductType.IAP
                        "sub" -> ProductType.SUB
                        else -> null
                    }
                } else null

                // Only active records set pro, activeSub or autoRenewing, while hasSub below
                // counts every SUB record.
                if (purchase.isActive()) {
                    when (type) {
                        ProductType.SUB -> if ((purchase.flags and 0x40) == 0x40) {
                            activeSub = true
                            autoRenewing = true
                        } else {
                            activeSub = true
                        }
                        ProductType.IAP -> pro = true
                        else -> {}
                    }
                }

                if (type == ProductType.SUB) {
                    hasSub = true
                }
            }

            return SubscriptionState(pro, hasSub, activeSub, autoRenewing)
        }

        // 1 = purchased, 2 = acknowledged, 0x40 = auto-renewing; 8 and 0x10 are never set here.
        @JvmStatic
        fun flagsOf(purchase: Purchase): Int {
            var value = 0
            // The state is compared with the raw value 1.
            if (purchase.purchaseState == 1) value = value or 1
            if (purchase.isAcknowledged) value = value or 2
            if (purchase.isAutoRenewing) value = value or 0x40
            value = value and 8.inv()
            value = value and 0x10.inv()
            return value
        }

        // Imports the purchase history only once.
        @JvmStatic
        suspend fun migrateOnStart(manager: PurchaseManager) {
            // The preference is set only after queryPurchases returns without throwing, including
            // when it returns false, so a failed import is tried again on the next start.
            if (manager.prefs.getBoolean("dralalio.launcher.key.BPixDkGG9H", false)) {
                return
            }
            try {
                manager.queryPurchases()
                val editor = manager.prefs.edit()
                editor.putBoolean("dralalio.launcher.key.BPixDkGG9H", true)
                editor.apply()
            } catch (e: PrException) {
                // The error is logged and not rethrown, so onReady's coroutine ends normally.
                Logs.log(e)
            }
        }
    }
}
