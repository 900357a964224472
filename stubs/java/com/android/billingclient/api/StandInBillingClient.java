// Stand-in for the Play Billing Library's client implementation. It answers unpaid: setup
// succeeds, SKU details come from the catalogue billing/catalogue.json (stubs/data) for the SKUs
// asked, nothing is owned, and a purchase flow completes no purchase (USER_CANCELED). Listeners
// hear on the main thread.
// Test seam: `paid` holds the purchases a test grants. Only tests fill it (from a test class in
// this package; nothing in the app can reach a package-private field). They are subscriptions:
// queryPurchases(SUBS) then owns them, queryPurchases(INAPP) owns none, and the flow for a granted
// purchase's SKU completes with it.
package com.android.billingclient.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Scanner;

final class StandInBillingClient extends BillingClient {

    /** Filled by tests alone; see the file's top. */
    static final List<Purchase> paid = new ArrayList<>();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener purchasesUpdatedListener;

    StandInBillingClient(PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    @Override
    public void startConnection(BillingClientStateListener listener) {
        mainHandler.post(() -> listener.onBillingSetupFinished(BillingResponse.OK));
    }

    @Override
    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        List<SkuDetails> details = new ArrayList<>();
        JSONArray products = readCatalogue();
        List<String> skus = params.skus == null ? Collections.emptyList() : params.skus;
        for (String sku : skus) {
            for (int i = 0; i < products.length(); i++) {
                JSONObject product = products.optJSONObject(i);
                if (sku.equals(product.optString("productId")) && product.optString("type").equals(params.type)) {
                    details.add(new SkuDetails(product.toString()));
                }
            }
        }
        mainHandler.post(() -> listener.onSkuDetailsResponse(BillingResponse.OK, details));
    }

    @Override
    public int launchBillingFlow(Activity activity, BillingFlowParams params) {
        for (Purchase purchase : paid) {
            if (purchase.getSku().equals(params.sku)) {
                List<Purchase> purchases = new ArrayList<>(Collections.singletonList(purchase));
                mainHandler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(BillingResponse.OK, purchases));
                return BillingResponse.OK;
            }
        }
        mainHandler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(BillingResponse.USER_CANCELED, null));
        return BillingResponse.OK;
    }

    @Override
    public Purchase.PurchasesResult queryPurchases(String skuType) {
        return new Purchase.PurchasesResult(SkuType.SUBS.equals(skuType) ? new ArrayList<>(paid) : new ArrayList<>());
    }

    private static JSONArray readCatalogue() {
        try (InputStream in = StandInBillingClient.class.getResourceAsStream("/billing/catalogue.json");
             Scanner scanner = new Scanner(in, "UTF-8")) {
            return new JSONObject(scanner.useDelimiter("\\A").next()).getJSONArray("products");
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("billing/catalogue.json", e);
        }
    }
}
