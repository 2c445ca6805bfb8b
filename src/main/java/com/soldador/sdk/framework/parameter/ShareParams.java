/*
 * Holds one shared set of share parameters: role id and name, server id and name, user id, the
 * current activity and two share callbacks. A static Builder obtains the shared ShareParams
 * instance in its constructor, and each setter writes directly into it. So build() returns that
 * same object, and values from earlier builds stay until they are overwritten.
 */
package com.soldador.sdk.framework.parameter;

import android.app.Activity;

import java.lang.ref.WeakReference;

import com.soldador.sdk.framework.callback.ShareCallBack;
import com.soldador.sdk.framework.callback.ShareStatusCallBack;

/**
 * Description：分享角色角色id 分享角色角色名称  服务器id  服务器名称  userid  分享回调当前activity
 */
public class ShareParams implements Params{

    private static ShareParams shareParams;
    private String roleId;
    private String roleName;
    private String serverId;
    private String serverName;
    private String userId;

    /**
     * Held weakly so that this long-lived shared object does not keep the activity alive.
     */
    private WeakReference<Activity> mActivity;
    private ShareCallBack callBack;
    private ShareStatusCallBack statusCallBack;

    private static  ShareParams getInstance(){
        if(shareParams == null){
            synchronized (ExitParams.class){
                shareParams = new ShareParams();
            }
        }
        return shareParams;
    }

    private ShareParams(){}


    public ShareCallBack getCallBack(){
        return callBack;
    }

    public String getRoleId() {
        return roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getServerId() {
        return serverId;
    }

    public String getServerName() {
        return serverName;
    }

    public String getUserId() {
        return userId;
    }

    public Activity getmActivity(){
        // Returns null both when no activity was set and when the referenced activity has already
        // been garbage-collected.
        return mActivity == null ? null : mActivity.get();
    }


    public static class Builder{

        private static ShareParams shareParams;
        private static Builder builder;

        private Builder(){
            shareParams = ShareParams.getInstance();
        }

        /**
         * Creates the Builder once; every later caller gets the same Builder and therefore edits
         * the same ShareParams.
         */
        public static Builder bulider(){
            if(builder == null){
                synchronized (Builder.class){
                    builder = new Builder();
                }
            }
            return builder;
        }


        public Builder setUserId(String userId){
            shareParams.userId = userId;
            return this;
        }

        public Builder setServerId(String serverId) {
            shareParams.serverId = serverId;
            return this;
        }

        public Builder setRoleId(String roleId) {
            shareParams.roleId = roleId;
            return this;
        }

        public Builder setRoleName(String roleName) {
            shareParams.roleName = roleName;
            return this;
        }

        public Builder setServerName(String serverName) {
            shareParams.serverName = serverName;
            return this;
        }

        public Builder callBack(ShareCallBack callBack){
            shareParams.callBack = callBack;
            return this;
        }

        /**
         * The callBack overload is chosen by argument type: a ShareStatusCallBack goes into
         * statusCallBack and leaves the ShareCallBack field untouched.
         */
        public Builder callBack(ShareStatusCallBack callBack) {
            shareParams.statusCallBack = callBack;
            return this;
        }

        public Builder activity(Activity activity){
            // A null activity clears the field instead of wrapping null in a WeakReference.
            shareParams.mActivity = activity == null ? null : new WeakReference<Activity>(activity);
            return this;
        }


        public ShareParams build() {
            return shareParams;
        }

    }

}
