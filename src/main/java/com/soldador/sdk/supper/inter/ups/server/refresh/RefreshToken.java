/*
 * Coordinates access-token refresh through one shared instance: listeners register, and either
 * refresh method clears isAvailable before handing the work to each non-null listener. refreshSync
 * instead fetches tokens from the user center directly and stores them.
 */
package com.soldador.sdk.supper.inter.ups.server.refresh;

import com.soldador.sdk.bean.chujianuser.RefreshTokenBean;
import com.soldador.sdk.gson.GsonUtils;
import com.soldador.sdk.supper.client.Plugins;
import com.soldador.sdk.supper.inter.callback.CallBack;
import com.soldador.sdk.supper.inter.net.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * 刷新token单例
 */
public class RefreshToken {
    /**
     * Kept in registration order; duplicates are allowed, and remove drops only the first match.
     */
    private List<RefreshListener> refreshListeners;
    private static volatile RefreshToken refreshToken;
    /**
     * Static, so it is shared by all callers; cleared when a refresh starts.
     */
    public static volatile boolean isAvailable = true;//当前token是否可用

    public interface RefreshListener {
        void refresh(CallBack callBack);
    }

    private RefreshToken() {
        refreshListeners = new ArrayList<>();
    }


    /**
     * Double-checked locking; the volatile field stops other threads from seeing a half-built
     * instance.
     */
    public static RefreshToken getInstance() {
        if (refreshToken == null) {
            synchronized (RefreshToken.class) {
                if (refreshToken == null) {
                    refreshToken = new RefreshToken();
                }
            }
        }
        return refreshToken;
    }

    public void addRefreshListener(RefreshListener listener) {
        refreshListeners.add(listener);
    }

    public void removeRefreshListener(RefreshListener listener) {
        refreshListeners.remove(listener);
    }

    /**
     * Results go to an empty anonymous CallBack that overrides nothing.
     */
    public void refresh() {
        isAvailable = false;
        for (RefreshListener temp : refreshListeners) {
            if (temp != null) {
                temp.refresh(new CallBack() {
                });
            }
        }
    }

    public void refresh(CallBack callBack) {
        isAvailable = false;
        // With no listeners the callback fails at once with an empty message; otherwise the same
        // callback instance goes to each non-null listener.
        if (refreshListeners.size() == 0) {
            callBack.onFailure("");
            return;
        }
        for (RefreshListener temp : refreshListeners) {
            if (temp != null) {
                temp.refresh(callBack);
            }
        }

    }
    public void refreshSync(){
       Response response = Plugins.getUserCenter().refreshTokenSync();
       int code = response.code;
       // Only 2xx codes are parsed: 200 or 299 updates the stored tokens, while 300 or 401 leaves
       // them untouched.
       if(code >= 200 && code < 300){
           String body = response.body;
           RefreshTokenBean refreshTokenBean = GsonUtils.fromJson(body, RefreshTokenBean.class);
           String access_token = refreshTokenBean.getAccess_token();
           String refresh_token = refreshTokenBean.getRefresh_token();
           Plugins.getData().setUserXSoldaDorAccessToken(access_token);
           Plugins.getData().setRefreshAccessToken(refresh_token);
       }
    }
}
