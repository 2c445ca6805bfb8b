/*
 * Runs the SDK start-up chain and keeps the shared application and context. init moves to a worker
 * thread, where initLocalConfig logs the configured client and channel values and stores a new
 * TTG. initCdnBaseUrl then fetches the CDN list and sets the base, log and realname URLs, appLogin
 * stores the app access token, and initSettings loads the server settings before calling the
 * caller's onSuccess. Each step starts the next one only on success, so the stored TTG, base URL
 * and token exist before the requests that read them. A failure that is not retried ends the chain
 * through callBack.onFailure.
 */
package com.soldador.sdk.common;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.soldador.sdk.bean.cdn.CdnBean;
import com.soldador.sdk.bean.ttg.TFBean;
import com.soldador.sdk.bean.usercenter.CustomerApplicationAccountLoginBean;
import com.soldador.sdk.data.__COMMON_DATA__;
import com.soldador.sdk.db.upload.Upload;
import com.soldador.sdk.gson.GsonUtils;
import com.soldador.sdk.mta.MTAUtils;
import com.soldador.sdk.supper.client.Plugins;
import com.soldador.sdk.supper.inter.callback.CallBack;
import com.soldador.sdk.supper.inter.callback.NetCallBack;
import com.soldador.sdk.supper.inter.common.ICommonAdapter;
import com.soldador.sdk.supper.inter.net.Response;
import com.soldador.sdk.supper.inter.ups.server.refresh.RefreshToken;
import com.google.gson.reflect.TypeToken;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommonImpl extends ICommonAdapter {


    @Override
    public void setApplication(Application application) {
        // The application is kept in a static ContextInfo field, so every instance and caller
        // shares the same one.
        ContextInfo.application = application;
    }

    @Override
    public Application getApplication() {
        return ContextInfo.application;
    }

    @Override
    public void setContext(Context context) {
        // Only a weak reference is held, so the context can be collected, and getContext then
        // returns null.
        ContextInfo.context = new WeakReference<Context>(context);
    }

    @Override
    public Context getContext() {
        // setContext must run first, because ContextInfo.context stays null until then.
        return ContextInfo.context.get();
    }

    @Override
    public void init(final CallBack callBack) {
        // The whole chain starts on a worker thread, so the config steps and request setup run off
        // the caller's thread.
        Plugins.getUtils().getThreadPoolUtils().runSubThread(new Runnable() {
            @Override
            public void run() {
                initLocalConfig(callBack);
            }
        });
    }

    /**
     * 初始化获取本地配置
     */
    @Override
    public void initLocalConfig(CallBack callBack) {
        String clientID = Plugins.getData().getClientId();
        String clientSecret = Plugins.getData().getClientSecret();
        String channelName = Plugins.getData().getChannel();
        String channelID = Plugins.getData().getChannelID();
        String sdkVersion = Plugins.getData().getSdkVersion();

        // Missing client values are only logged; the chain continues, and the later token request
        // carries them as they are.
        if (TextUtils.isEmpty(clientID)) {
            // 没有配置客户端ID
            Plugins.getLog().e("initLocalConfig", "未配置客户端ID");
        }
        if (TextUtils.isEmpty(clientSecret)) {
            // 没有配置客户端secret
            Plugins.getLog().e("initLocalConfig", "未配置客户端secret");
        }
        Plugins.getLog().i("initLocalConfig", "client_id : " + clientID);
        // 不输出secret本身
        Plugins.getLog().i("initLocalConfig", "client_secret : " + (TextUtils.isEmpty(clientSecret) ? "" : "******"));
        Plugins.getLog().i("initLocalConfig", "channel : " + channelName);
        Plugins.getLog().i("initLocalConfig", "channel_id : " + channelID);
        Plugins.getLog().i("initLocalConfig", "sdkVersion : " + sdkVersion);

        // 创建TTG，用于获取域名CDN地址
        String ttg = Plugins.getUtils().getTtg().ttg();
        Plugins.getLog().d("initLocalConfig", "ttg : " + ttg);

        // Later requests, such as the app login and the switch calls, read this stored value for
        // their X-Soldador-TTG header.
        Plugins.getData().setTtg(ttg);

        // 初始化域名CDN地址
        initCdnBaseUrl(callBack);
    }

    /**
     * 获取域名CDN地址
     */
    @Override
    public void initCdnBaseUrl(final CallBack callBack) {
        // Only the first configured CDN address is used; an empty address is logged but still
        // requested.
        final String cdnUrl = (String) Plugins.getData().getCdnBaseUrl().get(0);
        Plugins.getLog().i("CDN URL:"+cdnUrl);
        if (TextUtils.isEmpty(cdnUrl)) {
            // 未配置获取域名的CDN地址
            Plugins.getLog().i("initLocalConfig", "未配置获取域名的CDN地址 ");

        }


        Plugins.getRequest().get(null, cdnUrl, new NetCallBack() {
            @Override
            public void onSuccess(Response response) {
                // The activation event is reported whichever way this request ends: 2xx, another
                // code, or a transport failure.
                int code = response.code;
                if (code >= 200 && code < 300) {
                    String body = response.body;
                    // A 2xx body is parsed as a JSON array of CdnBean entries.
                    List<CdnBean> cdnBeans = GsonUtils.getGson().fromJson(body, new TypeToken<List<CdnBean>>() {
                    }.getType());
                    List<String> baseUrls = new ArrayList<>();
                    List<String> logUrls = new ArrayList<>();
                    List<String> realnameUrls = new ArrayList<>();
                    for (CdnBean bean : cdnBeans) {
                        String url = bean.getUrl();
                        String logUrl = bean.getLog_url();
                        String realnameUrl = bean.getRealname_url();
                        //base_url
                        if (url.endsWith("/")) {
                            baseUrls.add(url);
                        } else {
                            baseUrls.add(url + "/");
                        }
                        //log_url
                        if (!TextUtils.isEmpty(logUrl)) {
                            if (logUrl.endsWith("/")) {
                                logUrls.add(logUrl);
                            } else {
                                logUrls.add(logUrl + "/");
                            }
                        }
                        //realname_url
                        if (!TextUtils.isEmpty(realnameUrl)) {
                            if (realnameUrl.endsWith("/")) {
                                realnameUrls.add(realnameUrl);
                            } else {
                                realnameUrls.add(realnameUrl + "/");
                            }
                        }

                    }

                    Plugins.getData().setBaseUrl(baseUrls);
                    // The first entry becomes the active base URL; the full list is kept in both
                    // Plugins data and the API object.
                    Plugins.getApi().setBaseUrl(baseUrls.get(0));

                    // 设置获取到的地址
                    Plugins.getData().put(__COMMON_DATA__._CATCH_BASE_URL_, baseUrls.get(0));

                    Plugins.getApi().setBaseUrls(baseUrls);

                    // The active log and realname URLs change only when at least one entry
                    // supplied one; otherwise the earlier values stay.
                    if (logUrls.size() > 0) {
                        if (!TextUtils.isEmpty(logUrls.get(0))) {
                            Plugins.getApi().setLogUrls(logUrls);
                            Plugins.getApi().setLogUrl(logUrls.get(0));
                        }
                    }

                    if (realnameUrls.size() > 0) {
                        if (!TextUtils.isEmpty(realnameUrls.get(0))) {
                            Plugins.getApi().setRealnameUrls(realnameUrls);
                            Plugins.getApi().setRealnameUrl(realnameUrls.get(0));
                        }
                    }

                    // 上报SDK激活事件
                    MTAUtils.onSDKActivatedEvent();

                    // 登陆
                    appLogin(callBack);

                    //开始提交
                    if (!Upload.getInstance().isStarted()) {
                        // Upload is started only once; the isStarted check keeps a repeated init
                        // from starting it again.
                        Upload.getInstance().start();
                    }

                } else {
                    // 上报SDK激活事件
                    MTAUtils.onSDKActivatedEvent();
                    // The whole response text is passed on as the failure reason.
                    callBack.onFailure(response.toString());
                }
            }

            @Override
            public void onFailure(String error) {
                // 上报SDK激活事件
                MTAUtils.onSDKActivatedEvent();
                callBack.onFailure(error);
            }

        });
    }

    /**
     * 客户端应用账号登陆
     */
    @Override
    public void appLogin(final CallBack callBack) {
        // On a 2xx response the app access token is stored before initSettings runs, because the
        // settings request sends it as X-Soldador-Access-Token.
        Plugins.getUserCenter().appLogin(new NetCallBack() {
            @Override
            public void onSuccess(Response response) {
                //客户端应用登陆token
                int code1 = response.code;
                if (code1 >= 200 && code1 < 300) {
                    String body1 = response.body;
                    CustomerApplicationAccountLoginBean customerApplicationAccountLoginBean = GsonUtils.fromJson(body1, CustomerApplicationAccountLoginBean.class);
                    String accessToken = customerApplicationAccountLoginBean.getAccess_token();
                    Plugins.getData().setAppXSoldaDorAccessToken(accessToken);

                    // sdksettings
                    initSettings(callBack);

                } else {
                    // A non-2xx login reports an empty failure reason, so the code and body are
                    // not passed to the caller.
                    callBack.onFailure("");
                }
            }

            @Override
            public void onFailure(String error) {
                callBack.onFailure(error);
            }
        });
    }

    /**
     * 获取服务端sdk设置
     */
    @Override
    public void initSettings(CallBack callBack) {

        // Starts the settings fetch with the retry flag cleared.
        sdksettings(callBack);

    }

    /**
     * 充值开关
     */
    private void sdkSwitchPay() {

        // Logs the pay switch code and body only; nothing is stored or passed on.
        Plugins.getSettingsCenterPlugin().sdkSwitchP(new NetCallBack() {
            @Override
            public void onSuccess(Response response) {
                int code = response.code;
                String body = response.body;
                Plugins.getLog().d("sdkSwitchP", "code : " + code);
                Plugins.getLog().d("sdkSwitchP", "body : " + body);
            }
        });

    }

    /**
     * 登录开关
     */
    private void sdkSwitchLogin() {
        // Like sdkSwitchPay, only logs the code and body of the login switch result.
        Plugins.getSettingsCenterPlugin().sdkSwitchL(new NetCallBack() {
            @Override
            public void onSuccess(Response response) {
                int code = response.code;
                String body = response.body;
                Plugins.getLog().d("sdkSwitchL", "code : " + code);
                Plugins.getLog().d("sdkSwitchL", "body : " + body);
            }
        });
    }

    /**
     * 获取sdkconfig
     */
    private void sdksettings(final CallBack callBack) {
        sdksettings(callBack, false);
    }

    /**
     * retried allows at most one transport-failure retry in each chain of calls.
     */
    private void sdksettings(final CallBack callBack, final boolean retried) {

        Plugins.getSettingsCenterPlugin().sdksettings(new NetCallBack() {
            @Override
            public void onSuccess(Response response) {
                int code = response.code;
                if (code >= 200 && code < 300) {
                    String body = response.body;
                    // The raw body is stored as the settings before the sdk_log switch is checked;
                    // an enabled switch turns debug logging on, and a disabled one does not turn
                    // it off here.
                    Plugins.getData().setSettings(body);
                    if (Plugins.getSettingsConfig().checkEnable("sdk_log")) {
                        Plugins.getLog().setDebug(true);
                    }


                    // Success of the whole start-up chain is reported here, with the settings
                    // response.
                    callBack.onSuccess(response);
                } else if (code == 401) {
                    // On 401 the token is refreshed and the same request is repeated.
                    RefreshToken.getInstance().refresh(new CallBack() {
                        // The repeat goes through the one-argument overload, so the transport
                        // retry flag starts over as false.
                        @Override
                        public void onSuccess(Object result) {
                            //刷新成功
                            sdksettings(callBack);
                        }

                        // If the refresh fails, the original 401 response text becomes the failure
                        // reason.
                        @Override
                        public void onFailure(Object result) {
                            //刷新失败
                            callBack.onFailure(response.toString());
                        }
                    });
                } else {
                    callBack.onFailure(response.toString());
                }
            }

            @Override
            public void onFailure(String error) {
                // A transport failure retries once at once if the network reports available.
                // Otherwise the chain ends with onFailure.
                if (!retried && Plugins.getUtils().getNetworkUtils().isAvailable()) {
                    sdksettings(callBack, true);
                } else {
                    callBack.onFailure(error);
                }
            }
        });

    }

    /**
     * 获取tf
     */
    private void tf() {

        // Posts a fixed JSON body whose params field is empty.
        Plugins.getSettingsCenterPlugin().tf("{\"params\":\"\"}", new NetCallBack() {
            @Override
            public void onSuccess(Response response) {

                int code = response.code;
                Plugins.getLog().d("tf", "code : " + code);
                if (code >= 200 && code < 300) {
                    String body = response.body;
                    Plugins.getLog().d("tf", "body : " + body);

                    TFBean tfBean = GsonUtils.fromJson(body, TFBean.class);
                    String tf = tfBean.getTf();

                    // When tf is missing, the TTG is regenerated with an empty tf header, so each
                    // 2xx response stores a new TTG either way.
                    if (tf != null) {
                        Map<String, String> header = new HashMap<>();
                        header.put("tf", tf);

                        // 使用TF更新TTG
                        String ttg = Plugins.getUtils().getTtg().ttg(header);
                        // The new TTG replaces the one stored by initLocalConfig and is what later
                        // requests send as X-Soldador-TTG.
                        Plugins.getData().setTtg(ttg);

                    } else {
                        Map<String, String> header = new HashMap<>();
                        header.put("tf", "");

                        // 使用TF更新TTG
                        String ttg = Plugins.getUtils().getTtg().ttg(header);
                        Plugins.getData().setTtg(ttg);

                    }


                } else if (code == 401) {
                    // On 401 the token is refreshed and tf repeats; other codes leave the stored
                    // TTG unchanged.
                    RefreshToken.getInstance().refresh(new CallBack() {
                        @Override
                        public void onSuccess(Object result) {
                            tf();
                        }
                    });
                }
            }
        });

    }
}
