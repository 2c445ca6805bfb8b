/*
 * User center stub: the four callback methods do nothing and never call back, and refreshTokenSync
 * returns null rather than a Response.
 */
package com.soldador.sdk.supper.inter.ups.server.user;

import com.soldador.sdk.supper.inter.callback.ICallBack;
import com.soldador.sdk.supper.inter.net.Response;

/**
 * 用户中心适配器
 */
public class IUserCenterAdapter  implements  IUserCenter {


    @Override
    public void refreshToken(ICallBack callBack) {

    }

    @Override
    public Response refreshTokenSync() {
        return null;
    }

    @Override
    public void appLogin(ICallBack callBack) {

    }

    @Override
    public void checkToken(ICallBack callBack) {

    }

    @Override
    public void me(ICallBack callBack) {

    }
}
