/*
 * Collects the data for a purchase in one shared instance: the Activity, the callback, the virtual
 * currency id, the payload, and the game server, region and role details. Builder.bulider returns
 * a cached builder whose setters write straight into that instance, and build returns it. The pay
 * type is not part of the builder; it is set on the built object through setPayType. Because the
 * object is reused, a field left unset for one purchase keeps the value from the previous one.
 */
package com.soldador.sdk.framework.parameter;

import android.app.Activity;

import com.soldador.sdk.framework.callback.PayCallBack;

import java.lang.ref.WeakReference;

public class PayParams implements Params {
    /**
     * Null until setPayType is called on the built object.
     */
    private PayType mPayType;
    //Activity not MainLThread
    private WeakReference<Activity> mActivity;
    public PayCallBack callBack;
    /*发放虚拟货币时的唯一id号*/
    private String variantId;
    /*本次交易备注的信息*/
    private String developerPayload;
    /**
     * The server, region and role fields are strings stored exactly as given, and level is also
     * kept as a String rather than a number.
     */
    private String serverId;
    private String serverName;
    private String regionId;
    private String regionName;
    private String roleId;
    private String roleName;
    private String level;


    /**
     * Private and called only from the Builder constructor, so the builder is the way to reach the
     * instance.
     */
    private static PayParams getInstance() {
        if (payParams == null) {
            synchronized (PayParams.class) {
                payParams = new PayParams();
            }
        }
        return payParams;
    }

    private static PayParams payParams;
    private PayParams() {

    }

    /**
     * Reads through the weak reference set by Builder.activity and returns null after that
     * Activity has been collected. activity() must have run first.
     */
    public Activity getActivity() {
        return mActivity.get();
    }


    /**
     * This setter is on the params object, not on the builder, so it is applied after build().
     */
    public void setPayType(PayType payType) {
        this.mPayType = payType;
    }

    public PayType getPayType() {
        return mPayType;
    }

    public PayCallBack getCallBack() {
        return callBack;
    }

    public String getVariantId() {
        return variantId;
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

    public String getRoleId() {
        return roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getLevel() {
        return level;
    }

    public static class Builder {
        private static Builder builder = null;
        private static PayParams payParams;

        private Builder() {
            // The builder is cached, so this runs on the first bulider call and binds the builder
            // to the shared PayParams.
            payParams = PayParams.getInstance();
        }

        public static Builder bulider() {
            if (builder == null) {
                synchronized (Builder.class) {
                    builder = new Builder();
                }
            }
            return builder;
        }

        public Builder callBack(PayCallBack payCallBack) {
            payParams.callBack = payCallBack;
            return this;
        }

        public Builder activity(Activity activity) {
            // Stored weakly so that a pending purchase does not keep the Activity alive.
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
         * 设置 游戏服务器ID
         *
         * @param serverId
         * @return
         */
        public Builder setGameServerId(String serverId) {
            payParams.serverId = serverId;
            return this;
        }

        /**
         * Independent of setGameServerId, so the server id and name can come from different
         * purchases if only one is set.
         */
        public Builder setGameServerName(String serverName) {
            payParams.serverName = serverName;
            return this;
        }

        /**
         * 设置 区域ID
         *
         * @param regionId
         * @return
         */
        public Builder setRegionId(String regionId) {
            payParams.regionId = regionId;
            return this;
        }

        public Builder setRegionName(String regionName) {
            payParams.regionName = regionName;
            return this;
        }

        /**
         * 设置 游戏角色ID
         *
         * @param roleId
         * @return
         */
        public Builder setRoleId(String roleId) {
            payParams.roleId = roleId;
            return this;
        }

        public Builder setRoleName(String roleName) {
            payParams.roleName = roleName;
            return this;
        }

        /**
         * 设置游戏角色等级
         *
         * @param level
         * @return
         */
        public Builder setLevel(String level) {
            payParams.level = level;
            return this;
        }

        /**
         * 设置本次交易 虚拟货币ID
         *
         * @param variantId
         * @return
         */
        public Builder setVariantId(String variantId) {
            // Stored as variantId, which getVariantId returns.
            payParams.variantId = variantId;
            return this;
        }


        public PayParams build() {
            return payParams;
        }
    }
}
