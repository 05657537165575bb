/*
 * Chooses at most one time-limited purchase offer to show, as a Deadline or null. currentOffer
 * checks eligibility and product availability, then tries the seasonal offer, the welcome offer
 * and the price-increase offer in that order, returning the first that is not null. Each builder
 * reads bounds and switches from settingsStore and persisted flags from preferences. Product
 * prices come from productProvider, and the current plan from actionRunner.
 */
package app.di

import android.content.Context
import android.content.SharedPreferences
import dralalio.launcher.R
import dralalio.launcher.util.BrException

class PurchaseOffers(
    private val actionRunner: ActionRunner,
    private val context: Context,
    private val preferences: SharedPreferences,
    private val settingsStore: SettingsStore,
    private val appState: AppState,
    private val clock: Clock3,
    private val productProvider: ProductProvider,
) {

    suspend fun currentOffer(): Deadline? {
        if (!appState.isEligible) {
            return null
        }

        if (!productProvider.isAvailable()) {
            return null
        }

        // The clock flag gates two offers: the seasonal and welcome builders both return null when
        // it is true, so only the price-increase offer remains possible then.
        val now = System.currentTimeMillis()
        val timeValid = clock.readState().value

        val seasonalOffer = getSeasonalOffer(now, timeValid)
        if (seasonalOffer != null) {
            return seasonalOffer
        }

        if (!timeValid) {
            val welcome = getWelcomeOffer(now, timeValid)
            if (welcome != null) {
                return welcome
            }
        }

        return getPriceIncreaseOffer(now)
    }

    suspend fun getSeasonalOffer(now: Long, timeValid: Boolean): Deadline? {
        if (timeValid) {
            return null
        }

        // A missing bound defaults to 0, so a missing end date gives an end of 0 and no current
        // time fits. Example: start 1000, end 5000 and now 3000 pass; now 6000 returns null.
        val seasonalTime = TimeRange(
            settingsStore.getLong("seasonal_offer_start_date") ?: 0L,
            settingsStore.getLong("seasonal_offer_end_date") ?: 0L,
        ).takeIf { now <= it.end && it.start <= now } ?: return null
        // Only offer type 0 is built here; a missing type also counts as 0.
        if ((settingsStore.getLong("seasonal_offer_type") ?: 0L) != 0L) {
            return null
        }

        val planName = actionRunner.currentState().value
        val title = R.string.purchase_special_offer
        // A BrException or a missing entry for the plan both give null, which ends with no offer.
        val productData = try {
            productProvider.fetchProducts(setOf(planName))[planName]
        } catch (e: BrException) {
            null
        } ?: return null

        // The same product data is priced twice, once plain and once with the seasonal
        // restriction, so their eligibility counts can be compared.
        val normalPlan = fromPurchaseData(
            productData = productData,
            restrictions = emptySet(),
            plan = null,
        )
        val originalPlan = fromPurchaseData(
            productData = productData,
            restrictions = setOf("restriction-seasonal"),
            plan = null,
        )

        val normalCount = normalPlan.eligibility.count
        val originalCount = originalPlan.eligibility.count
        // Example: a plain count of 0 and a seasonal count of 3 pass, and the heading comes from
        // formatCount(3); equal counts yield no offer.
        if (originalCount > 0 && originalCount > normalCount) {
            val heading = actionRunner.formatCount(originalCount, isPlural = true)
            val message = if (heading != null) {
                context.formatConcatenation(
                    R.string.concatenation_dot,
                    title,
                    secondText = heading,
                )
            } else {
                context.getString(title)
            }

            return Deadline(
                context = context,
                endTime = seasonalTime.end,
                message = message,
                restrictions = setOf("restriction-seasonal"),
            )
        }

        return null
    }

    private fun getWelcomeOffer(now: Long, timeValid: Boolean): Deadline? {
        if (timeValid) {
            return null
        }

        // Once this flag is stored, the welcome offer is skipped for good.
        if (preferences.getBoolean("dralalio.launcher.key.WELCOME_OFFER_OVER", false)) {
            return null
        }

        if (settingsStore.getBoolean("welcome_offer_enabled") != true) {
            return null
        }

        // Example: a first start of 1,000,000 and the default span give an end time of 87,400,000.
        // If no start was stored, the window runs from 0 to the span.
        val firstStartTime = preferences.getLong("dralalio.launcher.key.FIRST_START_TIME", 0L)
        // Defaults to one day when no span is configured
        val span = settingsStore.getLong("welcome_offer_time_span") ?: 86400000L
        val endTime = firstStartTime + span

        // Once the offer window has passed, remember it so the offer is never shown again
        val offerTime = TimeRange(firstStartTime, endTime).takeIf { now <= it.end && it.start <= now }
            ?: run {
                // This also runs when now falls before the start, so that case also marks the
                // offer as over.
                preferences.saveBoolean("dralalio.launcher.key.WELCOME_OFFER_OVER", true)
                null
            } ?: return null

        return Deadline(
            context = context,
            endTime = offerTime.end,
            title = R.string.purchase_pro_welcome_offer_message,
            restrictions = setOf("restriction-new-user"),
        )
    }

    suspend fun getPriceIncreaseOffer(now: Long): Deadline? {
        // If no deadline is configured, there is no offer. A deadline equal to now still passes.
        val limit = settingsStore.getLong("upcoming_product_ids_deadline_ms") ?: return null
        if (limit < now) {
            return null
        }

        val snapshot = actionRunner.currentSnapshot()
        val productNames = snapshot.products.toMutableList()
        if (productNames.isEmpty()) {
            return null
        }

        // Products that already appear in the current state's ids are dropped, so only the
        // remaining products are fetched and compared.
        productNames.removeAll(actionRunner.currentState().ids)

        val productData = try {
            productProvider.fetchProducts(productNames)
        } catch (e: BrException) {
            return null
        }

        if (productData.isEmpty()) {
            return null
        }

        val plans = LinkedHashMap<String, PlanPrice>(productData.size)
        for ((name, data) in productData) {
            plans[name] = fromPurchaseData(
                productData = data,
                restrictions = emptySet(),
                plan = null,
            )
        }

        val activeState = actionRunner.currentState()
        // The offer applies when any combined item has an original price whose amount is above its
        // current price.
        val willIncrease = combinePrices(
            plans = plans,
            activeState = activeState,
            productState = snapshot,
        ).items.toMutableList().any { price ->
            price.originalPrice != null && price.price.amount < price.originalPrice.amount
        }
        if (!willIncrease) {
            return null
        }

        // The offer ends at the configured deadline rather than at a computed time.
        return Deadline(
            context = context,
            endTime = limit,
            title = R.string.purchase_price_increase_title,
            notice = R.string.purchase_price_increase_notice,
            restrictions = emptySet(),
        )
    }

    companion object
}
