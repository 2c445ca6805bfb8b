/*
 * Registers, through one shared instance, the listener that RefreshToken calls when the access
 * token has to be renewed. The listener calls the user-center refresh endpoint. On a 2xx reply it
 * saves the new access and refresh tokens, marks RefreshToken as available and reports success to
 * the waiting CallBack. A non-2xx reply or a network failure first notifies the logout callback,
 * when one was given, and then reports failure.
 */
package com.soldador.sdk.framework.retresh;

import com.soldador.sdk.bean.chujianuser.RefreshTokenBean;
import com.soldador.sdk.framework.callback.LogOutCallBack;
import com.soldador.sdk.gson.GsonUtils;
import com.soldador.sdk.supper.client.Plugins;
import com.soldador.sdk.supper.inter.callback.CallBack;
import com.soldador.sdk.supper.inter.callback.NetCallBack;
import com.soldador.sdk.supper.inter.net.Response;
import com.soldador.sdk.supper.inter.ups.server.refresh.RefreshToken;

/**
 * Description：当前accessToken 不可用时刷新accessToken
 */
public class ListenerRefreshToken {

    private static final ListenerRefreshToken listenerRefreshToken = new ListenerRefreshToken();

    /**
     * The listener of the latest logOut call; each call replaces it, so one 401 refreshes once.
     */
    private RefreshToken.RefreshListener refreshListener;

    public static ListenerRefreshToken getInstance(){
        return listenerRefreshToken;
    }

    /**
     * 监听刷新token
     * @param logOutCallBack 刷新失败时回调登出
     */
    public void listener(final LogOutCallBack logOutCallBack){
        // The old listener is removed before the field is reassigned, because once it is
        // overwritten its reference is lost and it can no longer be unregistered.
        RefreshToken.getInstance().removeRefreshListener(refreshListener);
        refreshListener = new RefreshToken.RefreshListener() {
            @Override
            public void refresh(CallBack callBack) {
                Plugins.getUserCenter().refreshToken(new NetCallBack() {
                    @Override
                    public void onSuccess(Response response) {
                        int code = response.code;
                        if (code >= 200 && code < 300) {
                            RefreshTokenBean refreshTokenBean = GsonUtils.fromJson(response.body, RefreshTokenBean.class);
                            String access_token = refreshTokenBean.getAccess_token();
                            String refresh_token = refreshTokenBean.getRefresh_token();
                            // Both tokens are saved and isAvailable is set before
                            // callBack.onSuccess, so code run from that callback already sees the
                            // new tokens.
                            Plugins.getData().setUserXSoldaDorAccessToken(access_token);
                            Plugins.getData().setRefreshAccessToken(refresh_token);
                            RefreshToken.isAvailable = true;
                            callBack.onSuccess(response);
                        }else {
                            // With no logout callback the logout step is skipped, but the waiting
                            // CallBack still receives the failure.
                            if (logOutCallBack != null) {
                                logOutCallBack.onLogOut("");
                            }
                            callBack.onFailure(response);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        if (logOutCallBack != null) {
                            logOutCallBack.onLogOut("");
                        }
                        callBack.onFailure(msg);
                    }
                });
            }
        };
        RefreshToken.getInstance().addRefreshListener(refreshListener);
    }


}
