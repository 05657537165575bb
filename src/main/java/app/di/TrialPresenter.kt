package app.di

/**
 * The plans sheet of the monthly subscription (BillingState.ViewSubOnlyMonthly): the monthly plan
 * (the offers' primary one) on the primary button and, when the lifetime purchase is on sale beside
 * it (ViewMonthlySubAndIap), the lifetime plan on the tertiary button.
 */
class TrialPresenter(
    host: CardHost,
    state: BillingState.StateWithUserData,
    payload: PurchaseSheet.Payload,
) : PurchaseSheet(host, state, payload) {

    val monthlyOffer = state.offers?.primaryOffer as PlanOffer?
    val lifetimeOffer =
        if (state is BillingState.ViewMonthlySubAndIap) state.offers?.tertiaryOffer as PlanOffer? else null

    /** Loads the screen's plans again (ReloadClickListener: the sheet shows no monthly plan to buy). */
    @JvmField
    val loader = PlansLoader(dispatcher)

    override fun isTrialEligible(): Boolean = monthlyOffer.trialUnused

    override fun initLayout() {
        super.initLayout()
        monthlyOffer?.let { showOffer(primaryButton, it) }
        lifetimeOffer?.let { showOffer(tertiaryButton, it) }
        if (monthlyOffer == null) primaryButton.setOnClickListener(ReloadClickListener(this))
    }
}
