package app.di

import com.android.billingclient.api.ProductDetails
import dralalio.launcher.ui.LauncherBaseActivity

/**
 * The calls of the purchase screens' lambdas under the names they give them:
 * SuspendInvokeLambda's createContent is the Pro upgrade's one suspend call with the screen's
 * activity, ActionRunner.bindButton (the subscription options the unlocked card's owner manages);
 * SuspendCallLambda's verifyPurchase is BillingManager's purchase of the product with its offer token.
 */
suspend fun ActionRunner.createContent(activity: LauncherBaseActivity) = bindButton(activity)

suspend fun BillingManager.verifyPurchase(purchase: ProductDetails, rawJson: String) =
    BillingManager.verifyPurchase(this, purchase, rawJson)
