package app.di

/**
 * A plan on the purchase sheet (PurchaseMapperKt.combinePrices): the price the user pays now and the
 * price it is measured against (the plan it replaces, or a shorter plan), shown struck through or as
 * a saving when it is higher; null when there is none.
 */
class PlanOffer(
    @JvmField val price: PlanPrice,
    @JvmField val originalPrice: PlanPrice?,
)
