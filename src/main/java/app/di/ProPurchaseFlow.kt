package app.di

/**
 * The plans sheet when only the yearly subscription is on sale (BillingState.ViewSubOnlyYearly):
 * the yearly plan (the offers' secondary one: monthly, yearly, lifetime) on the secondary button.
 */
class ProPurchaseFlow(
    host: CardHost,
    state: BillingState.StateWithUserData,
    payload: PurchaseSheet.Payload,
) : PurchaseSheet(host, state, payload) {

    val yearlyOffer = state.offers?.secondaryOffer as PlanOffer?

    override fun isTrialEligible(): Boolean = yearlyOffer.trialUnused

    override fun initLayout() {
        super.initLayout()
        yearlyOffer?.let { showOffer(secondaryButton, it) }
    }
}
