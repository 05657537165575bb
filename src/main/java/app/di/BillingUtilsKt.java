package app.di;

import dralalio.launcher.util.PeriodParser;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Static helpers for billing data: filtering offers by restriction tag, reading product ids and
 * estimating offer cost.
 */
public final class BillingUtilsKt {
    // An item is rejected if it carries a "restriction-" tag that is not in the allowed set
    public static final boolean isAllowed(PurchaseData.PurchaseItem purchaseItem, Set<String> allowedRestrictions) {
        // An empty restrictions list always passes.
        List<String> list = purchaseItem.restrictions;
        boolean allowed = true;
        if (!list.isEmpty()) {
            Iterator<String> it = list.iterator();
            while (it.hasNext()) {
                String next = it.next();
                // Tags without the "restriction-" prefix never block an item, whatever the allowed
                // set holds.
                if (StringUtils2.startsWith(next, "restriction-", false) && !allowedRestrictions.contains(next)) {
                    allowed = false;
                    break;
                }
            }
        }
        return allowed;
    }

    /**
     * Turns an ISO-8601 style period such as "P1W2D" into days (9.0), with months and years as
     * fractional averages. Throws PeriodParsingException if the text does not match or has no date
     * part.
     */
    public static final double periodToDays(PurchaseData.PricingPhase pricingPhase) {
        Pattern pattern = PeriodParser.PATTERN;
        String period = pricingPhase.billingPeriod;
        Matcher matcher = pattern.matcher(period);
        if (matcher.matches()) {
            int negate = 1;
            
            int start = matcher.start(1);
            int end = matcher.end(1);
            // A single '-' in group 1 negates every part, so "-P2D" gives -2 days.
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
            // A match with no year, month, week or day group (for example a bare "P") is rejected
            // like a non-match.
            if (start2 >= 0 || start3 >= 0 || start4 >= 0 || start5 >= 0) {
                try {
                    int years = PeriodParser.parseNumber(start2, end2, negate, period);
                    int months = PeriodParser.parseNumber(start3, end3, negate, period);
                    int weeks = PeriodParser.parseNumber(start4, end4, negate, period);
                    int days = PeriodParser.parseNumber(start5, end5, negate, period);
                    // Overflow-checked weeks * 7 + days
                    long weekDays = (long) weeks * 7;
                    // Narrowing to int and comparing detects weeks * 7 exceeding the int range.
                    long narrowedWeekDays = (int) weekDays;
                    if (weekDays != narrowedWeekDays) {
                        throw new ArithmeticException();
                    }
                    long totalDaysLong = days + narrowedWeekDays;
                    int totalDays = (int) totalDaysLong;
                    // The same check for the sum with days, so the whole-day total always fits an
                    // int.
                    if (totalDaysLong != totalDays) {
                        throw new ArithmeticException();
                    }
                    // Approximation: a month is 30.4167 days, a year 365.25 days
                    return months * 30.4167d + years * 365.25d + totalDays;
                } catch (NumberFormatException e) {
                    // Number overflow inside a part is reported as the same parsing exception,
                    // with the cause kept.
                    throw new PeriodParser.PeriodParsingException(period, e);
                }
            }
        }
        throw new PeriodParser.PeriodParsingException(period, null);
    }

    /**
     * Returns the allowed item with the lowest estimated cost over 730 days. Null when no item is
     * allowed; with one allowed item it is returned without parsing any period.
     */
    public static final PurchaseData.PurchaseItem pickCheapestOffer(PurchaseData purchaseData, Set<String> allowedRestrictions) {
        Iterable items = purchaseData.items;
        Object cheapest = null;
        List candidates;
        if (items != null) {
            candidates = new ArrayList<>();
            for (Object item : items) {
                if (isAllowed((PurchaseData.PurchaseItem) item, allowedRestrictions)) {
                    candidates.add(item);
                }
            }
        } else {
            candidates = null;
        }
        if (candidates == null) {
            // A null items list is treated as empty, so callers get null and not an exception.
            candidates = EmptyItems.items;
        }
        if (candidates.size() <= 1) {
            return (PurchaseData.PurchaseItem) CollectionHelpers.firstOrNull(candidates);
        }
        Iterator it = candidates.iterator();
        if (it.hasNext()) {
            cheapest = it.next();
            if (it.hasNext()) {
                // Cost estimate over a two-year (730 day) horizon
                double cheapestCost = 0.0d;
                double remainingDays = 730.0d;
                // Phases are walked in order and each one consumes days from the 730-day budget,
                // so a phase only counts for days the earlier phases left over.
                for (PurchaseData.PricingPhase pricingPhase : (ArrayList<PurchaseData.PricingPhase>) ((PurchaseData.PurchaseItem) cheapest).pricing.phases) {
                    // Mode 2 phases last periodToDays times cycles days and count only for the
                    // part that still fits the budget. Example: "P1M" with 3 cycles covers 91.25
                    // days.
                    if (pricingPhase.recurrenceMode == 2) {
                        double phaseDays = periodToDays(pricingPhase) * pricingPhase.cycles;
                        cheapestCost += (phaseDays > remainingDays ? remainingDays : phaseDays) * pricingPhase.billingCycleCount;
                        remainingDays -= phaseDays;
                        // Once the budget goes negative it is clamped to 0, so later phases add
                        // nothing.
                        if (!(remainingDays < 0.0d)) {
                            continue;
                        }
                    } else {
                        // Any other mode runs for all remaining days, charged per day of its
                        // period. It ends the budget.
                        cheapestCost += (float) pricingPhase.billingCycleCount / periodToDays(pricingPhase) * remainingDays;
                    }
                    remainingDays = 0.0d;
                }
                while (it.hasNext()) {
                    Object candidate = it.next();
                    double cost = 0.0d;
                    double remaining = 730.0d;
                    for (PurchaseData.PricingPhase pricingPhase2 : (ArrayList<PurchaseData.PricingPhase>) ((PurchaseData.PurchaseItem) candidate).pricing.phases) {
                        if (pricingPhase2.recurrenceMode == 2) {
                            double phaseDays = periodToDays(pricingPhase2) * pricingPhase2.cycles;
                            // Must match the estimate for the first item above, or items would be
                            // ranked on different terms.
                            cost = (phaseDays > remaining ? remaining : phaseDays) * pricingPhase2.billingCycleCount + cost;
                            remaining -= phaseDays;
                            if (remaining < 0.0d) {
                                remaining = 0.0d;
                            }
                        } else {
                            cost = (float) pricingPhase2.billingCycleCount / periodToDays(pricingPhase2) * remaining + cost;
                            remaining = 0.0d;
                        }
                    }
                    // Only a strictly lower cost replaces the current pick, so on a tie the
                    // earlier item wins.
                    if (Double.compare(cheapestCost, cost) > 0) {
                        cheapestCost = cost;
                        cheapest = candidate;
                    }
                }
            }
            return (PurchaseData.PurchaseItem) cheapest;
        }
        return null;
    }

    /**
     * "productIds" takes precedence over "productId". Returns null when neither key is present or
     * the array is empty.
     */
    public static final String firstProductId(PurchaseHistoryRecord purchaseHistoryRecord) {
        ArrayList arrayList = new ArrayList();
        JSONObject jSONObject = purchaseHistoryRecord.Ic9SKftOEYf0WTmJSNbv;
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
        return (String) CollectionHelpers.firstItemOrNull(arrayList);
    }

    /**
     * Same lookup as the history-record overload, applied to a purchase.
     */
    public static final String firstProductId(Purchase purchase) {
        ArrayList arrayList = new ArrayList();
        JSONObject jSONObject = purchase.Ic9SKftOEYf0WTmJSNbv;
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
        return (String) CollectionHelpers.firstItemOrNull(arrayList);
    }

    public static final String billingErrorMessage(BillingError billingError) {
        return "Billing code " + billingError.code + ": " + billingError.message;
    }

    /**
     * Requires a "subs" type, else throws IllegalArgumentException. Uses an empty allowed set, so
     * any item with a "restriction-" tag is dropped.
     */
    public static final List<PurchaseData.PurchaseItem> filterSubscriptions(PurchaseData purchaseData) {
        List<PurchaseData.PurchaseItem> list;
        Set emptySet = EmptyStringSet.INSTANCE;
        if (!ObjectsUtils.isSubscriptionType(purchaseData.type, "subs")) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        Iterable list2 = purchaseData.items;
        if (list2 != null) {
            ArrayList arrayList = new ArrayList<>();
            for (Object obj : list2) {
                if (isAllowed((PurchaseData.PurchaseItem) obj, emptySet)) {
                    arrayList.add(obj);
                }
            }
            list = arrayList;
        } else {
            list = null;
        }
        return list == null ? EmptyItems.items : list;
    }

    /**
     * Items whose first phase has a nonzero billingCycleCount, or that have no phases, are
     * reported as Forever.
     */
    public static final PeriodInfo toPeriodInfo(PurchaseData.PurchaseItem purchaseItem) {
        PurchaseData.PricingPhase firstOrNull = (PurchaseData.PricingPhase) CollectionHelpers.firstOrNull(purchaseItem.pricing.phases);
        if (firstOrNull == null || firstOrNull.billingCycleCount != 0) {
            return PeriodInfo.Forever.INSTANCE;
        }
        // Fractional days are truncated, so "P1M" becomes 30.
        return new PeriodInfo.Days((int) periodToDays(firstOrNull));
    }
}
