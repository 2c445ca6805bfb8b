/*
 * Stand-in for com.android.billingclient.api.AccountIdentifiers of the Google Play Billing
 * Library: the obfuscated account id a purchase was made for.
 */
package com.android.billingclient.api;

public final class AccountIdentifiers {

    private final String obfuscatedAccountId;

    AccountIdentifiers(String obfuscatedAccountId) {
        this.obfuscatedAccountId = obfuscatedAccountId;
    }

    @Override
    public String toString() {
        return "AccountIdentifiers{obfuscatedAccountId=" + obfuscatedAccountId + "}";
    }
}
