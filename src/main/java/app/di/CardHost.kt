package app.di

import android.content.res.Resources
import android.view.ViewGroup
import dralalio.launcher.R
import dralalio.launcher.ui.LauncherBaseActivity

/**
 * The purchase screen as its panels and sheets (AnimatedPanel) see it: the activity they are shown
 * in, the purchase state machine they drive (BillingManager), the root view, the plan on sale, and
 * the height the current panel takes at the bottom.
 */
interface CardHost {
    fun getPurchaseManager(): BillingManager?

    fun getRootView(): ViewGroup?

    fun getPlanType(): PlanType

    fun getResources(): Resources

    /** The activity the panels are shown in. */
    fun activity(): LauncherBaseActivity

    /** The purchase state machine; the screen has one as long as it shows panels. */
    fun dispatcher(): BillingManager = getPurchaseManager()!!

    /** The purchase state machine, as the unlocked screen's buttons name it (ProPurchaseClickListener). */
    fun getController(): BillingManager = dispatcher()

    /** The shown panel measured [height] pixels: the screen keeps its content clear of it. */
    fun onPanelHeightChanged(height: Int) = onConfigure(height)

    /** The activity's name for it: the screen's bottom padding follows the panel's height. */
    fun onConfigure(orientation: Int)
}

/** The purchase screen's root (purchase_activity_base's root_view), which its panels are added to. */
fun LauncherBaseActivity.panelContainer(): ViewGroup = findViewById(R.id.root_view)
