package app.di

/*
 * The pro part's names for classes that stand in the project under other names.
 */

/** A plan the purchase screen offers (BillingManager's primary and secondary option): a ProductSnapshot's offer. */
typealias PurchaseOption = PlanOffer
