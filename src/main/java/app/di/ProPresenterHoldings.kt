package app.di

import kotlinx.coroutines.launch

/*
 * What ProPurchasePresenter2 keeps beside its special offer (its store) and its title on the home
 * screen (the Pro promotion card), which its coroutine bodies reload and lay out.
 */

/** The special offer the presenter keeps (specialOffer): reload loads the offer that applies now again. */
class SpecialOfferStore(private val presenter: ProPurchasePresenter2) {
    fun reload() {
        presenter.scope.launch { presenter.specialOffer = presenter.specialOfferLoader.load() }
    }
}

/** The presenter's title on the home screen, the Pro promotion card titled with the special offer's text. */
class PromotionTitleView(private val presenter: ProPurchasePresenter2) {
    /** Lays the card out again: the card manager asks the presenter for it (shouldShowPromo, createCard). */
    fun initLayout() = presenter.showProPromotion()
}
