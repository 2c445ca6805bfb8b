/*
 * Part of the Play Billing stand-in (no such class in the real library): the in-process "Play
 * Store" that LocalBillingClient answers from. It holds the product catalogue (empty unless code
 * sets it) and the purchases the user owns (empty unless code adds one). Purchases are never
 * paid: every purchase flow ends with BILLING_UNAVAILABLE.
 */
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class LocalPlayStore {

    private static final List<SkuDetails> catalogue = new ArrayList<>();
    private static final List<Purchase> owned = new ArrayList<>();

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

    /** Empties the catalogue and the owned purchases. */
    public static synchronized void reset() {
        catalogue.clear();
        owned.clear();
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
