/*
 * Asks the Ah plugin over the network for a switch state and reports it to an IAH callback as a
 * single boolean. A caller takes the shared instance from getInstance and calls l or p. Both first
 * check through isSoldaDor that the SoldaDor SDK plugin is present, then fetch
 * Plugins.getAhPlugin() and call its method of the same name. The reply gives true only for a 2xx
 * status whose body parses into an Ah with isSwitch_on() true; every other outcome the code
 * handles gives false.
 */
package com.soldador.sdk.framework.internal;

import com.soldador.sdk.bean.sdksettings.Ah;
import com.soldador.sdk.gson.GsonUtils;
import com.soldador.sdk.supper.client.Plugins;
import com.soldador.sdk.supper.inter.ah.Iah;
import com.soldador.sdk.supper.inter.callback.NetCallBack;
import com.soldador.sdk.supper.inter.chujiansdk.ISoldaDorSDK;
import com.soldador.sdk.supper.inter.net.Response;

public class AhHelper {

    /**
     * Created eagerly when the class loads, so getInstance needs no locking and returns this one
     * object.
     */
    private static AhHelper helper = new AhHelper();

    public static AhHelper getInstance() {
        return helper;
    }

    /**
     * Logs the null check at error level on each call. l and p call it twice per request, once for
     * the debug line and once for the check, so each request writes two of these lines.
     */
    public boolean isSoldaDor() {
        ISoldaDorSDK soldador = Plugins.getSoldaDorSDK();
        boolean isNull = soldador == null;
        Plugins.getLog().e("SOLDADOR NULL : ", isNull + "");
        return soldador != null;
    }

    /**
     * 查询开关状态，每次调用都会查询一遍网络数据
     */
    public void l(final IAH callback) {
        Plugins.getLog().d("l()", isSoldaDor() + "");
        // When the SDK plugin is absent, the request is answered with false at once and no network
        // call is made.
        if (!isSoldaDor() && callback != null) {
            callback.callBack(false);
            return;
        }

        Iah auth = Plugins.getAhPlugin();
        // A missing Ah plugin is also reported as false, so a caller cannot tell it apart from a
        // switch that is off.
        if (auth == null) {
            if (callback != null) {
                callback.callBack(false);
            }
            return;
        } else {

            auth.l("", new NetCallBack() {
                @Override
                public void onSuccess(Response response) {
                    final String body = response.body;
                    int code = response.code;
                    // Only statuses 200 through 299 are parsed. For example, 200 with a body that
                    // parses to an Ah whose isSwitch_on() is true gives true, while 304 or 500 go
                    // straight to false without reading the body.
                    if (code >= 200 && code < 300) {
                        Ah bean;
                        try {
                            bean = GsonUtils.fromJson(body, Ah.class);
                        } catch (Exception e) {
                            // A parse exception is folded into a null bean, which the next check
                            // turns into false instead of letting the exception leave the
                            // callback.
                            bean = null;
                        }
                        if (callback != null) {
                            callback.callBack(bean != null && bean.isSwitch_on());
                        }
                        return;
                    } else {
                        if (callback != null) {
                            callback.callBack(false);
                        }
                        return;
                    }
                }

                @Override
                public void onFailure(String err) {
                    // 失败回调
                    if (callback != null) {
                        callback.callBack(false);
                    }

                }
            });
        }

    }

    /**
     * 查询开关状态，每次调用都会查询一遍网络数据
     */
    public void p(final IAH callback) {
        Plugins.getLog().d("p()", isSoldaDor() + "");
        if (!isSoldaDor() && callback != null) {
            callback.callBack(false);
            return;
        }

        Iah auth = Plugins.getAhPlugin();

        if (auth == null) {
            if (callback != null) {
                callback.callBack(false);
            }
            return;
        } else {

            // Same flow as l except that the plugin's p method is called, so a change to the
            // response handling has to be made in both places.
            auth.p("", new NetCallBack() {
                @Override
                public void onSuccess(Response response) {
                    final String body = response.body;
                    int code = response.code;
                    if (code >= 200 && code < 300) {
                        Ah bean;
                        try {
                            bean = GsonUtils.fromJson(body, Ah.class);
                        } catch (Exception e) {
                            bean = null;
                        }
                        if (callback != null) {
                            callback.callBack(bean != null && bean.isSwitch_on());
                        }
                        return;
                    } else {
                        if (callback != null) {
                            callback.callBack(false);
                        }
                        return;
                    }
                }

                @Override
                public void onFailure(String err) {
                    // 失败回调
                    if (callback != null) {
                        callback.callBack(false);
                    }

                }
            });

        }

    }

    /**
     * Each path through l or p invokes callBack at most once.
     */
    public interface IAH {
        void callBack(boolean isSwitchOn);
    }

}
