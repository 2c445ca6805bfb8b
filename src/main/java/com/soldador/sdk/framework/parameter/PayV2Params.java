/*
 * Collects the data for a version-two purchase in one shared instance. This covers the Activity;
 * the pay, user-source and real-name callbacks; the payload; server and region; channel product;
 * and product, price, currency and quantity. Builder.bulider returns a cached builder whose
 * setters write straight into that instance, and build returns it, so values persist from one
 * purchase to the next unless set again. Role id, role name and level are not stored here; their
 * getters read them from Plugins.getData() at call time. The pay type and channel product id can
 * also be set on the built object.
 */
package com.soldador.sdk.framework.parameter;

import android.app.Activity;

import com.soldador.sdk.framework.callback.PayCallBack;
import com.soldador.sdk.framework.callback.RealNameChangeCallback;
import com.soldador.sdk.framework.callback.UserSourceChangeCallback;
import com.soldador.sdk.supper.client.Plugins;

import java.lang.ref.WeakReference;

public class PayV2Params implements Params {
    private PayType mPayType;
    //Activity not MainLThread
    private WeakReference<Activity> mActivity;
    public PayCallBack payCallBack;
    private UserSourceChangeCallback userSourceChangeCallback;
    private RealNameChangeCallback realNameChangeCallback;

    /*本次交易备注的信息*/
    private String developerPayload;
    private String serverId;
    private String serverName;
    private String regionId;
    private String regionName;
    private String channelProductId;
    private String currency;
    private String product_name;
    private String product_id;
    /**
     * price and ruby_quantity are ints and stay 0 if never set.
     */
    private int price;
    private int ruby_quantity;


    private static PayV2Params getInstance() {
        if (payParams == null) {
            synchronized (PayV2Params.class) {
                payParams = new PayV2Params();
            }
        }
        return payParams;
    }

    private static PayV2Params payParams;
    private PayV2Params() {

    }

    /**
     * Lists the order fields for logging. The callbacks, Activity, pay type and role data are left
     * out.
     */
    @Override
    public String toString() {
        return "PayV2Params{" +
                "developerPayload='" + developerPayload + '\'' +
                ", serverId='" + serverId + '\'' +
                ", serverName='" + serverName + '\'' +
                ", regionId='" + regionId + '\'' +
                ", regionName='" + regionName + '\'' +
                ", channelProductId='" + channelProductId + '\'' +
                ", price=" + price +
                ", currency='" + currency + '\'' +
                ", ruby_quantity=" + ruby_quantity +
                ", product_id='" + product_id + '\'' +
                ", product_name='" + product_name + '\'' +
                '}';
    }

    /**
     * Reads through the weak reference from Builder.activity, returning null after that Activity
     * is collected. activity() must have been called first.
     */
    public Activity getActivity() {
        return mActivity.get();
    }


    public void setPayType(PayType payType) {
        this.mPayType = payType;
    }

    /**
     * Writes the same field as Builder.setChannelProductID, so whichever runs last wins.
     */
    public void setChannelProductId(String productId) {
        this.channelProductId = productId;
    }

    public PayType getPayType() {
        return mPayType;
    }

    public PayCallBack getCallBack() {
        return payCallBack;
    }

    public UserSourceChangeCallback getUserSourceChangeCallback() {
        return userSourceChangeCallback;
    }

    public RealNameChangeCallback getRealNameChangeCallback() {
        return realNameChangeCallback;
    }

    /**
     * Returns product_id, the value given to setProduct, under the same getter name that PayParams
     * uses.
     */
    public String getVariantId() {
        return product_id;
    }

    public String getDeveloperPayload() {
        return developerPayload;
    }

    public String getServerId() {
        return serverId;
    }

    public String getServerName() {
        return serverName;
    }

    public String getRegionId() {
        return regionId;
    }

    public String getRegionName() {
        return regionName;
    }

    /**
     * Read from the shared data store at call time, so the result reflects the role current when
     * the getter runs, not when the params were built.
     */
    public String getRoleId() {
        return Plugins.getData().getRoleId();
    }

    public String getRoleName() {
        return Plugins.getData().getRoleName();
    }

    public String getLevel() {
        return Plugins.getData().getLevel();
    }

    public String getCurrency() {
        return currency;
    }

    /**
     * Returns ruby_quantity, the value given to setRubyQuantity.
     */
    public int getQuantity() {
        return ruby_quantity;
    }

    public String getProduct_id() {
        return product_id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public int getPrice() {
        return price;
    }

    public String getChannelProductId() {
        return channelProductId;
    }

    public static class Builder {
        private static Builder builder = null;
        private static PayV2Params payParams;

        private Builder() {
            payParams = PayV2Params.getInstance();
        }

        public static Builder bulider() {
            if (builder == null) {
                synchronized (Builder.class) {
                    builder = new Builder();
                }
            }
            return builder;
        }

        /**
         * The three callBack overloads are chosen by the argument's static type. A bare null
         * argument is ambiguous and does not compile, so pass a typed value.
         */
        public Builder callBack(PayCallBack payCallBack) {
            payParams.payCallBack = payCallBack;
            return this;
        }
        public Builder callBack(UserSourceChangeCallback callBack) {
            payParams.userSourceChangeCallback = callBack;
            return this;
        }

        public Builder callBack(RealNameChangeCallback callBack) {
            payParams.realNameChangeCallback = callBack;
            return this;
        }

        public Builder activity(Activity activity) {
            payParams.mActivity = new WeakReference<>(activity);
            return this;
        }

        /**
         * 设置本次交易需要备注的信息
         *
         * @param developerPayload
         * @return
         */
        public Builder setDeveloperPayload(String developerPayload) {
            payParams.developerPayload = developerPayload;
            return this;
        }

        /**
         * 设置 游戏服务器ID,游戏服务器名称 ,两个参数必须同时设置
         *
         * @param serverId
         * @param serverName
         * @return
         */
        public Builder setGameServer(String serverId, String serverName) {
            // Both fields are overwritten together, so the id and name cannot come from different
            // calls.
            payParams.serverId = serverId;
            payParams.serverName = serverName;
            return this;
        }

        /**
         * 设置 区域ID,区域名称,两个参数必须同时设置
         *
         * @param regionId
         * @param regionName
         * @return
         */
        public Builder setRegion(String regionId, String regionName) {
            payParams.regionId = regionId;
            payParams.regionName = regionName;
            return this;
        }

        /**
         * 设置 渠道商品ID
         *
         * @param channel_product_id
         * @return
         */
        public Builder setChannelProductID(String channel_product_id) {
            payParams.channelProductId = channel_product_id;
            return this;
        }

        /**
         * The product_id set here is also what getVariantId returns.
         */
        public Builder setProduct(String product_id, String product_name) {
            payParams.product_id = product_id;
            payParams.product_name = product_name;
            return this;
        }

        /**
         * The int is stored unconverted and returned as is by getPrice; for example, setPrice(99)
         * gives 99.
         */
        public Builder setPrice(int price) {
            payParams.price = price;
            return this;
        }

        public Builder setCurrency(String currency) {
            payParams.currency = currency;
            return this;
        }

        public Builder setRubyQuantity(int quantity) {
            payParams.ruby_quantity = quantity;
            return this;
        }


        public PayV2Params build() {
            return payParams;
        }
    }
}
