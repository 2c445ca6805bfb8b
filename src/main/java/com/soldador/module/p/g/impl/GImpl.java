/*
 * Bridges the SDK's payment interface to Google in-app billing. Each public pay overload checks
 * the caller's parameters, shows a progress dialog and calls googlePay, which builds a JSON order,
 * posts it through GoogleUps.googlePayCheckout and reads back an order id. That id and the channel
 * product id go through the private pay wrapper to GooglePayManager, whose outcomes are reported
 * to analytics and forwarded to the caller's PayCallBack. The activity, preferences and dialog
 * fields are set by the pay overloads and later read from async callbacks, so a pay call must come
 * before those callbacks fire. The reward methods hand pre-registration reward queries and
 * consumption to the same manager singleton.
 */
package com.soldador.module.p.g.impl;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.soldador.module.pay.app.g.impl.R;
import com.soldador.module.pay.google.core.GooglePayManager;
import com.soldador.module.pay.google.core.GoogleUps;
import com.soldador.sdk.bean.pay.GooglePayCheckoutBean;
import com.soldador.sdk.bean.shop.ProductVariant;
import com.soldador.sdk.dialog.widget.progress.UIProgressDialog;
import com.soldador.sdk.framework.callback.PayCallBack;
import com.soldador.sdk.framework.parameter.PayParams;
import com.soldador.sdk.framework.parameter.PayV2Params;
import com.soldador.sdk.framework.parameter.ProductParams;
import com.soldador.sdk.gson.GsonUtils;
import com.soldador.sdk.mta.LogUtils;
import com.soldador.sdk.mta.MTAUtils;
import com.soldador.sdk.supper.client.Plugins;
import com.soldador.sdk.supper.inter.callback.CallBack;
import com.soldador.sdk.supper.inter.callback.ICallBack;
import com.soldador.sdk.supper.inter.callback.NetCallBack;
import com.soldador.sdk.supper.inter.net.Response;
import com.soldador.sdk.supper.inter.pay.IGooglePay;
import com.soldador.sdk.utils.ExceptionUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds per-call state in instance fields, so two overlapping pay calls on one instance share the
 * same activity, preferences and dialog.
 */
public class GImpl extends IGooglePay {

    /**
     * Log tag passed to every Plugins.getLog() call in this class.
     */
    private String TAG = "GooglePay";
    /**
     * Set by handLost and by both pay overloads. It is used to post dialog work to the UI thread,
     * so it must be non-null before showDialog or hideDialog run.
     */
    private Activity activity;
    /**
     * Loaded by the pay overloads and read in the purchase-success callback to keep the
     * first-purchase flag.
     */
    private SharedPreferences sharedPreferences;
    /**
     * Built on the UI thread inside pay. It stays null until that runnable has run, which is why
     * showDialog and hideDialog check it before use.
     */
    private UIProgressDialog soldaDorLoadingDailog;

    /**
     * Posts the show call to the UI thread because Android dialogs must be touched from there. It
     * does nothing if the dialog has not been built yet.
     */
    private void showDialog() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (soldaDorLoadingDailog != null) {
                    soldaDorLoadingDailog.show();
                }
            }
        });
    }

    /**
     * Dismisses the dialog on the UI thread. It is called on every terminal outcome of googlePay:
     * success, failure, cancel, a non-2xx checkout response, a network failure and an exception.
     */
    private void hideDialog() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (soldaDorLoadingDailog != null) {
                    soldaDorLoadingDailog.dismiss();
                }
            }
        });
    }

    /**
     * Stores the activity and passes it to GooglePayManager.handleLost. This also gives showDialog
     * and hideDialog an activity if handLost runs before any pay call.
     */
    @Override
    public void handLost(Activity activity) {
        this.activity = activity;
        GooglePayManager.getInstance().handleLost(activity);
    }

    /**
     * Always reports this module as initialised; no setup is checked.
     */
    @Override
    public boolean isInit() {
        return true;
    }

    /**
     * Always returns true, whatever the device or configuration.
     */
    @Override
    public boolean isApp() {
        return true;
    }


    /**
     * The v1 flow: it takes product details from a configured product variant, not from the
     * caller. It fails fast through listener.onError on the first null field and only then shows
     * the dialog and starts checkout.
     */
    @Override
    public void pay(final PayParams params) {
        Plugins.getLog().i(TAG, "pay v1 start");

        LogUtils.event("GooglePayRequest", (Map) null);

        // Replaces the stored activity with the caller's, so later UI-thread posts and the billing
        // flow use the current screen.
        activity = params.getActivity();
        // Dialog construction is queued on the UI thread and runs asynchronously, so the rest of
        // this method keeps going on the calling thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                soldaDorLoadingDailog = new UIProgressDialog.WeBoBuilder(activity).setMessage(0).setPadding(100).create();
            }
        });

        // One private preferences file holds the GoogleIsFirst flag. It is read and written in the
        // purchase-success callback inside googlePay.
        sharedPreferences = Plugins.getData().getApplication().getSharedPreferences("SDK_onPayMethodConfirmedEvent", Context.MODE_PRIVATE);

        PayCallBack listener = params.getCallBack();

        // The setting is expected to be a JSON object keyed by pay type. For example, if
        // getPayType() turns into "K" and the setting is {"K":"abc"}, product_id becomes "abc".
        String productIds = Plugins.getSettingsConfig().getValues("android_shoppe_type");
        String product_id;
        // A setting that is not valid JSON, or one with no entry for this pay type, throws here.
        // The caller then gets the exception message appended to the error text and nothing else
        // happens.
        try {
            JSONObject obj = new JSONObject(productIds);
            product_id = obj.getString(params.getPayType().toString());
        } catch (Exception e) {
            listener.onError("无法获取商品列表，请查看服务配置:" + e.getMessage());
            Plugins.getLog().i(TAG, "无法获取商品列表，请查看服务配置:" + e.getMessage());
            return;
        }

        // Catches a key that exists but maps to an empty string, which getString does not reject.
        if (TextUtils.isEmpty(product_id)) {
            listener.onError("无法获取商品列表，请查看服务配置");
            Plugins.getLog().i(TAG, "无法获取商品列表，请查看服务配置");
            return;
        }

        // Each field below is checked for null in this order, and the first null one ends the
        // call. An empty string passes these checks.
        String variantId = params.getVariantId();
        String developerPayload = params.getDeveloperPayload(); //=> developer_payload
        String serverId = params.getServerId(); //=> server_id
        String serverName = params.getServerName(); //=> server_name
        String regionId = params.getRegionId(); //=> region_id
        String regionName = params.getRegionName(); //=> region_name
        String roleId = params.getRoleId(); //=> role_id
        String roleName = params.getRoleName(); //=> role_name
        String level = params.getLevel();

        if (variantId == null) {
            Plugins.getLog().i(TAG, "支付参数 variantId 为空，检查 setVariantId() 方法中的 variantId 参数是否为null ");
            listener.onError("支付参数 variantId 为空，检查 setVariantId() 方法中的 variantId 参数是否为null ");
            return;
        }

        if (developerPayload == null) {
            Plugins.getLog().i(TAG, "支付参数 developerPayload 为空，检查 setDeveloperPayload() 方法中的 developerPayload 参数是否为null ");
            listener.onError("支付参数 developerPayload 为空，检查 setDeveloperPayload() 方法中的 developerPayload 参数是否为null ");
            return;
        }

        if (serverId == null) {
            Plugins.getLog().i(TAG, "支付参数 serverId 为空，检查 setGameServerId() 方法中的 serverId 参数是否为null ");
            listener.onError("支付参数 serverId 为空，检查 setGameServerId() 方法中的 serverId 参数是否为null ");
            return;
        }

        if (serverName == null) {
            Plugins.getLog().i(TAG, "支付参数 serverName 为空，检查 setGameServerName() 方法中的 serverName 参数是否为null ");
            listener.onError("支付参数 serverName 为空，检查 setGameServerName() 方法中的 serverName 参数是否为null ");
            return;
        }

        if (regionId == null) {
            Plugins.getLog().i(TAG, "支付参数 regionId 为空，检查 setRegionId() 方法中的 regionId 参数是否为null ");
            listener.onError("支付参数 regionId 为空，检查 setRegionId() 方法中的 regionId 参数是否为null ");
            return;
        }

        if (regionName == null) {
            Plugins.getLog().i(TAG, "支付参数 regionName 为空，检查 setRegionName() 方法中的 regionName 参数是否为null ");
            listener.onError("支付参数 regionName 为空，检查 setRegionName() 方法中的 regionName 参数是否为null ");
            return;
        }

        if (roleId == null) {
            Plugins.getLog().i(TAG, "支付参数 roleId 为空，检查 setRoleId() 方法中的 roleId 参数是否为null ");
            listener.onError("支付参数 roleId 为空，检查 setRoleId() 方法中的 roleId 参数是否为null ");
            return;
        }

        // Although the message marks roleName as optional, a null value still aborts the payment
        // here.
        if (roleName == null) {
            Plugins.getLog().i(TAG, "支付参数 roleName 为空，检查 setRoleName() 方法中的 roleName 参数是否为null (此项非必须)");
            listener.onError("支付参数 roleName 为空，检查 setRoleName() 方法中的 roleName 参数是否为null (此项非必须)");
            return;
        }



        // As with roleName, a null level stops the payment despite the optional note in the
        // message.
        if (level == null) {
            Plugins.getLog().i(TAG, "支付参数 level 为空，检查 setLevel() 方法中的 level 参数是否为null (此项非必须)");
            listener.onError("支付参数 level 为空，检查 setLevel() 方法中的 level 参数是否为null (此项非必须)");
            return;
        }

        // The dialog show is queued after the builder runnable above. Both go to the same UI
        // thread queue in that order, so the dialog normally exists when show runs.
        showDialog();
        // The trailing empty strings and zeros fill the v2-only product arguments. googlePay
        // replaces them with the variant's values when isV2 is false.
        googlePay(false, variantId, developerPayload, serverId, serverName, regionId, regionName, roleId, roleName, level,
                "", "", "", 0, "", 0, params.getCallBack(), params.getActivity());

    }


    /**
     * The v2 flow: the caller supplies product id, name, price, currency and quantity directly,
     * and no variant lookup happens. Unlike v1, it does not check variantId or the settings-config
     * mapping.
     */
    @Override
    public void pay(final PayV2Params params) {
        Plugins.getLog().i(TAG, "pay v2 start threadid = " + Thread.currentThread());

        LogUtils.event("GooglePayRequest", (Map) null);

        activity = params.getActivity();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Plugins.getLog().i(TAG, "pay v2 start mainthreadid = " + Thread.currentThread());
                soldaDorLoadingDailog = new UIProgressDialog.WeBoBuilder(activity).setMessage(0).setPadding(100).create();
            }
        });
        sharedPreferences = Plugins.getData().getApplication().getSharedPreferences("SDK_onPayMethodConfirmedEvent", Context.MODE_PRIVATE);
        // Saved before validation so every early return can report through the same callback.
        PayCallBack listener = params.getCallBack();

        String variantId = params.getVariantId();
        String developerPayload = params.getDeveloperPayload(); //=> developer_payload
        String serverId = params.getServerId(); //=> server_id
        String serverName = params.getServerName(); //=> server_name
        String regionId = params.getRegionId(); //=> region_id
        String regionName = params.getRegionName(); //=> region_name
        String roleId = params.getRoleId(); //=> role_id
        String roleName = params.getRoleName(); //=> role_name
        String level = params.getLevel();


        // Not validated here. A null channel product id goes on to GooglePayManager.pay unchanged.
        String channelProductId = params.getChannelProductId();


        // Price and quantity are primitive ints, so they cannot be null and are not checked. A
        // caller that never set them passes whatever default PayV2Params returns.
        String productId = params.getProduct_id();
        String productName = params.getProduct_name();
        int price = params.getPrice();
        String currencyCode = params.getCurrency();
        int quantity = params.getQuantity();

        // The first null among productId, productName, currency, developerPayload, server, region,
        // role and level stops the call. Each check logs at error level and reports the same
        // message to the listener.
        if (productId == null) {
            Plugins.getLog().e(TAG,"支付参数 productId 为空，检查 setProduct 方法中的 productId 参数是否为null ");
            listener.onError("支付参数 productId 为空，检查 setProduct 方法中的 productId 参数是否为null ");
            return;
        }

        if (productName == null) {
            Plugins.getLog().e(TAG,"支付参数 productName 为空，检查 setProduct 方法中的 productName 参数是否为null ");
            listener.onError("支付参数 productName 为空，检查 setProduct 方法中的 productName 参数是否为null ");
            return;
        }

        if (currencyCode == null) {
            Plugins.getLog().e(TAG,"支付参数 currency 为空，检查 setCurrency 方法中的 currency 参数是否为null ");
            listener.onError("支付参数 currency 为空，检查 setCurrency 方法中的 currency 参数是否为null ");
            return;
        }

        if (developerPayload == null) {
            Plugins.getLog().e(TAG, "支付参数 developerPayload 为空，检查 setDeveloperPayload() 方法中的 developerPayload 参数是否为null ");
            listener.onError("支付参数 developerPayload 为空，检查 setDeveloperPayload() 方法中的 developerPayload 参数是否为null ");
            return;
        }


        if (serverId == null) {
            Plugins.getLog().e(TAG, "支付参数 serverId 为空，检查 setGameServerId() 方法中的 serverId 参数是否为null ");
            listener.onError("支付参数 serverId 为空，检查 setGameServerId() 方法中的 serverId 参数是否为null ");
            return;
        }

        if (serverName == null) {
            Plugins.getLog().e(TAG, "支付参数 serverName 为空，检查 setGameServerName() 方法中的 serverName 参数是否为null ");
            listener.onError("支付参数 serverName 为空，检查 setGameServerName() 方法中的 serverName 参数是否为null ");
            return;
        }

        if (regionId == null) {
            Plugins.getLog().e(TAG, "支付参数 regionId 为空，检查 setRegionId() 方法中的 regionId 参数是否为null ");
            listener.onError("支付参数 regionId 为空，检查 setRegionId() 方法中的 regionId 参数是否为null ");
            return;
        }

        if (regionName == null) {
            Plugins.getLog().e(TAG, "支付参数 regionName 为空，检查 setRegionName() 方法中的 regionName 参数是否为null ");
            listener.onError("支付参数 regionName 为空，检查 setRegionName() 方法中的 regionName 参数是否为null ");
            return;
        }

        // For roleId, roleName and level, the message points the integrator to configuring these
        // values at analytics initialisation, not through a pay setter.
        if (roleId == null) {
            Plugins.getLog().e(TAG, "请在MTA初始化时配置roleId，参考链接：https://wiki.example/confluence/pages/viewpage.action?pageId=21496460#%E5%9C%A8%E6%B8%B8%E6%88%8F%E4%B8%BBactivity%E9%85%8D%E7%BD%AE%E7%9A%84%E5%8F%82%E6%95%B0");
            listener.onError("请在MTA初始化时配置roleId，参考链接：https://wiki.example/confluence/pages/viewpage.action?pageId=21496460#%E5%9C%A8%E6%B8%B8%E6%88%8F%E4%B8%BBactivity%E9%85%8D%E7%BD%AE%E7%9A%84%E5%8F%82%E6%95%B0");
            return;
        }

        if (roleName == null) {
            Plugins.getLog().e(TAG, "请在MTA初始化时配置roleName，参考链接：https://wiki.example/confluence/pages/viewpage.action?pageId=21496460#%E5%9C%A8%E6%B8%B8%E6%88%8F%E4%B8%BBactivity%E9%85%8D%E7%BD%AE%E7%9A%84%E5%8F%82%E6%95%B0");
            listener.onError("请在MTA初始化时配置roleName，参考链接：https://wiki.example/confluence/pages/viewpage.action?pageId=21496460#%E5%9C%A8%E6%B8%B8%E6%88%8F%E4%B8%BBactivity%E9%85%8D%E7%BD%AE%E7%9A%84%E5%8F%82%E6%95%B0");
            return;
        }

        if (level == null) {
            Plugins.getLog().e(TAG, "请在MTA初始化时配置level，参考链接：https://wiki.example/confluence/pages/viewpage.action?pageId=21496460#%E5%9C%A8%E6%B8%B8%E6%88%8F%E4%B8%BBactivity%E9%85%8D%E7%BD%AE%E7%9A%84%E5%8F%82%E6%95%B0");
            listener.onError("请在MTA初始化时配置level，参考链接：https://wiki.example/confluence/pages/viewpage.action?pageId=21496460#%E5%9C%A8%E6%B8%B8%E6%88%8F%E4%B8%BBactivity%E9%85%8D%E7%BD%AE%E7%9A%84%E5%8F%82%E6%95%B0");
            return;
        }
        // Shows the dialog, then starts checkout. With isV2 true, googlePay uses the product
        // arguments passed here as they are.
        showDialog();
        googlePay(true, variantId, developerPayload, serverId, serverName, regionId, regionName, roleId, roleName, level,
                channelProductId, productId, productName, price, currencyCode, quantity, params.getCallBack(), params.getActivity());

    }

    /**
     * Builds one order with a single item and posts it for checkout. On a 2xx reply it starts
     * Google billing with the returned order id. Any exception while building the order, including
     * a missing variant or a JSON error, ends in listener.onError("Failed to get order") and hides
     * the dialog.
     */
    private void googlePay(boolean isV2, final String variantId, final String developerPayload, final String server_id, final String serverName, final String region_id, final String regionName,
                           final String role_id, final String roleName, final String level, String channelProductId, String productId, String productName, int price, String currencyCode, int quantity, final PayCallBack listener, final Activity activity) {

        // A missing or empty shop id is sent as an empty string, so the order JSON always has a
        // shoppe_id key.
        String shoppeId = Plugins.getData().get("android_shoppe_id");

        if (TextUtils.isEmpty(shoppeId))
            shoppeId = "";

        String product_id;
        String product_name;
        String currency;
        String channel_product_id;
        try {
        if (!isV2) {
            // v1 takes product data from the configured product variant
            ProductParams productParams = ProductParams.Builder.bulider().build();
            // If the variant is not found and this returns null, the getters below throw. The
            // outer catch then reports "Failed to get order".
            final ProductVariant productVariant = productParams.getProductVariant(variantId);

            currency = productVariant.getCurrency();
            quantity = productVariant.getQuantity();
            product_id = productVariant.getProduct_id();
            channel_product_id = productVariant.getChannel_product_id();
            price = productVariant.getPrice();
            product_name = productVariant.getProduct_name();
        }

        else {
            // In v2, price and quantity are left as they came in, and only the string fields are
            // copied into the locals shared with v1.
            channel_product_id = channelProductId;
            product_id = productId;
            product_name = productName;
            currency = currencyCode;
        }

        // Final copies are needed because the anonymous callbacks below capture them, and Java
        // only lets inner classes capture effectively final locals.
        final String finalCurrency = currency;
        final String finalProductId = product_id;
        final String finalChannelProductId = channel_product_id;
        final int finalPrice = price;

            // Shape: {"shoppe_id", "developer_payload", "items":[ one item ]}. The item holds the
            // product, server, region, role, currency and price fields.
            JSONObject order = new JSONObject();

            JSONArray order_items = new JSONArray();

            order.put("shoppe_id", shoppeId);
            order.put("developer_payload", developerPayload);

            JSONObject item1 = new JSONObject();
            item1.put("variant_id", variantId);
            item1.put("product_id", product_id);
            item1.put("server_id", server_id);
            item1.put("product_name", product_name);
            item1.put("description", "");
            item1.put("server_name", serverName);
            item1.put("region_id", region_id);
            item1.put("region_name", regionName);
            item1.put("role_id", role_id);
            item1.put("role_name", roleName);
            item1.put("currency", currency);
            item1.put("price", price);
            // quantity is always sent as the string "1". The real amount goes in ruby_quantity:
            // for example, a variant quantity of 5 becomes "ruby_quantity":"5".
            item1.put("quantity", "1");
            item1.put("ruby_quantity", "" + quantity);

            order_items.put(item1);

            order.put("items", order_items);

            // The page-display analytics event fires before the network call, so it is recorded
            // even if checkout later fails.
            MTAUtils.onPayPageDisplayRequestedEvent();
            LogUtils.event("GooglePayCheckout", order.toString());
            // Posts the order JSON. onSuccess receives any HTTP reply, so the status code is
            // checked separately, and onFailure covers a request that produced no usable reply.
            GoogleUps.googlePayCheckout( order.toString(), new NetCallBack() {
                @Override
                public void onSuccess(Response response) {
                    int responseCode = response.code;
                    String body = response.body;
                    // Only 200–299 counts as success: 201 goes on to billing, while 304 or 500 go
                    // to the else branch with "Failed to get order".
                    if (responseCode >= 200 && responseCode < 300) {
                        // The body is parsed into GooglePayCheckoutBean to get the order id. That
                        // id becomes the billing order reference and is used in every later
                        // analytics event.
                        String order_id = GsonUtils.fromJson(body, GooglePayCheckoutBean.class).getOrder_id();
                        Map<String, String> map = new HashMap<>();
                        map.put("productId", finalProductId);
                        map.put("orderId", order_id);
                        map.put("channel_produce_id", finalChannelProductId);
                        LogUtils.event("GooglePayCheckoutSuccess", map);
                        // Starts Google billing for the channel product id, not the internal
                        // product id. The order id travels along so the billing result can be
                        // matched to this order.
                        pay(activity, finalChannelProductId, order_id, new CallBack() {
                            @Override
                            public void onStart(Object msg) {
                                // Records the payment request against server, region, role, level
                                // and currency once billing has actually started.
                                MTAUtils.onPayRequestedEvent(server_id, region_id, role_id, level, finalCurrency, order_id, "GooglePay");
                                if (null != listener)
                                    listener.startPay(msg.toString());
                            }

                            @Override
                            public void onSuccess(Object msg) {
                                // The purchase event uses the final price and currency: from the
                                // variant in v1 or from the caller in v2.
                                MTAUtils.onPurchaseEvent(order_id, finalPrice, finalCurrency, "Google", "succ");
                                // The default of true means the first success on this install
                                // enters this block. Writing false makes every later success skip
                                // the first-purchase events. apply() saves asynchronously.
                                if (sharedPreferences.getBoolean("GoogleIsFirst", true)) {
                                    sharedPreferences.edit().putBoolean("GoogleIsFirst", false).apply();
                                    MTAUtils.onPayMethodConfirmedEvent(order_id, finalPrice, finalCurrency, "Google", "succ");
                                    MTAUtils.onSDKFirstPurchase();
                                }

                                if (listener != null)
                                    listener.onSuccess(msg.toString());

                                hideDialog();
                            }

                            @Override
                            public void onFailure(Object msg) {
                                if (null != listener) {
                                    // A "CallbackFail" message triggers onCallbackError and then
                                    // onError, so the listener gets both calls. Any other failure
                                    // gets only onError.
                                    if (msg.toString().equals("CallbackFail")) {
                                        listener.onCallbackError();
                                    }
                                    listener.onError(msg.toString());
                                }
                                hideDialog();
                            }

                            @Override
                            public void onCancel(Object msg) {
                                // On cancel the dialog is hidden before the listener is told,
                                // which is the reverse of the success and failure paths.
                                hideDialog();
                                if (null != listener)
                                    listener.onCancel();
                            }
                        });

                    } else {
                        // Unlike the billing callbacks, the checkout-level error paths call
                        // listener without a null check.
                        listener.onError("Failed to get order");
                        hideDialog();
                    }
                }

                @Override
                public void onFailure(String msg) {
                    // A transport failure reports the same generic message as a bad status code,
                    // and the msg argument is not passed on.
                    listener.onError("Failed to get order");
                    hideDialog();
                }
            });
        } catch (Exception e) {
            // Catches exceptions thrown while building and posting the order. It does not catch
            // exceptions thrown later inside the async network callbacks.
            Plugins.getLog().e(ExceptionUtils.printStackTrace(e));
            listener.onError("Failed to get order");
            hideDialog();
        }
    }

    /**
     * Wraps the manager's billing call. Each outcome is logged as an analytics event with the
     * order id and then passed to callBack. A null callBack still gets the events logged, except
     * for onStart, whose event is logged only when callBack is present.
     */
    private void pay(Activity act, String product_id, final String orderid, final ICallBack callBack) {
        GooglePayManager manager = GooglePayManager.getInstance();
        // Uses the billing module's own PayCallBack type, which is fully qualified because the
        // SDK's PayCallBack is imported under the same simple name.
        manager.pay(act, product_id, orderid, new com.soldador.module.pay.google.core.PayCallBack() {
            @Override
            public void onStart(Object msg) {
                if (callBack != null) {
                    callBack.onStart(msg);
                    LogUtils.event("GooglePaymentStart", (Map) null);
                }
            }

            @Override
            public void onSuccess(Object msg) {
                Map<String, String> map = new HashMap<>();
                map.put("orderId", orderid);
                // Each analytics map carries a fixed location string that tells apart the success,
                // failure and cancel reports.
                map.put("location", "GImpl.java 578");
                LogUtils.event("GooglePaymentSuccess", map);

                if (callBack != null)
                    callBack.onSuccess(msg);
            }

            @Override
            public void onFailure(Object msg) {
                Map<String, String> map = new HashMap<>();
                map.put("orderId", orderid);
                map.put("location", "GImpl.java 364");
                map.put("reason", msg.toString());
                LogUtils.event("GooglePaymentFailure", map);
                if (callBack != null)
                    callBack.onFailure(msg);
            }

            @Override
            public void onCancel() {
                // The manager's onCancel has no argument, so the event holds only the order id and
                // location, and callBack gets onCancel(null).
                Map<String, String> map = new HashMap<>();
                map.put("orderId", orderid);
                map.put("location", "GImpl.java 374");
                LogUtils.event("GooglePaymentCancel", map);
                if (callBack != null)
                    callBack.onCancel(null);
            }
        });
    }

    /**
     * The context is not used. The pre-registration order query goes straight to the manager, and
     * its result goes to callBack.
     */
    @Override
    public void queryReward(Context context, ICallBack callBack) {
        GooglePayManager manager = GooglePayManager.getInstance();
        manager.queryPreRegisterOrder(callBack);
    }

    /**
     * Consumes the pre-registration order through the manager's first consume routine. showReward
     * uses this when the user confirms.
     */
    @Override
    public void sendReward(ICallBack callBack) {
        GooglePayManager manager = GooglePayManager.getInstance();
        manager.consumePreRegisterOrder(callBack);
    }
    /**
     * Same purpose as sendReward but goes through the manager's second consume routine,
     * consumePreRegisterOrder2.
     */
    @Override
    public void consumeReward(ICallBack callBack) {
        GooglePayManager manager = GooglePayManager.getInstance();
        manager.consumePreRegisterOrder2(callBack);
    }

    /**
     * Shows a title, a message and a single confirm button. There is no cancel button, so the only
     * path to consuming the reward is tapping confirm.
     */
    @Override
    public void showReward(final Context context) {
        Plugins.getLog().i(TAG, "showReward");

        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        // Texts come from the module's string resources, so they follow the device locale.
        builder.setTitle(context.getResources().getString(R.string.reward_title));
        builder.setMessage(context.getResources().getString(R.string.reward_content));

        // Tapping confirm calls sendReward. Its result is only logged and never shown to the user.
        builder.setPositiveButton(context.getResources().getString(R.string.reward_confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Calls super first so the base CallBack behaviour still runs, then adds a log
                // line.
                sendReward(new CallBack() {
                    @Override
                    public void onSuccess(Object msg) {
                        super.onSuccess(msg);
                        Plugins.getLog().i(TAG, "sendReward" + " success");
                    }

                    @Override
                    public void onFailure(Object msg) {
                        super.onFailure(msg);
                        Plugins.getLog().i(TAG, "sendReward" + " fail " + msg.toString());
                    }
                });

            }
        });

        // The context must be able to host a dialog, such as an Activity. Dialogs cannot normally
        // be shown from the application context.
        builder.create().show();

    }

}
