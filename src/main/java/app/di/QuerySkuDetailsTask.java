/*
 * Queries the billing service for details of every requested item, in batches of up to 20, and
 * reports a single result to the listener. Each batch's response is parsed into MapValue entries,
 * which are collected across all batches. The loop ends when every batch succeeds or at the first
 * failure. The listener then receives the response code, a debug message and the details gathered
 * so far; call itself returns null.
 */
package app.di;

import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONException;

public final class QuerySkuDetailsTask implements Callable {
    public final BillingClientImpl client;
    public final SkuDetailsRequest request;
    public final SkuDetailsListener listener;

    public QuerySkuDetailsTask(BillingClientImpl client, SkuDetailsRequest request, SkuDetailsResultHandler listener) {
        this.client = client;
        this.request = request;
        this.listener = listener;
    }

    @Override
    public final Object call() {
        BillingClientImpl client = this.client;
        SkuDetailsRequest request = this.request;
        SkuDetailsListener listener = this.listener;
        ArrayList<MapValue> details = new ArrayList<>();
        List<SkuDetailsRequest.SkuItem> items = request.items;
        int responseCode = 0;
        // get(0) needs at least one item, and the first item's type is sent with every batch.
        String skuType = items.get(0).type;
        int total = items.size();
        int start = 0;
        String debugMessage;
        // Details are requested in batches of at most 20 items.
        while (true) {
            if (start >= total) {
                debugMessage = "";
                break;
            }
            // With 45 items the batches cover 0 to 20, 20 to 40 and 40 to 45, because end is
            // clamped to total.
            int next = start + 20;
            int end = next > total ? total : next;
            ArrayList<SkuDetailsRequest.SkuItem> skuList = new ArrayList<>(items.subList(start, end));
            ArrayList<String> arr = new ArrayList<>();
            int size = skuList.size();
            for (int i = 0; i < size; i++) {
                arr.add(skuList.get(i).sku);
            }
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("ITEM_ID_LIST", arr);
            bundle.putString("playBillingLibraryVersion", client.versionName);
            // Leaving this labeled block by break failed lands on responseCode 6; that happens on
            // a thrown service call or a JSON parse error. Falling off the block's end also lands
            // on 6. A plain break inside leaves the whole loop with the code set there.
            failed: {
                Bundle response;
                try {
                    response = client.service.getSkuDetails(client.applicationContext.getPackageName(), skuType, bundle,
                            BillingUtils.createSkuQueryExtras(client.versionName, skuList));
                } catch (Exception e) {
                    Log.isLoggable("BillingClient", 5);
                    debugMessage = "An internal error occurred.";
                    break failed;
                }
                // A null response stops all further batches and reports code 4.
                if (response == null) {
                    Log.isLoggable("BillingClient", 5);
                    debugMessage = "Item is unavailable for purchase.";
                    responseCode = 4;
                    break;
                }
                if (response.containsKey("DETAILS_LIST")) {
                    ArrayList<String> detailsList = response.getStringArrayList("DETAILS_LIST");
                    if (detailsList != null) {
                        for (int i = 0; i < detailsList.size(); i++) {
                            String json = detailsList.get(i);
                            MapValue item;
                            try {
                                item = new MapValue(json);
                            } catch (JSONException e) {
                                Log.isLoggable("BillingClient", 5);
                                debugMessage = "Error trying to decode SkuDetails.";
                                break failed;
                            }
                            BillingUtils.logDebug("BillingClient", "Got product details: " + item.toString());
                            details.add(item);
                        }
                        // Only a fully parsed detail list moves on to the next batch.
                        start = next;
                        continue;
                    }
                    Log.isLoggable("BillingClient", 5);
                    debugMessage = "Item is unavailable for purchase.";
                    responseCode = 4;
                    break;
                }
                // Without DETAILS_LIST, the response's own code and message are used. A nonzero
                // code is reported as is, while code 0 falls through to the generic error 6, since
                // no details came back.
                responseCode = BillingUtils.getResponseCode(response, "BillingClient");
                debugMessage = BillingUtils.getDebugMessage(response, "BillingClient");
                if (responseCode != 0) {
                    Log.isLoggable("BillingClient", 5);
                    break;
                }
                Log.isLoggable("BillingClient", 5);
            }
            responseCode = 6;
            break;
        }
        // Details already collected from earlier batches are still delivered when a later batch
        // fails.
        BillingError result = new BillingError();
        result.responseCode = responseCode;
        result.debugMessage = debugMessage;
        ((SkuDetailsResultHandler) listener).onSkuDetailsResponse(result, details);
        return null;
    }
}
