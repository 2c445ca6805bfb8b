/*
 * Part of the Play Billing stand-in (no such class in the real library): the BillingClient that
 * BillingClient.Builder builds. It connects at once, answers product and purchase queries from
 * LocalPlayStore, and ends every purchase flow unpaid with BILLING_UNAVAILABLE, unless a test has
 * switched LocalPlayStore to paid. Like the real client, every listener runs on the main looper.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

class LocalBillingClient extends BillingClient {

    private final Context context;
    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile boolean ready;

    LocalBillingClient(Context context, PurchasesUpdatedListener purchasesUpdatedListener) {
        this.context = context;
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    private static BillingResult result(int code, String debugMessage) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(debugMessage).build();
    }

    @Override
    public boolean isReady() {
        return ready;
    }

    @Override
    public void startConnection(final BillingClientStateListener listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                ready = true;
                listener.onBillingSetupFinished(result(BillingResponseCode.OK, ""));
            }
        });
    }

    @Override
    public void endConnection() {
        ready = false;
    }

    @Override
    public Purchase.PurchasesResult queryPurchases(String skuType) {
        if (!ready) {
            return new Purchase.PurchasesResult(result(BillingResponseCode.SERVICE_DISCONNECTED, "Client is not ready"), null);
        }
        return new Purchase.PurchasesResult(result(BillingResponseCode.OK, ""), LocalPlayStore.ownedPurchases());
    }

    @Override
    public void querySkuDetailsAsync(SkuDetailsParams params, final SkuDetailsResponseListener listener) {
        final BillingResult billingResult;
        final List<SkuDetails> found;
        if (!ready) {
            billingResult = result(BillingResponseCode.SERVICE_DISCONNECTED, "Client is not ready");
            found = null;
        } else {
            List<SkuDetails> details = LocalPlayStore.findSkuDetails(params.getSkusList(), params.getSkuType());
            if (details.isEmpty()) {
                billingResult = result(BillingResponseCode.ITEM_UNAVAILABLE, "Requested product is not available for purchase");
                found = null;
            } else {
                billingResult = result(BillingResponseCode.OK, "");
                found = details;
            }
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onSkuDetailsResponse(billingResult, found);
            }
        });
    }

    @Override
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        final BillingResult billingResult;
        final List<Purchase> purchases;
        if (!ready) {
            billingResult = result(BillingResponseCode.SERVICE_DISCONNECTED, "Client is not ready");
            purchases = null;
        } else if (!LocalPlayStore.arePurchasesPaid()) {
            billingResult = result(BillingResponseCode.BILLING_UNAVAILABLE,
                    "Google Play Store is not available on this device; the purchase was not paid");
            purchases = null;
        } else {
            billingResult = result(BillingResponseCode.OK, "");
            Purchase purchase = paidPurchase(params);
            LocalPlayStore.addOwnedPurchase(purchase);
            purchases = Collections.singletonList(purchase);
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (purchasesUpdatedListener != null) {
                    purchasesUpdatedListener.onPurchasesUpdated(billingResult, purchases);
                }
            }
        });
        return billingResult;
    }

    /** The purchase a completed (test-only paid) flow leaves with the user. */
    private Purchase paidPurchase(BillingFlowParams params) {
        try {
            JSONObject json = new JSONObject();
            json.put("orderId", "GPA." + UUID.randomUUID());
            json.put("packageName", context.getPackageName());
            json.put("productId", params.getSkuDetails().getSku());
            json.put("purchaseTime", System.currentTimeMillis());
            json.put("purchaseState", 0);
            json.put("purchaseToken", UUID.randomUUID().toString());
            json.put("obfuscatedAccountId", params.getObfuscatedAccountId());
            json.put("acknowledged", false);
            return new Purchase(json.toString(), "");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void consumeAsync(ConsumeParams params, final ConsumeResponseListener listener) {
        final String token = params.getPurchaseToken();
        final BillingResult billingResult;
        if (!ready) {
            billingResult = result(BillingResponseCode.SERVICE_DISCONNECTED, "Client is not ready");
        } else if (LocalPlayStore.consume(token)) {
            billingResult = result(BillingResponseCode.OK, "");
        } else {
            billingResult = result(BillingResponseCode.ITEM_NOT_OWNED, "Item is not owned by the user");
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onConsumeResponse(billingResult, token);
            }
        });
    }
}
