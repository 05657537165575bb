package app.di

import android.view.View
import android.widget.TextView

/**
 * Shows [offer] on one of the sheet's plan buttons: its price text, and a click that starts the
 * plan's purchase (the plan price's own purchase action).
 */
internal fun PurchaseSheet.showOffer(button: TextView, offer: PlanOffer) {
    button.visibility = View.VISIBLE
    button.text = buildPriceText(offer)
    button.setOnClickListener { view -> offer.price.onPurchase(view) }
}

/** The trial is still open unless the plan's notice says it was already used. */
internal val PlanOffer?.trialUnused: Boolean
    get() = this?.price?.trialInfo !is PeriodInfo.Forever
