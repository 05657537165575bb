/*
 * Stands in for the Play Store's billing service (com.android.vending's IInAppBillingService), which
 * Play Billing 5.1's BillingClient binds to and which can't be had here. A Binder that answers the
 * service's calls from the request; tests install it as the service of the package com.android.vending.
 * - isBillingSupported (1, 10): every API version up to 17, for "inapp" and "subs".
 * - the product details (2, 901): one product for each id asked, of the type asked, priced by the
 *   period its id ends with (monthly, yearly, lifetime) in the currency of the default locale's
 *   country (USD for US, EUR otherwise); a subscription has one base plan renewing each period.
 * - the purchases (4, 11) and the purchase history (9): what was bought here, of the type asked;
 *   unpaid: nothing is bought unless a test adds a purchase to its list.
 * - the buy intent (3, 8): records the product asked and answers the intent of the store's purchase
 *   screen; no payment is made here.
 * - acknowledge (902): marks a purchase of this store acknowledged; an unknown token is not owned (8).
 * Any other call is unknown to it.
 */
package dralalio.launcher.stubs;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class PlayStoreBilling extends Binder {

    public static final String PACKAGE = "com.android.vending";
    public static final String BIND_ACTION = "com.android.vending.billing.InAppBillingService.BIND";
    private static final String DESCRIPTOR = "com.android.vending.billing.IInAppBillingService";
    private static final int OK = 0;
    private static final int ITEM_NOT_OWNED = 8;

    private final Context context;
    /** The products whose buy intent was asked, in order. */
    public final List<String> buyRequests = Collections.synchronizedList(new ArrayList<>());
    /** The purchases of this store, as Play's purchase JSON: none unless a test adds one (unpaid). */
    public final List<String> purchases = Collections.synchronizedList(new ArrayList<>());

    public PlayStoreBilling(Context context) {
        this.context = context;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        if (code == INTERFACE_TRANSACTION) {
            reply.writeString(DESCRIPTOR);
            return true;
        }
        data.enforceInterface(DESCRIPTOR);
        int apiVersion = data.readInt();
        String packageName = data.readString();
        switch (code) {
            case 1:
            case 10:
                reply.writeNoException();
                reply.writeInt(apiVersion <= 17 ? OK : 3);
                return true;
            case 2:
            case 901: {
                String type = data.readString();
                Bundle request = readBundle(data);
                writeBundle(reply, productDetails(type, request.getStringArrayList("ITEM_ID_LIST")));
                return true;
            }
            case 3:
            case 8: {
                String productId = data.readString();
                buyRequests.add(productId);
                Bundle answer = result(OK);
                Intent purchaseScreen = new Intent("com.android.vending.billing.PURCHASE").setPackage(PACKAGE)
                        .putExtra("productId", productId).putExtra("type", data.readString());
                answer.putParcelable("BUY_INTENT", PendingIntent.getActivity(context, buyRequests.size(), purchaseScreen,
                        PendingIntent.FLAG_IMMUTABLE));
                writeBundle(reply, answer);
                return true;
            }
            case 4:
            case 9:
            case 11:
                writeBundle(reply, purchases(data.readString()));
                return true;
            case 902: {
                String token = data.readString();
                int found = ITEM_NOT_OWNED;
                synchronized (purchases) {
                    for (int i = 0; i < purchases.size(); i++) {
                        if (purchases.get(i).contains("\"purchaseToken\":\"" + token + "\"")) {
                            purchases.set(i, purchases.get(i).replace("\"acknowledged\":false", "\"acknowledged\":true"));
                            found = OK;
                        }
                    }
                }
                writeBundle(reply, result(found));
                return true;
            }
            default:
                return false;
        }
    }

    /** Play's details of each product asked, as the library parses them. */
    private Bundle productDetails(String type, List<String> productIds) {
        Locale locale = Locale.getDefault();
        String currency = "US".equals(locale.getCountry()) ? "USD" : "EUR";
        ArrayList<String> details = new ArrayList<>();
        for (String productId : productIds == null ? Collections.<String>emptyList() : productIds) {
            String period = productId.substring(productId.lastIndexOf('.') + 1);
            long micros = period.equals("lifetime") ? 34_990_000L : period.equals("yearly") ? 12_990_000L : 2_490_000L;
            String price = "\"priceAmountMicros\":" + micros + ",\"priceCurrencyCode\":\"" + currency + "\",\"formattedPrice\":\""
                    + String.format(locale, "%s%.2f", currency.equals("USD") ? "$" : "€", micros / 1e6) + "\"";
            String name = "Pro " + period;
            String offer = type.equals("inapp")
                    ? "\"oneTimePurchaseOfferDetails\":{" + price + "}"
                    : "\"subscriptionOfferDetails\":[{\"basePlanId\":\"" + period + "\",\"offerIdToken\":\"" + productId + ":" + period
                    + "\",\"offerTags\":[],\"pricingPhases\":[{" + price + ",\"billingPeriod\":\""
                    + (period.equals("yearly") ? "P1Y" : "P1M") + "\",\"recurrenceMode\":1,\"billingCycleCount\":0}]}]";
            details.add("{\"productId\":\"" + productId + "\",\"type\":\"" + type + "\",\"title\":\"" + name + " (Launcher)\",\"name\":\""
                    + name + "\",\"description\":\"" + name + "\",\"skuDetailsToken\":\"" + productId + "\"," + offer + "}");
        }
        Bundle answer = result(OK);
        answer.putStringArrayList("DETAILS_LIST", details);
        return answer;
    }

    /** This store's purchases of [type]. */
    private Bundle purchases(String type) {
        ArrayList<String> ids = new ArrayList<>();
        ArrayList<String> data = new ArrayList<>();
        ArrayList<String> signatures = new ArrayList<>();
        synchronized (purchases) {
            for (String purchase : purchases) {
                String productId = purchase.replaceAll(".*\"productId\":\"([^\"]*)\".*", "$1");
                if (productId.contains(".iap.") == "inapp".equals(type)) {
                    ids.add(productId);
                    data.add(purchase);
                    signatures.add("");
                }
            }
        }
        Bundle answer = result(OK);
        answer.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", ids);
        answer.putStringArrayList("INAPP_PURCHASE_DATA_LIST", data);
        answer.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", signatures);
        return answer;
    }

    private static Bundle result(int responseCode) {
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", responseCode);
        bundle.putString("DEBUG_MESSAGE", "");
        return bundle;
    }

    private static Bundle readBundle(Parcel data) {
        return data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : new Bundle();
    }

    private static void writeBundle(Parcel reply, Bundle bundle) {
        reply.writeNoException();
        reply.writeInt(1);
        bundle.writeToParcel(reply, 0);
    }
}
