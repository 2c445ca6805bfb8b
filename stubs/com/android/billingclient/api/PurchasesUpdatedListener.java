/*
 * Stand-in for com.android.billingclient.api.PurchasesUpdatedListener of the Google Play Billing
 * Library: told the outcome of a purchase flow (purchases is null unless it completed).
 */
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {

    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
