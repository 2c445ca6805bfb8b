package com.dradatra.tgswm.gp;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.LocalPlayStore;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.util.Collections;
import java.util.UUID;

/**
 * The Play Store of the tests: while {@link #setPaid(boolean)} is on, a purchase flow of the
 * billing stand-in completes as paid (the purchase is owned until consumed); otherwise the
 * stand-in answers as it does, unpaid. Use with
 * {@code @Config(shadows = ShadowLocalBillingClient.class, instrumentedPackages = "com.android.billingclient.api")}.
 */
@Implements(className = "com.android.billingclient.api.LocalBillingClient", isInAndroidSdk = false)
public class ShadowLocalBillingClient {

    /**
     * One switch for every shadowed client; it stays on until a test sets it back to false.
     */
    private static boolean paid;

    @RealObject
    private BillingClient realClient;

    public static void setPaid(boolean paid) {
        ShadowLocalBillingClient.paid = paid;
    }

    @Implementation
    protected BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) throws Exception {
        if (!paid || !realClient.isReady()) {
            // @Direct calls the unshadowed method; calling realClient directly would enter this
            // shadow again and recurse.
            return reflector(LocalBillingClientReflector.class, realClient).launchBillingFlow(activity, params);
        }
        // A random order id and token give each flow a distinct purchase; the "GPA." prefix is
        // what the pay tests look for.
        JSONObject json = new JSONObject().put("orderId", "GPA." + UUID.randomUUID())
                .put("packageName", activity.getPackageName()).put("productId", params.getSkuDetails().getSku())
                .put("purchaseTime", System.currentTimeMillis()).put("purchaseState", 0)
                .put("purchaseToken", UUID.randomUUID().toString()).put("acknowledged", false);
        Purchase purchase = new Purchase(json.toString(), "");
        // Owned until it is consumed, so a purchase query keeps listing it.
        LocalPlayStore.addOwnedPurchase(purchase);
        BillingResult ok = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build();
        PurchasesUpdatedListener listener = ReflectionHelpers.getField(realClient, "purchasesUpdatedListener");
        // Posted instead of called, so the listener hears only after OK has been returned and the
        // main looper runs.
        new Handler(Looper.getMainLooper()).post(() -> listener.onPurchasesUpdated(ok, Collections.singletonList(purchase)));
        return ok;
    }

    @ForType(className = "com.android.billingclient.api.LocalBillingClient")
    interface LocalBillingClientReflector {
        @Direct
        BillingResult launchBillingFlow(Activity activity, BillingFlowParams params);
    }
}
