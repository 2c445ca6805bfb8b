/*
 * Part of the Play Billing stand-in (no such class in the real library): the BillingClient that
 * BillingClient.Builder builds. It connects at once, answers product and purchase queries from
 * LocalPlayStore, and ends every purchase flow unpaid with BILLING_UNAVAILABLE. Like the real
 * client, every listener runs on the main looper.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

class LocalBillingClient extends BillingClient {

    private static final BillingResult NOT_READY = result(BillingResponseCode.SERVICE_DISCONNECTED, "Client is not ready");

    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile boolean ready;

    LocalBillingClient(PurchasesUpdatedListener purchasesUpdatedListener) {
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
        // Setup succeeds every time and onBillingServiceDisconnected is never called here, unlike
        // the real client, which binds to the Play billing service and reports when that
        // connection drops.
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
            return new Purchase.PurchasesResult(NOT_READY, null);
        }
        // The skuType argument is ignored, so every owned purchase is returned whatever type is
        // asked for, unlike the real client, which lists only purchases of the requested type.
        return new Purchase.PurchasesResult(result(BillingResponseCode.OK, ""), LocalPlayStore.ownedPurchases());
    }

    @Override
    public void querySkuDetailsAsync(SkuDetailsParams params, final SkuDetailsResponseListener listener) {
        final BillingResult billingResult;
        final List<SkuDetails> found;
        if (!ready) {
            billingResult = NOT_READY;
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
        if (!ready) {
            billingResult = NOT_READY;
        } else {
            // The activity is ignored and no purchase screen opens, unlike the real client, which
            // shows the Play purchase screen from that activity.
            billingResult = result(BillingResponseCode.BILLING_UNAVAILABLE,
                    "Google Play Store is not available on this device; the purchase was not paid");
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (purchasesUpdatedListener != null) {
                    purchasesUpdatedListener.onPurchasesUpdated(billingResult, null);
                }
            }
        });
        return billingResult;
    }

    @Override
    public void consumeAsync(ConsumeParams params, final ConsumeResponseListener listener) {
        final String token = params.getPurchaseToken();
        final BillingResult billingResult;
        if (!ready) {
            billingResult = NOT_READY;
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
