/*
 * Helpers around Google Play Billing product and purchase objects. isAllowed filters subscription
 * offers by their "restriction-" tags. pickCheapestOffer and filterSubscriptions both run offers
 * through isAllowed: the first with an allowed set from the caller, the second with an empty set.
 * periodToDays turns an ISO-8601 billing period into an approximate day count. pickCheapestOffer
 * uses it to price phases over two years, and toPeriodInfo uses it to size a free first phase.
 * firstProductId reads product ids out of a purchase's raw JSON, and billingErrorMessage formats a
 * BillingResult as text.
 */
package app.di;

import dralalio.launcher.util.PeriodParser;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class BillingUtilsKt {
    // An item is rejected if it carries a "restriction-" tag that is not in the allowed set
    public static final boolean isAllowed(ProductDetails.SubscriptionOfferDetails purchaseItem, Set<String> allowedRestrictions) {
        List<String> list = purchaseItem.getOfferTags();
        boolean allowed = true;
        if (!list.isEmpty()) {
            Iterator<String> it = list.iterator();
            while (it.hasNext()) {
                String next = it.next();
                if (StringsKt.startsWith(next, "restriction-", false) && !allowedRestrictions.contains(next)) {
                    allowed = false;
                    break;
                }
            }
        }
        return allowed;
    }

    /**
     * Matches the phase's billing period against PeriodParser.PATTERN and reads groups 2 to 5 as
     * years, months, weeks and days. Example: "P1Y2M" gives 365.25 + 2 × 30.4167 = 426.0834, and
     * "P1W" gives 7.0. A period that does not match, or that matches with none of groups 2 to 5
     * present, throws PeriodParsingException.
     */
    public static final double periodToDays(ProductDetails.PricingPhase pricingPhase) {
        Pattern pattern = PeriodParser.PATTERN;
        String period = pricingPhase.getBillingPeriod();
        Matcher matcher = pattern.matcher(period);
        if (matcher.matches()) {
            int negate = 1;
            
            // Matcher.start returns -1 for a group that did not take part. So only a one-character
            // group 1 equal to '-' sets the sign flag handed to every parseNumber call.
            int start = matcher.start(1);
            int end = matcher.end(1);
            if (start >= 0 && end == start + 1 && period.charAt(start) == '-') {
                negate = -1;
            }
            
            int start2 = matcher.start(2);
            int end2 = matcher.end(2);
            int start3 = matcher.start(3);
            int end3 = matcher.end(3);
            int start4 = matcher.start(4);
            int end4 = matcher.end(4);
            int start5 = matcher.start(5);
            int end5 = matcher.end(5);
            if (start2 >= 0 || start3 >= 0 || start4 >= 0 || start5 >= 0) {
                try {
                    // A NumberFormatException from any component is rewrapped with the period
                    // text. The ArithmeticException thrown on int overflow is not caught here and
                    // reaches the caller.
                    int years = PeriodParser.parseNumber(start2, end2, negate, period);
                    int months = PeriodParser.parseNumber(start3, end3, negate, period);
                    int weeks = PeriodParser.parseNumber(start4, end4, negate, period);
                    int days = PeriodParser.parseNumber(start5, end5, negate, period);
                    // Overflow-checked weeks * 7 + days
                    long weekDays = (long) weeks * 7;
                    // Narrowing to int and comparing detects a weeks value whose day count leaves
                    // the int range; the sum with days is checked the same way.
                    long narrowedWeekDays = (int) weekDays;
                    if (weekDays != narrowedWeekDays) {
                        throw new ArithmeticException();
                    }
                    long totalDaysLong = days + narrowedWeekDays;
                    int totalDays = (int) totalDaysLong;
                    if (totalDaysLong != totalDays) {
                        throw new ArithmeticException();
                    }
                    // Approximation: a month is 30.4167 days, a year 365.25 days
                    return months * 30.4167d + years * 365.25d + totalDays;
                } catch (NumberFormatException e) {
                    throw new PeriodParser.PeriodParsingException(period, e);
                }
            }
        }
        throw new PeriodParser.PeriodParsingException(period, null);
    }

    /**
     * Keeps the offers isAllowed accepts and returns the only one, or null, when at most one
     * remains. Otherwise it estimates each candidate's cost over 730 days and returns the lowest.
     * Only a strictly lower estimate replaces the current pick, so on a tie the earlier offer in
     * the list wins.
     */
    public static final ProductDetails.SubscriptionOfferDetails pickCheapestOffer(ProductDetails purchaseData, Set<String> allowedRestrictions) {
        Iterable items = purchaseData.getSubscriptionOfferDetails();
        Object cheapest = null;
        List candidates;
        if (items != null) {
            candidates = new ArrayList<>();
            for (Object item : items) {
                if (isAllowed((ProductDetails.SubscriptionOfferDetails) item, allowedRestrictions)) {
                    candidates.add(item);
                }
            }
        } else {
            candidates = null;
        }
        if (candidates == null) {
            candidates = CollectionsKt.emptyList();
        }
        if (candidates.size() <= 1) {
            return (ProductDetails.SubscriptionOfferDetails) CollectionsKt.firstOrNull(candidates);
        }
        Iterator it = candidates.iterator();
        if (it.hasNext()) {
            cheapest = it.next();
            if (it.hasNext()) {
                // Cost estimate over a two-year (730 day) horizon
                double cheapestCost = 0.0d;
                double remainingDays = 730.0d;
                // Recurrence mode 2 is FINITE_RECURRING: such a phase spans period days × cycle
                // count, and its price micros are multiplied by the days it covers within the
                // horizon still left. Any other mode adds price / period days × all remaining days
                // and uses up the horizon, so later phases add nothing. Example: a free P1W trial
                // followed by P1M at 9,990,000 micros costs 0 + 9,990,000 / 30.4167 × 723, about
                // 237.5 million.
                for (ProductDetails.PricingPhase pricingPhase : ((ProductDetails.SubscriptionOfferDetails) cheapest).getPricingPhases().getPricingPhaseList()) {
                    if (pricingPhase.getRecurrenceMode() == 2) {
                        double phaseDays = periodToDays(pricingPhase) * pricingPhase.getBillingCycleCount();
                        cheapestCost += (phaseDays > remainingDays ? remainingDays : phaseDays) * pricingPhase.getPriceAmountMicros();
                        remainingDays -= phaseDays;
                        if (!(remainingDays < 0.0d)) {
                            continue;
                        }
                    } else {
                        cheapestCost += (float) pricingPhase.getPriceAmountMicros() / periodToDays(pricingPhase) * remainingDays;
                    }
                    remainingDays = 0.0d;
                }
                // Each further candidate is priced by the same rules, starting again from a full
                // 730 days, and compared with the best estimate so far.
                while (it.hasNext()) {
                    Object candidate = it.next();
                    double cost = 0.0d;
                    double remaining = 730.0d;
                    for (ProductDetails.PricingPhase pricingPhase2 : ((ProductDetails.SubscriptionOfferDetails) candidate).getPricingPhases().getPricingPhaseList()) {
                        if (pricingPhase2.getRecurrenceMode() == 2) {
                            double phaseDays = periodToDays(pricingPhase2) * pricingPhase2.getBillingCycleCount();
                            cost = (phaseDays > remaining ? remaining : phaseDays) * pricingPhase2.getPriceAmountMicros() + cost;
                            remaining -= phaseDays;
                            if (remaining < 0.0d) {
                                remaining = 0.0d;
                            }
                        } else {
                            cost = (float) pricingPhase2.getPriceAmountMicros() / periodToDays(pricingPhase2) * remaining + cost;
                            remaining = 0.0d;
                        }
                    }
                    if (Double.compare(cheapestCost, cost) > 0) {
                        cheapestCost = cost;
                        cheapest = candidate;
                    }
                }
            }
            return (ProductDetails.SubscriptionOfferDetails) cheapest;
        }
        return null;
    }

    /**
     * Parses getOriginalJson and prefers a "productIds" array over a single "productId" field,
     * returning the first id found. It returns null when neither key is present or the array is
     * empty, and throws JSONException if the text is not a JSON object.
     */
    public static final String firstProductId(PurchaseHistoryRecord purchaseHistoryRecord) throws JSONException {
        ArrayList arrayList = new ArrayList();
        JSONObject jSONObject = new JSONObject(purchaseHistoryRecord.getOriginalJson());
        if (jSONObject.has("productIds")) {
            JSONArray optJSONArray = jSONObject.optJSONArray("productIds");
            if (optJSONArray != null) {
                for (int i = 0; i < optJSONArray.length(); i++) {
                    arrayList.add(optJSONArray.optString(i));
                }
            }
        } else if (jSONObject.has("productId")) {
            String optString = jSONObject.optString("productId");
            
            arrayList.add(optString);
        }
        return (String) CollectionsKt.firstOrNull(arrayList);
    }

    /**
     * Same lookup as the PurchaseHistoryRecord overload, applied to a Purchase's raw JSON.
     */
    public static final String firstProductId(Purchase purchase) throws JSONException {
        ArrayList arrayList = new ArrayList();
        JSONObject jSONObject = new JSONObject(purchase.getOriginalJson());
        if (jSONObject.has("productIds")) {
            JSONArray optJSONArray = jSONObject.optJSONArray("productIds");
            if (optJSONArray != null) {
                for (int i = 0; i < optJSONArray.length(); i++) {
                    arrayList.add(optJSONArray.optString(i));
                }
            }
        } else if (jSONObject.has("productId")) {
            String optString = jSONObject.optString("productId");
            
            arrayList.add(optString);
        }
        return (String) CollectionsKt.firstOrNull(arrayList);
    }

    /**
     * Example: response code 3 with debug message "x" yields "Billing code 3: x".
     */
    public static final String billingErrorMessage(BillingResult billingError) {
        return "Billing code " + billingError.getResponseCode() + ": " + billingError.getDebugMessage();
    }

    /**
     * Requires a product whose type is "subs" and throws IllegalArgumentException otherwise. The
     * empty allowed set means any offer carrying a "restriction-" tag is dropped. A null offer
     * list yields an empty list.
     */
    public static final List<ProductDetails.SubscriptionOfferDetails> filterSubscriptions(ProductDetails purchaseData) {
        List<ProductDetails.SubscriptionOfferDetails> list;
        Set emptySet = SetsKt.emptySet();
        if (!Intrinsics.areEqual(purchaseData.getProductType(), "subs")) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        Iterable list2 = purchaseData.getSubscriptionOfferDetails();
        if (list2 != null) {
            ArrayList arrayList = new ArrayList<>();
            for (Object obj : list2) {
                if (isAllowed((ProductDetails.SubscriptionOfferDetails) obj, emptySet)) {
                    arrayList.add(obj);
                }
            }
            list = arrayList;
        } else {
            list = null;
        }
        return list == null ? CollectionsKt.emptyList() : list;
    }

    /**
     * Looks only at the first pricing phase. When it exists and costs 0 micros, the result is its
     * length in whole days, truncated: a free P1M gives 30 from 30.4167. A paid first phase or an
     * empty phase list gives Forever.
     */
    public static final PeriodInfo toPeriodInfo(ProductDetails.SubscriptionOfferDetails purchaseItem) {
        ProductDetails.PricingPhase firstOrNull = (ProductDetails.PricingPhase) CollectionsKt.firstOrNull(purchaseItem.getPricingPhases().getPricingPhaseList());
        if (firstOrNull == null || firstOrNull.getPriceAmountMicros() != 0) {
            return PeriodInfo.Forever.INSTANCE;
        }
        return new PeriodInfo.Days((int) periodToDays(firstOrNull));
    }
}
