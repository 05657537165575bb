package app.di

import android.view.View
import dralalio.launcher.purchase.PurchaseFlow
import dralalio.launcher.ui.LauncherBaseActivity

/**
 * The Pro upgrade that LauncherStateFactory binds as [ActionRunner], under the names its implementation
 * (ProPurchasePresenter2) gives the members: each ActionRunner call is the presenter's member of the same
 * parameters and result (the manage-subscriptions page, the subscription options sheet, the purchase screen,
 * the purchase button, the free-trial label, the special offer and its product ids, the Pro feature alert,
 * the product preparation before a purchase).
 */
interface PurchaseButtonProvider : ActionRunner, PurchaseFlow, ViewActionListener {
    fun openManageSubscriptions(view: View?)
    suspend fun showSubscriptionOptions(activity: LauncherBaseActivity)
    fun openProActivity(view: View?, source: ProSource)
    fun restorePurchases()
    fun buildPurchaseButton(useProTitle: Boolean, source: ProSource): ActionRunner.PurchaseButtonData
    fun toggleProDialogShown()
    fun getFreeTrialLabel(days: Int, grid: Boolean): String?
    fun getActiveOffer(): Deadline?
    fun getTitle(): String
    fun getProductIds(): Set<String>
    fun isProDialogShown(): Boolean
    suspend fun prepareProduct(productId: String)
    fun showProFeatureDiscovered()

    override fun attachView(view: View) = openManageSubscriptions(view)

    override suspend fun bindButton(activity: LauncherBaseActivity) = showSubscriptionOptions(activity)

    override fun bindView(view: View?, source: ProSource) = openProActivity(view, source)

    override fun clear() = restorePurchases()

    override fun createButtonData(enabled: Boolean, source: ProSource) = buildPurchaseButton(enabled, source)

    override fun dismiss() = toggleProDialogShown()

    override fun formatCount(count: Int, flag: Boolean) = getFreeTrialLabel(count, flag)

    override fun getBinding() = getActiveOffer()

    override fun getDescription() = getTitle()

    override fun getTags() = getProductIds()

    override fun isEnabled() = isProDialogShown()

    override suspend fun resolve(key: String): Any = prepareProduct(key)

    override fun refresh() = showProFeatureDiscovered()
}
