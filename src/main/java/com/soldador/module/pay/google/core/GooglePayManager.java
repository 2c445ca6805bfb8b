/*
 * Drives Google Play in-app billing for one process. It starts purchases, reposts owned purchases
 * that were never consumed, and reads or consumes pre-registration reward purchases, which are
 * found here by an empty order id. The public entry points pay, handleLost and
 * queryPreRegisterOrder store a mode and a callback in shared fields and then call connect. Once
 * the BillingClient is ready, connect runs purchaseGo, which branches on mode and then resets it
 * to 0. Paid purchases are posted to the server as JSON through GoogleUps and are consumed only
 * after a 202 answer. The order id passed to pay is kept in Plugins data under the product id, so
 * later purchase handling can attach it.
 */
package com.soldador.module.pay.google.core;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.soldador.sdk.mta.MTAUtils;
import com.soldador.sdk.supper.client.Plugins;
import com.soldador.sdk.supper.inter.callback.ICallBack;
import com.soldador.sdk.supper.inter.callback.NetCallBack;
import com.soldador.sdk.supper.inter.net.Response;
import com.soldador.sdk.utils.ToastUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Process-wide singleton. Every public method works on the one shared BillingClient and on the
 * mode and callback fields below, so a new pay call or lost scan replaces the state left by the
 * previous one.
 */
public class GooglePayManager {
    /**
     * Values for mode, read by purchaseGo. PAY_MODE launches a purchase, LOST_MODE rescans owned
     * purchases and QUERY_REGISTER looks for a reward purchase. A mode of 0 means nothing is
     * pending.
     */
    public static final int PAY_MODE = 1;
    public static final int LOST_MODE = 2;
    public static final int QUERY_REGISTER = 3;
    private static final String TAG = "GooglePayManager";
    private static GooglePayManager sInstance;
    /**
     * Built once in init and reused; connect starts a connection only when the client is not
     * ready.
     */
    private BillingClient billingClient;

    /**
     * Pending action for the next purchaseGo run. It is set by pay, handleLost,
     * queryPreRegisterOrder or the handler, and reset to 0 at the end of each purchaseGo run.
     */
    private int mode = 0;

    //回调
    private PayCallBack mPayCallBack;

    //商品类ID
    private String googleProductId;

    //上下文
    private Activity activity;

    /**
     * Given to the BillingClient builder as the purchase listener, and to querySkuDetailsAsync and
     * consumeAsync as their response listener.
     */
    private GoogleCallBack googleCallBack;

    /**
     * Reward-call listener. queryReward, comsumeSuccess and comsumeFail clear it after answering,
     * so those paths answer it at most once.
     */
    ICallBack mPreRegisterCallback;

    /**
     * Set when queryPreRegisterOrder arrives while a lost scan is still pending; the handler then
     * runs the reward query after that scan.
     */
    boolean wait = false;

    /**
     * Runs on the main looper and reacts to message 111, which purchaseGo sends after a lost scan.
     */
    Handler mHandler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            // Acts only if a reward query was deferred. Clearing wait first keeps a second 111
            // message from starting the query twice.
            if (msg.what == 111 && wait){
                wait = false;
                // Sets the mode itself because purchaseGo resets it to 0 after the lost scan.
                mode = QUERY_REGISTER;
                connect();
            }
        }
    };

    /**
     * Order id from the latest pay call; purchaseGo stores it under the product id before
     * launching a new purchase.
     */
    String mupsOrder = "";


    /**
     * 一个进程内的单例
     *
     * @return 单例
     */
    public static GooglePayManager getInstance() {
        // Created and initialized on the first call only; later calls return the same instance.
        if (sInstance == null) {
            sInstance = new GooglePayManager();
            sInstance.init();
        }
        return sInstance;
    }

    public void init() {
        googleCallBack = new GoogleCallBack();
        // Uses the application context so the client is not tied to any Activity. The billing
        // library requires enablePendingPurchases before build.
        billingClient = BillingClient.newBuilder(Plugins.getData().getApplication())
                .enablePendingPurchases().setListener(googleCallBack).build();
    }

    /**
     * Makes sure the client is connected, then runs purchaseGo. When the client is already ready,
     * purchaseGo runs directly on the caller's thread.
     */
    public void connect() {
        if (!billingClient.isReady()) {
            billingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(BillingResult billingResult) {
                    Plugins.getLog().i("onBillingSetupFinished");
                    purchaseGo();
                }

                @Override
                public void onBillingServiceDisconnected() {
                    Plugins.getLog().i("onBillingServiceDisconnected");
                    // 忽略这个事件
                }
            });
        } else {
            //如果googlepay已开启
            purchaseGo();
        }

    }

    /**
     * Dispatches on mode and handles one request per run. Resetting mode to 0 afterwards keeps a
     * later reconnect from repeating that request.
     */
    private void purchaseGo() {
        Plugins.getLog().i("purchaseGo mode = " + mode);
        // LOST_MODE posts every owned purchase. PAY_MODE first reposts an owned purchase of the
        // same product, and if one is found it launches no new purchase.
        if (mode == LOST_MODE) {
            queryPurchases();
            // Lets a reward query deferred during this scan run next, through the handler.
            mHandler.sendEmptyMessage(111);
        } else if (mode == PAY_MODE) {
            //补单
            if (!queryPurchaseBySku(googleProductId)) {
                // Reached only when no owned purchase of this product is waiting. The order is
                // saved under the product id so handlePurchase can read it back. Example: pay(a,
                // "gem_100", "U7", cb) stores gem_100 -> U7, and a later purchase of gem_100 is
                // posted with order_id U7.
                Plugins.getData().put(googleProductId, mupsOrder);
                //走正常支付流程
                getSkuList(googleProductId);
            }
        } else if (mode == QUERY_REGISTER){
            // Only reads the reward purchase; nothing is consumed on this path.
            queryReward();
        }
        mode = 0;
    }

    /**
     * Reports the original JSON of the first INAPP purchase with an empty order id. With no such
     * purchase, or with a null result or list, the callback gets a failure instead.
     */
    private void queryReward() {
        String preRegisterContent = null;
        Purchase.PurchasesResult result = billingClient.queryPurchases(BillingClient.SkuType.INAPP);
        if (result == null) {
            Plugins.getLog().i(TAG, "queryUnDeliverPreRegister: null purchase result");
        } else {
            if (result.getPurchasesList() != null) {
                Plugins.getLog().i(TAG, "queryUnDeliverPreRegister: result.getPurchasesList().size = " + result.getPurchasesList().size());
                for (Purchase purchase : result.getPurchasesList()) {
                    Plugins.getLog().i(TAG, "queryUnDeliverPreRegister: test Purchase = "
                            + purchase.getPurchaseState() + " ;\n"
                            + purchase.getAccountIdentifiers() + " ;\n"
                            + purchase.getDeveloperPayload() + " ;\n"
                            + purchase.getOrderId() + " ;\n"
                            + purchase.getOriginalJson() + " ;\n"
                            + purchase.getPackageName() + " ;\n"
                            + purchase.getPurchaseTime() + " ;\n"
                            + purchase.getPurchaseToken() + " ;\n"
                            + purchase.getSku() + " ;\n"
                            + purchase.getSignature() + " ;\n");
                    String orderId = purchase.getOrderId();
                    if (TextUtils.isEmpty(orderId)) {
                        preRegisterContent = purchase.getOriginalJson();
                        break;
                    }
                }
            } else {
                Plugins.getLog().i(TAG, "queryUnDeliverPreRegister: null purchase list");
            }
        }
        Plugins.getLog().i(TAG, "queryUnDeliverPreRegister: preRegisterContent = " + preRegisterContent);
        if (TextUtils.isEmpty(preRegisterContent)){
            if (mPreRegisterCallback != null){
                mPreRegisterCallback.onFailure("dont hava register reward");
            }
        } else {
            if (mPreRegisterCallback != null){
                mPreRegisterCallback.onSuccess(preRegisterContent);
            }
        }
        // Cleared after answering, so a later consume result does not answer this call again.
        mPreRegisterCallback = null;
    }

    public void disConnect() {
        // endConnection is called only on a ready client; a client that is still connecting is
        // left alone.
        if (billingClient.isReady()) {
            billingClient.endConnection();
        }
    }

    //获取商品详情
    private void getSkuList(String goodsId) {
        Plugins.getLog().i(TAG, "getSkuList + goodsId = " + goodsId);
        List<String> skuList = new ArrayList<>();
        skuList.add(goodsId);
        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
        // Asks for the details of one INAPP product; the answer goes to googleCallBack, not back
        // to this method.
        billingClient.querySkuDetailsAsync(params.build(), googleCallBack);
    }


    public void googlePay(SkuDetails skuDetails) {
        Plugins.getLog().i(TAG, "googlePay");
        // Purchase a product
        if (billingClient.isReady()) {
            BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                    .setSkuDetails(skuDetails)
                    .setObfuscatedAccountId(Plugins.getData().getUserId()).build();
            BillingResult responseCode = billingClient.launchBillingFlow(activity, billingFlowParams);
            int resultCodeInt = responseCode.getResponseCode();
            String debugMessage = responseCode.getDebugMessage();
            Plugins.getLog().i(TAG, "launchBillingFlow: BillingResponse " + resultCodeInt + " " + debugMessage);

            // A non-OK launch only shows a toast with the code and debug message; the pay callback
            // is not told.
            if (resultCodeInt != BillingClient.BillingResponseCode.OK) {
                ToastUtils.getInstance().show(resultCodeInt + ":" + debugMessage);
            }

        } else {
            // When the client is not ready, the pay callback gets a failure and no purchase screen
            // opens.
            payFailure("google pay not ready,try again~");
        }




    }

    /**
     * Posts a newly bought purchase to the server together with the order id stored for its
     * product. Only PURCHASED purchases are handled, so a pending one does nothing here.
     */
    void handlePurchase(final Purchase purchase) {
        Plugins.getLog().i(TAG, "handlePurchase = " + purchase.toString());
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            String OrderId = purchase.getOrderId();
            String originaljson = purchase.getOriginalJson();
            String packageName = purchase.getPackageName();
            String purchaseState = "" + purchase.getPurchaseState();
            String purchaseTime = "" + purchase.getPurchaseTime();
            String purchaseToken = purchase.getPurchaseToken();
            String signature = purchase.getSignature();
            String sku = purchase.getSku();
            JSONObject jsonObject = new JSONObject();
            // Read back from the key that purchaseGo wrote, so it is the latest order stored for
            // this product.
            String GOOGLE_UPS_ORDER = Plugins.getData().get(sku);
            Plugins.getLog().i(TAG, "handlePurchase GOOGLE_UPS_ORDER = " + GOOGLE_UPS_ORDER);
            try {
                jsonObject.put("order_id", GOOGLE_UPS_ORDER);
                jsonObject.put("gg_order_id", OrderId);
                jsonObject.put("gg_package_name", packageName);
                jsonObject.put("gg_purchase_data", originaljson);
                jsonObject.put("gg_product_id", sku);
                jsonObject.put("gg_purchase_time", purchaseTime);
                jsonObject.put("gg_purchase_state", purchaseState);
                jsonObject.put("gg_purchase_token", purchaseToken);
                jsonObject.put("gg_signature", signature);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            final String json = jsonObject.toString();
            GoogleUps.googlePayCallback(json, new NetCallBack() {

                @Override
                public void onSuccess(Response response) {
                    Plugins.getLog().i(TAG, "googlePayCallback onsucess");
                    int statusCode = response.code;
                    String str = response.body;
                    // Only a 202 counts as accepted. Any other status is reported as a failure and
                    // the purchase stays unconsumed, so a later lost scan can post it again.
                    if (statusCode == 202) {
                        // Success is reported with the Google order id before the consume starts,
                        // so it does not wait for the consume result.
                        paySuccess(OrderId);
                        // The consume runs only for unacknowledged purchases; consuming frees the
                        // product to be bought again.
                        if (!purchase.isAcknowledged()) {
                            ConsumeParams consumeParams =
                                    ConsumeParams.newBuilder()
                                            .setPurchaseToken(purchase.getPurchaseToken())
                                            .build();
                            HashMap<String,String> params = new HashMap();
                            params.put("upsOrder",GOOGLE_UPS_ORDER);
                            params.put("googleOrder",OrderId);
                            // postion tags the event by path: 1 here, 2 for lost scans, and 3 and
                            // 4 for reward consumes.
                            params.put("postion","1");
                            MTAUtils.customizedEvent("PayNotifyGoogle", params);
                            // 注意， 支付成功,要调用的
                            billingClient.consumeAsync(consumeParams, googleCallBack);
                        }
                    } else {
                        payFailure("fail because googlePayCallback fail : " + statusCode);
                    }
                }

                @Override
                public void onFailure(String errMsg) {
                    Plugins.getLog().i(TAG, "googlePayCallback onFailure");
                    payFailure(errMsg);
                }

            });
        }
    }

    /**
     * Posts an owned purchase found by a scan, using the same JSON fields as handlePurchase.
     * Purchases without an order id, such as rewards, are not posted.
     */
    void handlePurchaseLost(final Purchase purchase) {
        Plugins.getLog().i(TAG, "handlePurchaseLost");
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {


            String OrderId = purchase.getOrderId();

            String originaljson = purchase.getOriginalJson();

            String packageName = purchase.getPackageName();

            String purchaseState = "" + purchase.getPurchaseState();

            String purchaseTime = "" + purchase.getPurchaseTime();

            String purchaseToken = purchase.getPurchaseToken();

            String signature = purchase.getSignature();

            String sku = purchase.getSku();


            final JSONObject jsonObject = new JSONObject();

            // An empty order id ends here with a failure message instead of a post.
            if (!TextUtils.isEmpty(OrderId)) {
                // Uses the order that purchaseGo last saved for this product.
                String upsOrder = Plugins.getData().get(sku);

                Plugins.getLog().i(TAG, "handlePurchaseLost upsOrder = " + upsOrder);
                try {
                    jsonObject.put("order_id", upsOrder);
                    jsonObject.put("gg_order_id", OrderId);
                    jsonObject.put("gg_package_name", packageName);
                    jsonObject.put("gg_purchase_data", originaljson);
                    jsonObject.put("gg_product_id", sku);
                    jsonObject.put("gg_purchase_time", purchaseTime);
                    jsonObject.put("gg_purchase_state", purchaseState);
                    jsonObject.put("gg_purchase_token", purchaseToken);
                    jsonObject.put("gg_signature", signature);
                } catch (JSONException e) {
                    e.printStackTrace();
                }


                final String json = jsonObject.toString();


                final String finalUpsOrder = upsOrder;
                GoogleUps.googlePayCallback(json, new NetCallBack() {
                    @Override
                    public void onSuccess(Response response) {
                        Plugins.getLog().i(TAG, "handlePurchaseLost googlePayCallback sucess");
                        int statusCode = response.code;
                        String str = response.body;
                        // The consume waits for the server's 202, as in handlePurchase; paySuccess
                        // is not called on this path.
                        if (statusCode == 202) {

                            if (!purchase.isAcknowledged()) {
                                ConsumeParams consumeParams =
                                        ConsumeParams.newBuilder()
                                                .setPurchaseToken(purchase.getPurchaseToken())
                                                .build();
                                HashMap<String,String> params = new HashMap();
                                params.put("upsOrder",finalUpsOrder);
                                params.put("googleOrder",OrderId);
                                params.put("postion","2");
                                MTAUtils.customizedEvent("PayNotifyGoogle", params);
                                // 注意， 支付成功,要调用的
                                billingClient.consumeAsync(consumeParams, googleCallBack);
                            }

                        }
                        payFailure("please try again");
                    }

                    @Override
                    public void onFailure(String errMsg) {
                        Plugins.getLog().i(TAG, "handlePurchaseLost googlePayCallback fail");
                        payFailure(errMsg);
                    }
                });
            } else {
                payFailure("google orderid is null");
                Plugins.getLog().i(TAG, "google orderid is null");
            }


        }
    }


    /**
     * 查看当前用户设备上的订单信息
     */
    public void queryPurchases() {
        Plugins.getLog().i(TAG, "queryPurchases: INAPP");
        // Reads the locally cached INAPP purchases synchronously. When this runs from purchaseGo,
        // the client has finished setup.
        Purchase.PurchasesResult result = billingClient.queryPurchases(BillingClient.SkuType.INAPP);
        BillingResult billingResult = result.getBillingResult();
        int resultCode = billingResult.getResponseCode();
        // A non-OK code ends the scan with only a log entry.
        if (resultCode != BillingClient.BillingResponseCode.OK) {
            Plugins.getLog().i(TAG, "queryPurchases: null purchase result");
        } else {
            if (result.getPurchasesList() != null && !result.getPurchasesList().isEmpty()) {
                Plugins.getLog().i(TAG, "queryPurchases: result.getPurchasesList().size = " + result.getPurchasesList().size());
                for (Purchase purchase : result.getPurchasesList()) {
                    Plugins.getLog().i(TAG, "Purchase: " + purchase.toString());
                    // State 1 is the library's PURCHASED value. Pending purchases are skipped, and
                    // each owned one is posted with its own request.
                    if (purchase.getPurchaseState() == 1) {
                        Plugins.getLog().i(TAG, "queryPurchases: do handle");
                        handlePurchaseLost(purchase);
                    }
                }
            } else {
                Plugins.getLog().i(TAG, "queryPurchases: purchase list is empty");
            }
        }

    }

    /**
     * Returns true after passing the first owned, PURCHASED purchase of sku to handlePurchaseLost.
     * It returns false when nothing matches, the list is empty or the query fails. Example: with
     * owned gem_50 and gem_100, both in state 1, sku gem_100 gives true and sku gem_200 gives
     * false.
     */
    public boolean queryPurchaseBySku(String sku) {
        Plugins.getLog().i(TAG, "queryPurchaseBySku: INAPP");
        Purchase.PurchasesResult result = billingClient.queryPurchases(BillingClient.SkuType.INAPP);
        BillingResult billingResult = result.getBillingResult();
        int resultCode = billingResult.getResponseCode();
        if (resultCode != BillingClient.BillingResponseCode.OK) {
            Plugins.getLog().i(TAG, "queryPurchaseBySku: null purchase result");
        } else {
            if (result.getPurchasesList() != null && !result.getPurchasesList().isEmpty()) {
                Plugins.getLog().i(TAG, "queryPurchaseBySku: result.getPurchasesList().size = " + result.getPurchasesList().size());
                for (Purchase purchase : result.getPurchasesList()) {

                    // Calling equals on sku keeps a null product id on a purchase from throwing;
                    // sku itself must not be null.
                    if (sku.equals(purchase.getSku())){
                        Plugins.getLog().i(TAG, "Purchase: " + purchase.toString());
                        if (purchase.getPurchaseState() == 1) {
                            Plugins.getLog().i(TAG, "queryPurchaseBySku: do handle");
                            String orderId = purchase.getOrderId();
                            handlePurchaseLost(purchase);
                            // Stops at the first match, so each call reposts at most one purchase.
                            return true;
                        }
                    }

                }
                return false;
            } else {
                Plugins.getLog().i(TAG, "queryPurchaseBySku: purchase list is empty");
                return false;
            }
        }
        return false;
    }

    /**
     * Starts a scan that posts every owned purchase through queryPurchases once connected.
     */
    public void handleLost(Activity activity) {
        Plugins.getLog().i(TAG, "handleLost");
        mode = LOST_MODE;
        this.activity = activity;
        // No pay is waiting for an answer here: a previous pay's listener must not hear this scan.
        mPayCallBack = null;
        this.connect();
    }

    /**
     * Looks up the reward purchase and answers callBack with its JSON or with a failure.
     */
    public void queryPreRegisterOrder(ICallBack callBack){
        Plugins.getLog().i(TAG, "queryPreRegisterOrder");
        // While a lost scan is still pending, the query is parked: wait is set, and the handler
        // runs it after purchaseGo finishes the scan.
        if (mode == LOST_MODE){
            wait = true;
            mPreRegisterCallback = callBack;
        } else {
            mode = QUERY_REGISTER;
            mPreRegisterCallback = callBack;
            this.connect();
        }

    }

    /**
     * Delivers each reward purchase (empty order id) through the server and consumes it once the
     * server answers 200 with status success, answering callBack directly. It does not connect
     * first, so a client that is not ready fails at once.
     */
    public void consumePreRegisterOrder(ICallBack callBack) {
        Plugins.getLog().i(TAG, "consumePreRegisterOrder");
        mPreRegisterCallback = callBack;
        if (billingClient.isReady()) {
            // Each reward purchase gets its own request, so with two of them callBack can be
            // answered twice. With none, no request is sent and callBack is not answered.
            Purchase.PurchasesResult result = billingClient.queryPurchases(BillingClient.SkuType.INAPP);

            if (result == null) {
                callBack.onFailure("empty purchase");
                Plugins.getLog().i(TAG, "consumePreRegisterProduct: null purchase result");
            } else {
                if (result.getPurchasesList() == null) {
                    callBack.onFailure("empty purchase");
                    Plugins.getLog().i(TAG, "consumePreRegisterProduct: null purchase list");
                } else {
                    Plugins.getLog().i(TAG, "consumePreRegisterProduct: result.getPurchasesList().size = " + result.getPurchasesList().size());
                    for (Purchase purchase : result.getPurchasesList()) {
                        // 预注册奖励订单没有orderId
                        String orderId = purchase.getOrderId();
                        if (TextUtils.isEmpty(orderId)) {
                            GoogleUps.deliverPreRegisterRewards(purchase, new NetCallBack() {
                                @Override
                                public void onSuccess(Response response) {
                                    Plugins.getLog().i(TAG, "deliverPreRegisterRewards onsucess");
                                    int code = response.code;
                                    String str = response.body;
                                    if (code == 200) {
                                        // The body must be a JSON object with a status field. The
                                        // comparison ignores case, so SUCCESS also counts.
                                        JsonObject asJsonObject = new JsonParser().parse(str).getAsJsonObject();
                                        String status = asJsonObject.get("status").getAsString();
                                        if (status.equalsIgnoreCase("success")) {
                                            ConsumeParams consumeParams =
                                                    ConsumeParams.newBuilder()
                                                            .setPurchaseToken(purchase.getPurchaseToken())
                                                            .build();
                                            HashMap<String,String> params = new HashMap<>();
                                            params.put("postion","3");
                                            MTAUtils.customizedEvent("PayNotifyGoogle", params);
                                            // Answered here, so the consume result must not answer it again.
                                            mPreRegisterCallback = null;
                                            // 注意， 支付成功,要调用的
                                            billingClient.consumeAsync(consumeParams, googleCallBack);
                                            callBack.onSuccess("success");
                                        } else {
                                            // A 200 answer without a success status reports the
                                            // HTTP code, which is 200 here.
                                            callBack.onFailure(code);
                                        }
                                    } else {
                                        callBack.onFailure(code);
                                    }
                                }

                                @Override
                                public void onFailure(String errmsg) {
                                    callBack.onFailure(errmsg);
                                }
                            });
                        }
                    }
                }
            }
        } else {
            if (mPreRegisterCallback != null) {
                mPreRegisterCallback.onFailure("billingClient not ready");;
            }
        }
    }

    /**
     * Consumes every reward purchase directly, with no server step. callBack stays stored, so
     * comsumeSuccess or comsumeFail can answer it once.
     */
    public void consumePreRegisterOrder2(ICallBack callBack) {
        Plugins.getLog().i(TAG, "consumePreRegisterOrder");
        mPreRegisterCallback = callBack;
        if (billingClient.isReady()) {
            Purchase.PurchasesResult result = billingClient.queryPurchases(BillingClient.SkuType.INAPP);

            if (result == null) {
                callBack.onFailure("empty purchase");
                Plugins.getLog().i(TAG, "consumePreRegisterProduct: null purchase result");
            } else {
                if (result.getPurchasesList() == null) {
                    callBack.onFailure("empty purchase");
                    Plugins.getLog().i(TAG, "consumePreRegisterProduct: null purchase list");
                } else {
                    Plugins.getLog().i(TAG, "consumePreRegisterProduct: result.getPurchasesList().size = " + result.getPurchasesList().size());
                    for (Purchase purchase : result.getPurchasesList()) {
                        // 没有orderId的预注册订单直接消耗
                        String orderId = purchase.getOrderId();
                        Plugins.getLog().i(TAG, "consumePreRegisterOrder orderId = " + orderId);
                        // Reward purchases are picked out by an empty order id; paid purchases are
                        // left untouched.
                        if (TextUtils.isEmpty(orderId)) {
                            ConsumeParams consumeParams =
                                    ConsumeParams.newBuilder()
                                            .setPurchaseToken(purchase.getPurchaseToken())
                                            .build();
                            HashMap<String,String> params = new HashMap<>();
                            params.put("postion","4");
                            MTAUtils.customizedEvent("PayNotifyGoogle", params);
                            // With several reward purchases, several consumes start, but the
                            // stored callback is cleared after its first answer.
                            billingClient.consumeAsync(consumeParams, googleCallBack);
                        }
                    }
                }
            }
        } else {
            Plugins.getLog().i(TAG, "consumePreRegisterOrder not ready");
            if (mPreRegisterCallback != null) {
                mPreRegisterCallback.onFailure("billingClient not ready");;
            }
        }
    }

    /**
     * Stores the request and connects. purchaseGo then either reposts an owned purchase of
     * productId or launches a new one.
     */
    public void pay(Activity activity, String productId, String mupsOrder, PayCallBack callBack) {
        Plugins.getLog().i(TAG, "pay");
        this.mupsOrder = mupsOrder;
        this.mode = PAY_MODE;
        this.activity = activity;
        this.googleProductId = productId;
        this.mPayCallBack = callBack;
        // A purchase's consume answers no reward call left waiting.
        this.mPreRegisterCallback = null;
        // Called before connect, so the listener hears onStart before any success or failure.
        payStart("");
        this.connect();
    }

    /**
     * Pay listeners hear nothing once mPayCallBack is null, as after handleLost.
     */
    public void payFailure(Object reason) {
        if (mPayCallBack != null) {
            mPayCallBack.onFailure(reason);
        }
    }

    public void payCancel() {
        if (mPayCallBack != null) {
            mPayCallBack.onCancel();
        }
    }

    private void payStart(Object reason) {
        if (mPayCallBack != null) {
            mPayCallBack.onStart(reason);
        }
    }

    private void paySuccess(Object reason) {
        if (mPayCallBack != null) {
            mPayCallBack.onSuccess(reason);
        }
    }

    /**
     * Answers a stored reward call once and clears it; with no call stored it does nothing.
     */
    public void comsumeSuccess(){
        if (mPreRegisterCallback != null){
            mPreRegisterCallback.onSuccess("success");
            mPreRegisterCallback = null;
        }
    }

    /**
     * Failure counterpart of comsumeSuccess, with the same answer-once rule.
     */
    public void comsumeFail(){
        if (mPreRegisterCallback != null){
            mPreRegisterCallback.onFailure("fail");
            mPreRegisterCallback = null;
        }
    }
}
