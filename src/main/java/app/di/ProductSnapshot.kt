package app.di

/**
 * One value for each of the three Pro products the purchase screen offers, in the screen's
 * order (the primary, secondary and tertiary offer), e.g. their product ids, titles or prices.
 */
data class ProductSnapshot<T>(
    @JvmField val primaryOffer: T,
    @JvmField val secondaryOffer: T,
    @JvmField val tertiaryOffer: T,
)
