package com.soldador.module;

import static com.dradatra.tgswm.gp.AppDriver.click;
import static com.dradatra.tgswm.gp.AppDriver.result;
import static com.dradatra.tgswm.gp.AppDriver.sku;
import static com.dradatra.tgswm.gp.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.LocalPlayStore;
import com.android.billingclient.api.Purchase;
import com.dradatra.tgswm.gp.AppDriver;
import com.dradatra.tgswm.gp.GameActivity;
import com.dradatra.tgswm.gp.ShadowLocalBillingClient;
import com.soldador.sdk.dialog.widget.progress.UIProgressDialog;
import com.soldador.sdk.framework.callback.PayCallBack;
import com.soldador.sdk.framework.client.CJSDK;
import com.soldador.sdk.framework.parameter.PayParams;
import com.soldador.sdk.framework.parameter.PayV2Params;
import com.soldador.sdk.overseas.LoginUi;
import com.soldador.sdk.overseas.R;
import com.soldador.sdk.overseas.view.activity.ActivityManager;
import com.soldador.sdk.supper.client.Plugins;
import com.soldador.sdk.supper.inter.callback.CallBack;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import backend.BackendServer;

/**
 * Shop and pay jobs, from the example game's buttons and the SDK API as a game calls
 * them, against the local backend and the Play Billing stand-in (paid through the tests' shadow).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowLocalBillingClient.class, instrumentedPackages = "com.android.billingclient.api")
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class PayJobsTest {

    private static final String UNPAID = "pay error: Google Play Store is not available on this device; the purchase was not paid";

    private BackendServer backend;
    private GameActivity game;

    /** Backend up, the game open and the SDK initialised (once per process), the Play catalogue set. */
    @Before
    public void start() throws Exception {
        backend = AppDriver.backend();
        ActivityManager.finishAllActivity();
        LocalPlayStore.reset();
        ShadowLocalBillingClient.setPaid(false);
        LocalPlayStore.setCatalogue(Arrays.asList(sku("gem60"), sku("gem300"), sku("gem980")));
        game = AppDriver.launch();
        AppDriver.inited(game);
    }

    /** Runs first (name order): before any login the Play client has never been connected. */
    @Test
    public void beforeLoginRewardsFailAndPayGetsNoOrder() {
        press("Send reward");
        assertEquals("send reward failure: billingClient not ready", result(game));
        press("Consume reward");
        assertEquals("consume reward failure: billingClient not ready", result(game));
        // No user token: the server creates no order.
        press("Pay v2");
        assertEquals("pay error: Failed to get order", result(game));
        assertTrue(backend.orders().isEmpty());
    }

    @Test
    public void j18ProductListComesFromTheShop() {
        press("Product list");
        assertEquals("products: 60 Gems 99 USD; 300 Gems 499 USD; 980 Gems 1499 USD;", result(game));
        assertEquals("gp_shop_1", Plugins.getData().get("android_shoppe_id"));
    }

    @Test
    public void j19PayForACatalogueVariant() throws Exception {
        logInAsGuest();
        press("Product list");
        ShadowLocalBillingClient.setPaid(true);
        press("Pay");
        assertTrue(result(game), result(game).startsWith("pay success: GPA."));
        assertEquals("delivered", lastOrder());
        assertTrue("consumed", waitFor(() -> owned().isEmpty()));
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue("loading dialog closed", loading instanceof UIProgressDialog && !loading.isShowing());
    }

    @Test
    public void j20PayForTheGamesOwnProduct() throws Exception {
        logInAsGuest();
        ShadowLocalBillingClient.setPaid(true);
        press("Pay v2");
        assertTrue(result(game), result(game).startsWith("pay success: GPA."));
        assertEquals("delivered", lastOrder());
        assertTrue("consumed", waitFor(() -> owned().isEmpty()));
    }

    @Test
    public void j21PurchaseLeftUndeliveredIsDeliveredAfterLogin() throws Exception {
        logInAsGuest();
        press("Pay v2");
        assertEquals(UNPAID, result(game));
        String order = lastOrderId();
        // The payment went through on Google Play after all, but the game never heard of it.
        LocalPlayStore.addOwnedPurchase(purchase("gem60", "GPA.3300-1111-2222-00001"));
        Purchase reward = purchase("prereg", null);
        LocalPlayStore.addOwnedPurchase(reward);

        // Login again (the saved account, welcome page): the purchase goes to its order.
        click(game, "Login");
        AppDriver.follow();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(result(game), waitFor(() -> result(game).startsWith("login success")));
        assertTrue("delivered", waitFor(() -> "delivered".equals(backend.orders().get(order))));
        // Consumed; a pre-register reward is left to the reward calls.
        assertTrue("consumed", waitFor(() -> owned().size() == 1));
        assertEquals(reward.getPurchaseToken(), owned().get(0).getPurchaseToken());
        waitFor(() -> false, 1000);
        // The earlier pay is over: its listener hears nothing of this.
        assertTrue(result(game), result(game).startsWith("login success"));
    }

    @Test
    public void j22PreRegisterRewards() throws Exception {
        logInAsGuest();
        LocalPlayStore.addOwnedPurchase(purchase("prereg", null));
        press("Query reward");
        assertEquals("reward to claim", result(game));

        // Delivered by the server, then consumed; the game hears once.
        List<String> answers = new ArrayList<>();
        CJSDK.getInstance().sendReward(new CallBack() {
            public void onSuccess(Object value) {
                answers.add("success " + value);
            }

            public void onFailure(Object value) {
                answers.add("failure " + value);
            }
        });
        assertTrue("consumed", waitFor(() -> owned().isEmpty()));
        waitFor(() -> false, 500);
        assertEquals(Arrays.asList("success success"), answers);

        // Consumed without the server.
        LocalPlayStore.addOwnedPurchase(purchase("prereg", null));
        press("Consume reward");
        assertEquals("consume reward success: success", result(game));
        assertTrue(owned().isEmpty());

        // Without a listener the SDK shows the reward itself; its confirm button claims it.
        LocalPlayStore.addOwnedPurchase(purchase("prereg", null));
        CJSDK.getInstance().queryReward(game, null);
        assertTrue(waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(game.getString(com.soldador.module.pay.app.g.impl.R.string.reward_content),
                shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue("claimed", waitFor(() -> owned().isEmpty()));

        // A reward call that finds none is not answered later by a purchase's consume.
        click(game, "Send reward");
        ShadowLocalBillingClient.setPaid(true);
        press("Pay v2");
        assertTrue("consumed", waitFor(() -> owned().isEmpty()));
        waitFor(() -> false, 500);
        assertTrue(result(game), result(game).startsWith("pay success: GPA."));
    }

    @Test
    public void payRefusals() throws Exception {
        logInAsGuest();
        press("Product list");
        int orders = backend.orders().size();

        // Input checks, and a variant the catalogue does not have: nothing reaches the server.
        assertTrue(pay(PayV2Params.Builder.bulider().activity(game).callBack(payResult).setDeveloperPayload("x")
                .setGameServer("1", "S1").setRegion("1", "R1").setChannelProductID("")
                .setProduct("gem60", "60 gems").setPrice(99).setCurrency(null).build())
                .startsWith("error: 支付参数 currency 为空"));
        assertTrue(pay(v1("v_gem60", null)).startsWith("error: 支付参数 developerPayload 为空"));
        assertEquals("error: Failed to get order", pay(v1("v_gem5", "x")));
        assertFalse("loading dialog closed", ShadowDialog.getLatestDialog().isShowing());
        assertEquals(orders, backend.orders().size());

        // A product Google Play does not sell: the order stays unpaid.
        LocalPlayStore.setCatalogue(Arrays.asList(sku("gem300")));
        press("Pay v2");
        assertEquals("pay error: this product not defined in google play", result(game));
        String order = lastOrderId();
        assertEquals("created", backend.orders().get(order));

        // Paid later on Google Play: the next pay of the product delivers that purchase to the
        // order it was bought for and asks the player to try again.
        LocalPlayStore.setCatalogue(Arrays.asList(sku("gem60")));
        LocalPlayStore.addOwnedPurchase(purchase("gem60", "GPA.3300-1111-2222-00002"));
        press("Pay v2");
        assertEquals("pay error: please try again", result(game));
        assertEquals("delivered", backend.orders().get(order));
        assertEquals("created", lastOrder());
        assertTrue("consumed", waitFor(() -> owned().isEmpty()));
    }

    @Test
    public void productListErrors() throws Exception {
        String settings = Plugins.getData().getSettings();
        try {
            Plugins.getData().setSettings(shopSetting("{\"googlepay\":\"gp_shop_9\"}"));
            press("Product list");
            assertEquals("product list error: 404", result(game));
            Plugins.getData().setSettings(shopSetting(""));
            press("Product list");
            assertEquals("product list error: Unable to get product list, please check service configuration", result(game));
        } finally {
            Plugins.getData().setSettings(settings);
        }
    }

    // ---------------------------------------------------------------- steps

    private final List<String> payAnswers = new ArrayList<>();

    private final PayCallBack payResult = new PayCallBack() {
        public void startPay(String data) {
        }

        public void onSuccess(String message) {
            payAnswers.add("success: " + message);
        }

        public void onCallbackError() {
            payAnswers.add("callback error");
        }

        public void onCancel() {
            payAnswers.add("cancel");
        }

        public void onError(String message) {
            payAnswers.add("error: " + message);
        }
    };

    private PayParams v1(String variantId, String developerPayload) {
        return PayParams.Builder.bulider().activity(game).callBack(payResult).setVariantId(variantId)
                .setDeveloperPayload(developerPayload).setGameServerId("1").setGameServerName("S1")
                .setRegionId("1").setRegionName("R1").setRoleId("1001").setRoleName("Hero").setLevel("10").build();
    }

    /** Pays through the SDK API as a game does; the answer its pay callback got. */
    private String pay(Object params) {
        payAnswers.clear();
        if (params instanceof PayParams) {
            CJSDK.getInstance().pay((PayParams) params);
        } else {
            CJSDK.getInstance().pay((PayV2Params) params);
        }
        assertTrue(waitFor(() -> !payAnswers.isEmpty()));
        return payAnswers.get(0);
    }

    /** A new guest account from the login page, as a player makes one. */
    private void logInAsGuest() {
        LoginUi.logInAsGuest(game);
        waitFor(() -> false, 500);
    }

    /** Presses a game button and waits for its result (or a while, when it shows none). */
    private void press(String button) {
        String before = result(game);
        click(game, button);
        waitFor(() -> !result(game).equals(before) && !result(game).startsWith("pay started"), 10000);
    }

    private String lastOrderId() {
        List<String> ids = new ArrayList<>(backend.orders().keySet());
        return ids.get(ids.size() - 1);
    }

    private String lastOrder() {
        return backend.orders().get(lastOrderId());
    }

    /** The purchases Google Play lists for the user. */
    private static List<Purchase> owned() {
        BillingClient client = BillingClient.newBuilder(RuntimeEnvironment.getApplication()).build();
        client.startConnection(new BillingClientStateListener() {
            public void onBillingSetupFinished(BillingResult billingResult) {
            }

            public void onBillingServiceDisconnected() {
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        return client.queryPurchases(BillingClient.SkuType.INAPP).getPurchasesList();
    }

    /** An owned purchase; pre-register rewards have no Google order id. */
    private static Purchase purchase(String product, String googleOrder) throws Exception {
        JSONObject json = new JSONObject().put("productId", "com.dradatra.tgswm.gp." + product)
                .put("packageName", "com.dradatra.tgswm.gp").put("purchaseTime", System.currentTimeMillis())
                .put("purchaseState", 0).put("purchaseToken", UUID.randomUUID().toString())
                .put("acknowledged", false);
        if (googleOrder != null) {
            json.put("orderId", googleOrder);
        }
        return new Purchase(json.toString(), "");
    }

    private static String shopSetting(String value) throws Exception {
        return new JSONObject().put("items", new JSONArray().put(new JSONObject()
                .put("item_key", "android_shoppe_type").put("item_value", value).put("enabled", true))).toString();
    }
}
