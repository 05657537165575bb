/*
 * Turns purchase data into PlanPrice values and pairs them into offers. fromPriceEntry maps a
 * backend PriceEntry plus an optional free-trial offer and a license type. fromPurchaseData maps
 * billing-library ProductDetails, handling one-time "inapp" products and "subs" subscriptions, and
 * converts micro-unit prices to decimals. combinePrices reads plans from one map keyed by id and
 * pairs each external plan with the plan at the same position in the replacing snapshot.
 */
package app.di;

import dralalio.launcher.backend.model.common.purchasing.FreeTrialOffer;
import dralalio.launcher.backend.model.common.purchasing.PriceEntry;
import dralalio.launcher.backend.model.common.purchasing.ProLicenseType;
import dralalio.launcher.util.SwitchCaseException;

import com.android.billingclient.api.ProductDetails;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;

import dralalio.launcher.util.PeriodParser;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PurchaseMapperKt {

    public static PlanPrice fromPriceEntry(PriceEntry priceEntry, FreeTrialOffer freeTrialOffer, ProLicenseType licenseType, Function1<? super ProLicenseType, Unit> purchaseFlow) {
        PeriodInfo info;
        // Trial notice: none without a trial offer; a day count when eligible is true or null,
        // because areEqual with false only matches an explicit false; Forever when eligible is
        // false.
        if (freeTrialOffer == null) {
            info = PeriodInfo.NoNotice.instance;
        } else if (!Intrinsics.areEqual(freeTrialOffer.eligible, false)) {
            info = new PeriodInfo.Days(freeTrialOffer.claim.days);
        } else {
            info = PeriodInfo.Forever.instance;
        }

        ProLicensePeriod proPeriod;
        // Only ordinals 0 and 1 map to a period, lifetime and yearly respectively; any other
        // license type throws.
        switch (licenseType.ordinal()) {
            case 0:
                proPeriod = ProLicensePeriod.LIFETIME;
                break;
            case 1:
                proPeriod = ProLicensePeriod.YEARLY;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        // Product id, amount and currency code come straight from the entry, and the action wraps
        // the flow callback together with the license type.
        return new PlanPrice(proPeriod, priceEntry.productId,
                priceEntry.amount, priceEntry.currency.getCurrencyCode(), info, new PurchaseAction(purchaseFlow, licenseType));
    }

    public static PlanPrice fromPurchaseData(ProductDetails purchaseData,
                                             Set<String> activeFreeTrials,
                                             PurchaseDialogFunction purchaseFlow) {
        String productType = purchaseData.getProductType();
        // lifetime sku
        if (Intrinsics.areEqual(productType, "inapp")) {
            ProductDetails.OneTimePurchaseOfferDetails oneTimeProduct = purchaseData.getOneTimePurchaseOfferDetails();
            if (oneTimeProduct == null) {
                throw new IllegalStateException("Required value was null.");
            }
            // Micros become a decimal by moving the point six places, e.g. 4990000 becomes
            // 4.990000; lifetime products carry no trial notice.
            return new PlanPrice(
                    ProLicensePeriod.LIFETIME,
                    purchaseData.getProductId(),
                    new BigDecimal(oneTimeProduct.getPriceAmountMicros()).scaleByPowerOfTen(-6),
                    oneTimeProduct.getPriceCurrencyCode(),
                    PeriodInfo.NoNotice.instance,
                    new LifetimePurchaseAction(purchaseFlow, purchaseData)
            );
        }
        // subscription sku
        if (!Intrinsics.areEqual(productType, "subs")) {
            // Any product type other than inapp or subs is rejected with the type in the
            // exception.
            throw new SwitchCaseException(productType);
        }
        // The offer is chosen by pickCheapestOffer, which is also given the set of active free
        // trials; a null choice fails.
        ProductDetails.SubscriptionOfferDetails item = BillingUtilsKt.pickCheapestOffer(purchaseData, activeFreeTrials);
        if (item == null) {
            throw new IllegalStateException("Required value was null.");
        }
        List<ProductDetails.PricingPhase> pricingPhases = item.getPricingPhases().getPricingPhaseList();

        if (pricingPhases.isEmpty()) {
            throw new IllegalStateException("No prices provided");
        }

        ProductDetails.PricingPhase recurringData = null;

        // last phase whose recurrence mode is not 2
        ListIterator<ProductDetails.PricingPhase> iterator = pricingPhases.listIterator(pricingPhases.size());
        while (iterator.hasPrevious()) {
            ProductDetails.PricingPhase pricingPhase = iterator.previous();
            if (pricingPhase.getRecurrenceMode() != 2) {
                recurringData = pricingPhase;
                break;
            }
        }

        if (recurringData == null) {
            throw new IllegalStateException("No recurring pricing phase found");
        }

        // The chosen phase's billing period string is parsed for the period and also passed as the
        // second constructor argument, while the notice comes from the whole offer through
        // toPeriodInfo.
        return new PlanPrice(PeriodParser.parse(recurringData.getBillingPeriod()), recurringData.getBillingPeriod(),
                new BigDecimal(recurringData.getPriceAmountMicros()).scaleByPowerOfTen(-6),
                recurringData.getPriceCurrencyCode(), BillingUtilsKt.toPeriodInfo(item),
                new SubscriptionPurchaseAction(purchaseFlow, purchaseData, item));
    }

    /**
     * Each of the three ids in externalPriceData selects a plan; when it is absent from the map
     * that offer is null, otherwise it is paired with the plan found under the matching id in
     * replacingPriceData, which may itself be null.
     */
    public static ProductSnapshot<PlanOffer> combinePrices(LinkedHashMap<String, PlanPrice> ownedPlans, ProductSnapshot externalPriceData, ProductSnapshot replacingPriceData) {
        PlanPrice externalYearlyCheapest = ownedPlans.get(externalPriceData.primaryOffer);
        PlanPrice externalYearlyReplacing = ownedPlans.get(externalPriceData.secondaryOffer);
        PlanPrice externalLifetime = ownedPlans.get(externalPriceData.tertiaryOffer);

        PlanOffer yearly = externalYearlyCheapest == null ? null : new PlanOffer(
                externalYearlyCheapest,
                ownedPlans.get(replacingPriceData.primaryOffer)
        );
        PlanOffer yearlyReplacing = externalYearlyReplacing == null ? null : new PlanOffer(
                externalYearlyReplacing,
                ownedPlans.get(replacingPriceData.secondaryOffer)
        );
        PlanOffer lifetime = externalLifetime == null ? null : new PlanOffer(
                externalLifetime,
                ownedPlans.get(replacingPriceData.tertiaryOffer)
        );

        return new ProductSnapshot<>(yearly, yearlyReplacing, lifetime);
    }
}
