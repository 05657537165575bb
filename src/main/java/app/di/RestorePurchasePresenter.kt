package app.di

/**
 * The plans sheet with every plan (BillingState.ViewAllPlans, after "view plans"): monthly, yearly
 * and lifetime on the primary, secondary and tertiary buttons, each where it is on sale.
 */
class RestorePurchasePresenter(
    host: CardHost,
    state: BillingState.StateWithUserData,
    payload: PurchaseSheet.Payload,
) : PurchaseSheet(host, state, payload) {

    val offers = state.offers

    // The subscription the footnote speaks of: the monthly one, else the yearly one (as PurchaseSheet picks it)
    override fun isTrialEligible(): Boolean =
        (offers?.primaryOffer as PlanOffer? ?: offers?.secondaryOffer as PlanOffer?).trialUnused

    override fun initLayout() {
        super.initLayout()
        (offers?.primaryOffer as PlanOffer?)?.let { showOffer(primaryButton, it) }
        (offers?.secondaryOffer as PlanOffer?)?.let { showOffer(secondaryButton, it) }
        (offers?.tertiaryOffer as PlanOffer?)?.let { showOffer(tertiaryButton, it) }
    }
}
