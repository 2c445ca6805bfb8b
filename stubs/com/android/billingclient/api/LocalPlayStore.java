/*
 * Part of the Play Billing stand-in (no such class in the real library): the in-process "Play
 * Store" that LocalBillingClient answers from. It holds the product catalogue (empty unless code
 * sets it) and the purchases the user owns (empty unless a paid flow or code adds one). Purchases
 * are never paid: every purchase flow ends with BILLING_UNAVAILABLE. Only a test may call
 * testOnlySetPurchasesPaid(true) to make purchase flows complete as paid.
 */
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class LocalPlayStore {

    private static final List<SkuDetails> catalogue = new ArrayList<>();
    private static final List<Purchase> owned = new ArrayList<>();
    private static volatile boolean testOnlyPurchasesPaid = false;

    private LocalPlayStore() {
    }

    /** Replaces the products that SKU-details queries can find. */
    public static synchronized void setCatalogue(List<SkuDetails> products) {
        catalogue.clear();
        catalogue.addAll(products);
    }

    /** Adds a purchase the user owns, as queryPurchases() will list it until it is consumed. */
    public static synchronized void addOwnedPurchase(Purchase purchase) {
        owned.add(purchase);
    }

    /** Empties the catalogue and the owned purchases and switches payment back off. */
    public static synchronized void reset() {
        catalogue.clear();
        owned.clear();
        testOnlyPurchasesPaid = false;
    }

    /**
     * TEST ONLY. With true, purchase flows complete as paid (the purchase is owned until consumed).
     * Production code must never call this: without a Play Store nothing is ever paid.
     */
    public static void testOnlySetPurchasesPaid(boolean paid) {
        testOnlyPurchasesPaid = paid;
    }

    static boolean arePurchasesPaid() {
        return testOnlyPurchasesPaid;
    }

    static synchronized List<SkuDetails> findSkuDetails(List<String> skus, String skuType) {
        List<SkuDetails> found = new ArrayList<>();
        for (SkuDetails details : catalogue) {
            if (skus.contains(details.getSku()) && details.getType().equals(skuType)) {
                found.add(details);
            }
        }
        return found;
    }

    static synchronized List<Purchase> ownedPurchases() {
        return new ArrayList<>(owned);
    }

    static synchronized boolean consume(String purchaseToken) {
        for (Iterator<Purchase> it = owned.iterator(); it.hasNext(); ) {
            if (it.next().getPurchaseToken().equals(purchaseToken)) {
                it.remove();
                return true;
            }
        }
        return false;
    }
}
