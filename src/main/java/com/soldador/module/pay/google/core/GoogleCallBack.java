/*
 * Receives Google Play Billing callbacks for purchase updates, consumption and product-detail
 * queries, and turns each outcome into a call on the GooglePayManager singleton. A product-details
 * response with at least one entry starts googlePay with that product. Purchase updates are routed
 * by response code to handlePurchase, payCancel or payFailure, and consume results go to
 * comsumeSuccess or comsumeFail. The class keeps no fields beyond its log tag, so one instance can
 * serve as all three listeners.
 */
package com.soldador.module.pay.google.core;

import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.soldador.sdk.supper.client.Plugins;

import java.util.List;

public class GoogleCallBack implements PurchasesUpdatedListener, ConsumeResponseListener, SkuDetailsResponseListener {
    private static final String TAG = "GoogleCallBack";

    @Override
    public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
        if (billingResult == null) {
            Plugins.getLog().i(TAG, "onConsumeResponse: null BillingResult");
            return;
        }
        Plugins.getLog().i(TAG, "onConsumeResponse = " + billingResult.toString());
        Plugins.getLog().i(TAG, "purchaseToken = " + purchaseToken);
        int responseCode = billingResult.getResponseCode();
        String debugMessage = billingResult.getDebugMessage();
        Plugins.getLog().i(TAG, "onPurchasesUpdated: debugMessage = " + debugMessage + "responseCode = " + responseCode);

        // Any code other than OK counts as a consume failure, whatever the reason.
        if (responseCode != BillingResponseCode.OK) {
            GooglePayManager.getInstance().comsumeFail();
        } else {
            GooglePayManager.getInstance().comsumeSuccess();
        }
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        if (billingResult == null) {
            Plugins.getLog().i(TAG, "onPurchasesUpdated: null BillingResult");
            GooglePayManager.getInstance().payFailure("null BillingResult");
            return;
        }
        int responseCode = billingResult.getResponseCode();
        String debugMessage = billingResult.getDebugMessage();
        Plugins.getLog().e(TAG, "onPurchasesUpdated: debugMessage = " + debugMessage + "responseCode = " + responseCode);

        // The purchase list is logged before dispatch, and a null list is logged instead of
        // iterated.
        if (purchases == null) {
            Plugins.getLog().i(TAG, " onPurchasesUpdated: null purchase list");
        } else {
            for (Purchase ps : purchases) {
                Plugins.getLog().i(TAG, "purchase.toString() = " + ps.toString());
            }
        }
        switch (responseCode) {
            case BillingResponseCode.OK:
                // An OK result with a null list gives handlePurchase nothing to work on, so it is
                // reported as a failure with the debug message.
                if (purchases == null) {
                    GooglePayManager.getInstance().payFailure(debugMessage);
                } else {
                    // Each purchase goes to the manager in list order. An empty list makes no
                    // manager call at all.
                    for (Purchase ps : purchases) {
                        GooglePayManager.getInstance().handlePurchase(ps);
                    }
                }
                break;
            case BillingResponseCode.USER_CANCELED:
                Plugins.getLog().i(TAG, "onPurchasesUpdated: User canceled the purchase");
                GooglePayManager.getInstance().payCancel();
                // Return rather than break, so a cancellation reports only payCancel and skips the
                // payFailure check below.
                return;
            // Already-owned and developer errors only log here. They then fall through to the
            // payFailure call after the switch, as do codes with no case.
            case BillingResponseCode.ITEM_ALREADY_OWNED:
                Plugins.getLog().i(TAG, "onPurchasesUpdated: The user already owns this item");
                break;
            case BillingResponseCode.DEVELOPER_ERROR:
                Plugins.getLog().i(TAG, "onPurchasesUpdated: Developer error means that Google Play " +
                        "does not recognize the configuration. If you are just getting started, " +
                        "make sure you have configured the application correctly in the " +
                        "Google Play Console. The SKU product ID must match and the APK you " +
                        "are using must be signed with release keys.");
                break;
        }

        // Every code except OK and USER_CANCELED ends here. For example, ITEM_ALREADY_OWNED logs
        // one line and then calls payFailure(debugMessage).
        if (responseCode != BillingResponseCode.OK) {
            GooglePayManager.getInstance().payFailure(debugMessage);
        }
    }

    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
        int responseCode = billingResult.getResponseCode();
        // A non-OK code or a null list is reported as an undefined product.
        if (responseCode != BillingResponseCode.OK || skuDetailsList == null) {
            GooglePayManager.getInstance().payFailure("this product not defined in google play");
        } else if (skuDetailsList.size() > 0) {
            // Only the first entry is used, and any further details are ignored.
            SkuDetails skuDetail = skuDetailsList.get(0);
            Plugins.getLog().i(TAG ,"skuDetail.toString() = " + skuDetail.toString());
            GooglePayManager.getInstance().googlePay(skuDetail);
        }
    }
}
