package app.di

import common.ItemAdapter

/*
 * The purchase screen's (PurchaseProScreen's) names for things that stand in the project under
 * other names.
 */

/** The plans a screen of plans offers (its offers as BillingManager fills them), in the screen's order. */
@Suppress("UNCHECKED_CAST")
val BillingState.StateWithUserData.purchaseData: Triple<PlanOffer?, PlanOffer?, PlanOffer?>?
    get() = (offers as ProductSnapshot<PlanOffer?>?)?.let {
        Triple(it.primaryOffer, it.secondaryOffer, it.tertiaryOffer)
    }

/** The code a price's regional discount is looked up by: its currency code (CountryDiscounts' key). */
val PlanPrice.countryCode: String
    get() = currency

/** The regional discounts, by currency code. */
object RegionalPricing {
    val discounts: Map<String, CountryDiscounts.CountryDiscount>
        get() = CountryDiscounts.discountsByCountry
}

/** A regional discount's fraction of the price (the smaller of its two price points'). */
val CountryDiscounts.CountryDiscount.amount: Double
    get() = minLocalizationDiscount

/** The tiles an adapter shows (the purchase screen sets them all, or one in place of the same one). */
val <T : ItemAdapter.Item> ItemAdapter<T>.itemStore: ItemAdapter<T>
    get() = this

/** Puts [item] in place of the tile it is the same as, or adds it. */
fun <T : ItemAdapter.Item> ItemAdapter<T>.setItem(item: T) = updateItem(item)

/**
 * A few characters drawn as an icon (the purchase screen's flag of the regional price): [text] in
 * [barColorPair]'s first colour on a plate of its second, in [fontProvider]'s bold font (the default
 * font without one).
 */
fun CountDrawable(text: String, barColorPair: Pair<Int, Int>, fontProvider: ClockSource2?) =
    CountDrawable(text, barColorPair, fontProvider?.fontSet?.getTypeface(true, false))

/**
 * The theme of the screens drawn over the wallpaper (PurchaseProActivity, BatchedNotificationsActivity):
 * the home screen's theme, with the wallpaper's colours.
 */
fun PageLoader.themeResId(): Int = getBaseHomeThemeRes()
