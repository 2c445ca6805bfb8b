/*
 * Forwards the host SDK's tracking callbacks to AppsFlyer. init reads the dev key from the
 * settings config, registers a listener that only logs attribution results, and then initializes
 * and starts the AppsFlyer singleton. Each event handler takes a JSON string and uses its "ctgr"
 * field, or a fixed default, as the event name. It passes that name to configJudge, which asks
 * APPSFLYEREventUtils whether the name is sent and under which key/value conditions. configJudge
 * then fires one of two per-handler callbacks: the condition one with the matched pair, or the
 * plain one that sends {name: "af_success"}. Purchases skip configJudge and send revenue straight
 * to AppsFlyer; the handlers never initialize AppsFlyer themselves, so that happens only in init.
 */
package com.soldador.mta.impl.channel;

import android.app.Application;
import android.text.TextUtils;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.soldador.sdk.bean.event.PayMethodConfirmedEventBean;
import com.soldador.sdk.gson.GsonUtils;
import com.soldador.sdk.mta.imta.adapter.IMTAAdapter;
import com.soldador.sdk.mta.utils.APPSFLYEREventUtils;
import com.soldador.sdk.supper.client.Plugins;
import com.soldador.sdk.utils.ExceptionUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every event handler except onPayMethodConfirmedEvent and onPurchaseEvent routes through
 * configJudge. They differ in their default name, in whether "ctgr" is read at all, and in how a
 * matched condition becomes the AppsFlyer event name and parameters.
 */
public class APPSFLYER_MTA_Impl extends IMTAAdapter {

    /**
     * Log tag for most messages written through Plugins.getLog(); init's error line and the JSON
     * parse errors use other tags or none.
     */
    private static final String TAG = "MTA_IMPL_AppsFlyer";
    /**
     * Dev key handed to AppsFlyer init and start. init replaces this default with the settings
     * value "appsflyer_key" only when that value is non-empty; otherwise the initial string is
     * passed as is.
     */
    private String AF_DEV_KEY = "YOUR_AF_DEV_KEY";

    /**
     * Static, so one object is shared by every instance of this class. getCtgr and getV each
     * overwrite it with the JSON they just parsed and read from it at once, so it only ever holds
     * the most recently parsed event.
     */
    private static JSONObject mJSONObject;

    /**
     * Returns the "ctgr" field of jsonStr as text, or null when jsonStr is not JSON or has no
     * "ctgr". The JSONException is logged, not rethrown. Non-string values go through toString, so
     * {"ctgr":7} gives "7".
     */
    private String getCtgr(String jsonStr) {
        String ctgr = null;
        try {
            mJSONObject = new JSONObject(jsonStr);
            ctgr = mJSONObject.get("ctgr").toString();
        } catch (JSONException e) {
            Plugins.getLog().e(ExceptionUtils.printStackTrace(e));
        }
        return ctgr;
    }

    /**
     * Generic form of getCtgr, used by configJudge to read one condition key from the event.
     * JSONObject.get throws for a missing key, so null means the key is absent or the text is not
     * JSON. Numbers come back as their text: {"lv":10} gives "10" and {"lv":10.5} gives "10.5".
     */
    private String getV(String key, String jsonStr) {
        String v = null;
        try {
            mJSONObject = new JSONObject(jsonStr);
            v = mJSONObject.get(key).toString();
        } catch (JSONException e) {
            Plugins.getLog().e(ExceptionUtils.printStackTrace(e));
        }
        return v;
    }

    /**
     * Sets up AppsFlyer for the given Application after the adapter's own init. Everything sits
     * inside one try, so a failure while reading settings or starting the SDK is only logged, and
     * init returns normally.
     */
    @Override
    public void init(Application application) {
        super.init(application);
        try {
            // The listener only writes attribution and conversion results to the log; nothing here
            // stores them or feeds them back into the event handlers.
            AppsFlyerConversionListener conversionListener = new AppsFlyerConversionListener() {
                @Override
                public void onConversionDataSuccess(Map<String, Object> data) {
                    // One log line per conversion attribute, in the map's iteration order,
                    // formatted as name = value.
                    for (String attrName : data.keySet()) {
                        Plugins.getLog().d(TAG, "attribute: " + attrName + " = " + data.get(attrName));
                    }
                }

                @Override
                public void onConversionDataFail(String errorMessage) {
                    // A conversion-data failure is only logged at debug level; no retry or
                    // fallback follows.
                    Plugins.getLog().d(TAG, "error getting conversion data: " + errorMessage);
                }

                @Override
                public void onAppOpenAttribution(Map<String, String> attributionData) {
                    // App-open attribution data arrives as a String map and is logged the same way
                    // as the conversion data.
                    for (String attrName : attributionData.keySet()) {
                        Plugins.getLog().d(TAG, "attribute: " + attrName + " = " + attributionData.get(attrName));
                    }
                }

                @Override
                public void onAttributionFailure(String errorMessage) {
                    // An attribution failure is only logged, just as a conversion-data failure is.
                    Plugins.getLog().d(TAG, "error onAttributionFailure : " + errorMessage);
                }
            };
            // The settings value wins only when it is neither null nor empty, so a blank
            // "appsflyer_key" leaves AF_DEV_KEY at its initial value.
            String afKey = Plugins.getSettingsConfig().getValues("appsflyer_key");
            if (!TextUtils.isEmpty(afKey)) {
                AF_DEV_KEY = afKey;
            }
            // SDK debug logging is switched on before init, so the SDK's own output covers both
            // the init and start calls below.
            AppsFlyerLib.getInstance().setDebugLog(true);
            // the dev key itself is not written to the log
            Plugins.getLog().i("AF_DEV_KEY", "****");

            // init registers the key and the conversion listener, then start runs with the same
            // key, following AppsFlyer's init-then-start order. Both calls use the Application
            // passed in here, while the handlers later use Plugins.getData().getApplication().
            AppsFlyerLib.getInstance().init(AF_DEV_KEY, conversionListener, application);
            AppsFlyerLib.getInstance().start(application, AF_DEV_KEY);
        } catch (Exception e) {
            // Any exception from the block above lands here. Only its localized message is logged,
            // at info level, and the AppsFlyer setup is left wherever it stopped.
            Plugins.getLog().i("APPSFLYER ERROR", e.getLocalizedMessage());
        }
    }

    /**
     * This is the pattern most handlers below copy. The name defaults to "SDKActivatedEvent" and
     * is replaced by the event's "ctgr" when present. If a configured condition such as key "ch"
     * equal to "gp" matches, the event is sent with {"ch":"gp"}. With no conditions configured,
     * {"SDKActivatedEvent":"af_success"} is sent.
     */
    @Override
    public void onSDKActivatedEvent(final String event) {
        String eventName = "SDKActivatedEvent";
        try {
            // getString throws when event is not JSON or lacks "ctgr", and the empty catch keeps
            // the default. The chosen name is both the lookup key in configJudge and the AppsFlyer
            // event name, so config entries must use the same spelling.
            eventName = new JSONObject(event).getString("ctgr");
        } catch (JSONException e) {
        }
        Plugins.getLog().i(TAG, eventName + " : " + event);
        // eventName is reassigned above, so it is copied into a final local that the anonymous
        // callbacks run by configJudge can capture.
        final String finalEvName = eventName;
        configJudge(eventName, event, new ConditionCallback() {
            @Override
            public void callback(String key, String value) {
                // A fresh map per call holds only the matched condition pair, so a send never
                // carries values from an earlier event.
                Map<String, Object> eventValues = new HashMap<String, Object>();
                eventValues.put(key, value);
                AppsFlyerLib.getInstance().logEvent(Plugins.getData().getApplication(), finalEvName, eventValues);
            }
        }, new NoConditionCallback() {
            @Override
            public void callback() {
                Map<String, Object> eventValues = new HashMap<String, Object>();
                // The plain path's only parameter maps the event name itself to the constant
                // "af_success".
                eventValues.put(finalEvName, "af_success");
                AppsFlyerLib.getInstance().logEvent(Plugins.getData().getApplication(), finalEvName, eventValues);
            }
        });
    }

    /**
     * In the condition path, unlike the pattern, the matched value becomes the AppsFlyer event
     * name. Key "act" matching "open_shop" sends event "open_shop" with {"act":"open_shop"}. The
     * plain path still sends the ctgr or default name with "af_success".
     */
    @Override
    public void onCustomizedEvent(final String event) {//自定义事件
        String eventName = "CustomizedEvent";
        try {
            eventName = new JSONObject(event).getString("ctgr");
        } catch (JSONException e) {
        }
        Plugins.getLog().i(TAG, eventName + " : " + event);
        final String finalEvName = eventName;
        configJudge(eventName, event, new ConditionCallback() {
            @Override
            public void callback(String key, String value) {
                // A null or empty condition key sends the value as the event name with a null
                // parameter map instead of a one-entry map.
                if (TextUtils.isEmpty(key)) {
                    AppsFlyerLib.getInstance().logEvent(Plugins.getData().getApplication(), value, null);
                } else {
                    Map<String, Object> eventValues = new HashMap<String, Object>();
                    eventValues.put(key, value);
                    AppsFlyerLib.getInstance().logEvent(Plugins.getData().getApplication(), value, eventValues);
                }
            }
        }, new NoConditionCallback() {
            @Override
            public void callback() {
                Map<String, Object> eventValues = new HashMap<String, Object>();
                eventValues.put(finalEvName, "af_success");
                AppsFlyerLib.getInstance().logEvent(Plugins.getData().getApplication(), finalEvName, eventValues);
            }
        });
    }

    /**
     * Default name "SplashStartRequestedEvent". A matched condition sends that name, or the ctgr
     * that replaced it, with the single pair {key: value}. Otherwise the plain "af_success" entry
     * is sent.
     */
    @Override
    public void onSplashStartRequestedEvent(final String event) {
        String eventName = "SplashStartRequestedEvent";
        try {
            eventName = new JSONObject(event).getString("ctgr");
        } catch (JSONException e) {
        }
        Plugins.getLog().i(TAG, eventName + " : " + event);
        final String finalEvName = eventName;
        configJudge(eventName, event, new ConditionCallback() {
            @Override
            public void callback(String key, String value) {
                Map<String, Object> eventValues = new HashMap<String, Object>();
                eventValues.put(key, value);
                AppsFlyerLib.getInstance().logEvent(Plugins.getData().getApplication(), finalEvName, eventValues);
            }
        }, new NoConditionCallback() {
            @Override
            public void callback() {
                Map<String, Object> eventValues = new HashMap<String, Object>();
                eventValues.put(finalEvName, "af_success");
                AppsFlyerLib.getInstance().logEvent(Plugins.getData().getApplication(), finalEvName, eventValues);
            }
        });
    }

    /**
     * Default name "ResourceServerVisitRequestedEvent", used only when the JSON carries no
     * readable "ctgr". The same name drives both the configJudge lookup and the AppsFlyer event.
     */
    @Override
    public void onResourceServerVisitRequestedEvent(final String event) {
        String eventName = "ResourceServerVisitRequestedEvent";
        try {
            eventName = new JSONObject(event).getString("ctgr");
        } catch (JSONException e) {
        }
        Plugins.getLog().i(TAG, eventName + " : " + event);
        final String finalEvName = eventName;
        configJudge(eventName, event, new ConditionCallback() {
            @Override
            public void callback(String key, String value) {
                Map<String, Object> eventValues = new HashMap<String, Object>();
                eventValues.put(key, value);
                AppsFlyerLib.getInstance().logEvent(Plugins.getData().getApplication(), finalEvName, eventValues);
            }
        }, new NoConditionCallback() {
            @Override
            public void callback() {
                Map<String, Object> eventValues = new HashMap<String, Object>();
                eventValues.put(finalEvName, "af_success");
                AppsFlyerLib.getInstance().logEvent(Plugins.getData().getApplication(), finalEvName, eventValues);
            }
        });
    }

    /**
     * Default name "AppVersionCheckRequestedEvent". If configJudge finds the name disabled,
     * nothing is sent, and only the raw event string logged below records that the call happened.
     */
    @Override
    public void onAppVersionCheckRequestedEvent(final String event) {
        String eventName = "AppVersionCheckRequestedEvent";
        try {
            eventName = new JSONObject(event).getString("ctgr");
        } catch (JSONException e) {
        }
        Plugins.getLog().i(TAG, eventName + " : " + event);
        final String finalEvName = eventName;
        configJudge(eventName, event, new ConditionCallback() {
            @Override
            public void callback(String key, String value) {
                Map<String, Object> eventValues = new HashMap<String, Object>();
                eventValues.put(key, value);
                AppsFlyerLib.getInstance().logEvent(Plugins.getData().getApplication(), finalEvName, eventValues);
            }
        }, new NoConditionCallback() {
            @Override
            public void callback() {
                Map<String, Object> eventValues = new HashMap<String, Object>();
                eventValues.put(finalEvName, "af_success");
                AppsFlyerLib.getInstance().logEvent(Plugins.getData().getApplication(), finalEvName, eventValues);
            }
        });
    }

    /**
     * Default name "ResourceUpdateStartedEvent". For example, {"ctgr":"upd_start"} makes
     * "upd_start" both the config key checked and the event name sent.
     */
    @Override
    public void onResourceUpdateStartedEvent(final String event) {
        String eventName = "ResourceUpdateStartedEvent";
        try {
            eventName = new JSONObject(event).getString("ctgr");
        } catch (JSONException e) {
        }
        Plugins.getLog().i(TAG, eventName + " : " + event);
        final String finalEvName = eventName;
        configJudge(eventName, event, new ConditionCallback() {
            @Override
            public void callback(String key, String value) {
                Map<String, Object> eventValues = new HashMap<String, Object>();
                eventValues.put(key, value);
                AppsFlyerLib.getInstance().logEvent(Plugins.getData().getApplication(), finalEvName, eventValues);
            }
        }, new NoConditionCallback() {
            @Override
            public void callback() {
                Map<String, Object> eventValues = new HashMap<String, Object>();
                eventValues.put(finalEvName, "af_success");
                AppsFlyerLib.getInstance().logEvent(Plugins.getData().getApplication(), finalEvName, eventValues);
            }
        });
    }

    /**
     * Default name "RoleLoginRequestedEvent". Both callbacks log under the same name; only the
     * parameter map differs between a matched condition and the plain send.
     */
    @Override
    public void onRoleLoginRequestedEvent(final String event) {
        String eventName = "RoleLoginRequestedEvent";
        try {
            eventName = new JSONObject(event).getString("ctgr");
        } catch (JSONException e) {
        }
        Plugins.getLog().i(TAG, eventName + " : " + event);
        final String finalEvName = eventName;
        configJudge(eventName, event, new ConditionCallback() {
            @Override
            public void callback(String key, String value) {
                Map<String, Object> eventValues = new HashMap<String, Object>();
                eventValues.put(key, value);
                AppsFlyerLib.getInstance().logEvent(Plugins.getData().getApplication(), finalEvName, eventValues);
            }
        }, new NoConditionCallback() {
            @Override
            public void callback() {
                Map<String, Object> eventValues = new HashMap<String, Object>();
                eventValues.put(finalEvName, "af_success");
                AppsFlyerLib.getInstance().logEvent(Plugins.getData().getApplication(), finalEvName, eventValues);
            }
        });
    }

    /**
     * Default name "RoleLoggedinEvent". Unlike onLoggedinEvent, the name is passed through
     * unchanged rather than mapped to "af_login", and no customer user id is set.
     */
    @Override
    public void onRoleLoggedinEvent(final String event) {
        String eventName = "RoleLoggedinEvent";
        try {
            eventName = new JSONObject(event).getString("ctgr");
        } catch (JSONException e) {
        }
        Plugins.getLog().i(TAG, eventName + " : " + event);
        final String finalEvName = eventName;
        configJudge(eventName, event, new ConditionCallback() {
            @Override
            public void callback(String key, String value) {
                Map<String, Object> eventValues = new HashMap<String, Object>();
                eventValues.put(key, value);
                AppsFlyerLib.getInstance().logEvent(Plugins.getData().getApplication(), finalEvName, eventValues);
            }
        }, new NoConditionCallback() {
            @Override
            public void callback() {
                Map<String, Object> eventValues = new HashMap<String, Object>();
                eventValues.put(finalEvName, "af_success");
                AppsFlyerLib.getInstance().logEvent(Plugins.getData().getApplication(), finalEvName, eventValues);
            }
        });
    }

    /**
     * Default name "RoleLogoutEvent". A condition match sends {key: value} under this name; an
     * unconditioned config sends {"RoleLogoutEvent":"af_success"}, or the ctgr name in its place.
     */
    @Override
    public void onRoleLogoutEvent(final String event) {
        String eventName = "RoleLogoutEvent";
        try {
            eventName = new JSONObject(event).getString("ctgr");
        } catch (JSONException e) {
        }
        Plugins.getLog().i(TAG, eventName + " : " + event);
        final String finalEvName = eventName;
        configJudge(eventName, event, new ConditionCallback() {
            @Override
            public void callback(String key, String value) {
                Map<String, Object> eventValues = new HashMap<String, Object>();
                eventValues.put(key, value);
                AppsFlyerLib.getInstance().logEvent(Plugins.getData().getApplication(), finalEvName, eventValues);
            }
        }, new NoConditionCallback() {
            @Override
            public void callback() {
                Map<String, Object> eventValues = new HashMap<String, Object>();
                eventValues.put(finalEvName, "af_success");
                AppsFlyerLib.getInstance().logEvent(Plugins.getData().getApplication(), finalEvName, eventValues);
            }
        });
    }

    /**
     * Default name "GameBackgroundSwitchedEvent". Like every pattern handler, it logs the raw
     * event before configJudge runs, so the log shows the input even when sending is disabled.
     */
    @Override
    public void onGameBackgroundSwitchedEvent(final String event) {
        String eventName = "GameBackgroundSwitchedEvent";
        try {
            eventName = new JSONObject(event).getString("ctgr");
        } catch (JSONException e) {
        }
        Plugins.getLog().i(TAG, eventName + " : " + event);
        final String finalEvName = eventName;
        configJudge(eventName, event, new ConditionCallback() {
            @Override
            public void callback(String key, String value) {
                Map<String, Object> eventValues = new HashMap<String, Object>();
                eventValues.put(key, value);
                AppsFlyerLib.getInstance().logEvent(Plugins.getData().getApplication(), finalEvName, eventValues);
            }
        }, new NoConditionCallback() {
            @Override
            public void callback() {
                Map<String, Object> eventValues = new HashMap<String, Object>();
                eventValues.put(finalEvName, "af_success");
                AppsFlyerLib.getInstance().logEvent(Plugins.getData().getApplication(), finalEvName, eventValues);
            }
        });
    }

    /**
     * Default name "GameForegroundSwitchedEvent". The event string is parsed again inside
     * configJudge for each condition key, so a non-JSON event keeps the default name and also
     * fails every condition check.
     */
    @Override
    public void onGameForegroundSwitchedEvent(final String event) {
        String eventName = "GameForegroundSwitchedEvent";
        try {
            eventName = new JSONObject(event).getString("ctgr");
        } catch (JSONException e) {
        }
        Plugins.getLog().i(TAG, eventName + " : " + event);
        final String finalEvName = eventName;
        configJudge(eventName, event, new ConditionCallback() {
            @Override
            public void callback(String key, String value) {
                Map<String, Object> eventValues = new HashMap<String, Object>();
                eventValues.put(key, value);
                AppsFlyerLib.getInstance().logEvent(Plugins.getData().getApplication(), finalEvName, eventValues);
            }
        }, new NoConditionCallback() {
            @Override
            public void callback() {
                Map<String, Object> eventValues = new HashMap<String, Object>();
                eventValues.put(finalEvName, "af_success");
                AppsFlyerLib.getInstance().logEvent(Plugins.getData().getApplication(), finalEvName, eventValues);
            }
        });
    }

    /**
     * Default name "SDKLoadedEvent". It is sent under that name or the event's "ctgr", with either
     * the matched condition pair or the "af_success" entry.
     */
    @Override
    public void onSDKLoadedEvent(final String event) {
        String eventName = "SDKLoadedEvent";
        try {
            eventName = new JSONObject(event).getString("ctgr");
        } catch (JSONException e) {
        }
        Plugins.getLog().i(TAG, eventName + " : " + event);
        final String finalEvName = eventName;
        configJudge(eventName, event, new ConditionCallback() {
            @Override
            public void callback(String key, String value) {
                Map<String, Object> eventValues = new HashMap<String, Object>();
                eventValues.put(key, value);
                AppsFlyerLib.getInstance().logEvent(Plugins.getData().getApplication(), finalEvName, eventValues);
            }
        }, new NoConditionCallback() {
            @Override
            public void callback() {
                Map<String, Object> eventValues = new HashMap<String, Object>();
                eventValues.put(finalEvName, "af_success");
                AppsFlyerLib.getInstance().logEvent(Plugins.getData().getApplication(), finalEvName, eventValues);
            }
        });
    }

    /**
     * Default name "RegisterPageDisplayRequestedEvent". Nothing beyond the pattern: the name alone
     * selects the config entry that decides whether and how it is sent.
     */
    @Override
    public void onRegisterPageDisplayRequestedEvent(final String event) {
        String eventName = "RegisterPageDisplayRequestedEvent";
        try {
            eventName = new JSONObject(event).getString("ctgr");
        } catch (JSONException e) {
        }
        Plugins.getLog().i(TAG, eventName + " : " + event);
        final String finalEvName = eventName;
        configJudge(eventName, event, new ConditionCallback() {
            @Override
            public void callback(String key, String value) {
                Map<String, Object> eventValues = new HashMap<String, Object>();
                eventValues.put(key, value);
                AppsFlyerLib.getInstance().logEvent(Plugins.getData().getApplication(), finalEvName, eventValues);
            }
        }, new NoConditionCallback() {
            @Override
            public void callback() {
                Map<String, Object> eventValues = new HashMap<String, Object>();
                eventValues.put(finalEvName, "af_success");
                AppsFlyerLib.getInstance().logEvent(Plugins.getData().getApplication(), finalEvName, eventValues);
            }
        });
    }

    /**
     * Default name "RegisterPageDisplayedEvent". When several condition keys are configured, only
     * the first key whose value matches produces the condition send.
     */
    @Override
    public void onRegisterPageDisplayedEvent(final String event) {
        String eventName = "RegisterPageDisplayedEvent";
        try {
            eventName = new JSONObject(event).getString("ctgr");
        } catch (JSONException e) {
        }
        Plugins.getLog().i(TAG, eventName + " : " + event);
        final String finalEvName = eventName;
        configJudge(eventName, event, new ConditionCallback() {
            @Override
            public void callback(String key, String value) {
                Map<String, Object> eventValues = new HashMap<String, Object>();
                eventValues.put(key, value);
                AppsFlyerLib.getInstance().logEvent(Plugins.getData().getApplication(), finalEvName, eventValues);
            }
        }, new NoConditionCallback() {
            @Override
            public void callback() {
                Map<String, Object> eventValues = new HashMap<String, Object>();
                eventValues.put(finalEvName, "af_success");
                AppsFlyerLib.getInstance().logEvent(Plugins.getData().getApplication(), finalEvName, eventValues);
            }
        });
    }

    /**
     * Config is looked up under "RegisteredEvent" or the ctgr, but both paths send AppsFlyer's
     * "af_complete_registration" event. The plain map still uses the looked-up name as its key,
     * e.g. {"RegisteredEvent":"af_success"}.
     */
    @Override
    public void onRegisteredEvent(final String event) {//注册
        String eventName = "RegisteredEvent";
        try {
            eventName = new JSONObject(event).getString("ctgr");
        } catch (JSONException e) {
        }
        Plugins.getLog().i(TAG, eventName + " : " + event);
        final String finalEvName = eventName;
        configJudge(eventName, event, new ConditionCallback() {
            @Override
            public void callback(String key, String value) {
                Map<String, Object> eventValues = new HashMap<String, Object>();
                eventValues.put(key, value);
                AppsFlyerLib.getInstance().logEvent(Plugins.getData().getApplication(), "af_complete_registration", eventValues);
            }
        }, new NoConditionCallback() {
            @Override
            public void callback() {
                Map<String, Object> eventValues = new HashMap<String, Object>();
                eventValues.put(finalEvName, "af_success");
                AppsFlyerLib.getInstance().logEvent(Plugins.getData().getApplication(), "af_complete_registration", eventValues);
            }
        });
    }

    /**
     * Default name "LoginPageDisplayRequestedEvent". A ctgr present in the JSON overrides it even
     * when that ctgr names a different event, because only the text is used.
     */
    @Override
    public void onLoginPageDisplayRequestedEvent(final String event) {
        String eventName = "LoginPageDisplayRequestedEvent";
        try {
            eventName = new JSONObject(event).getString("ctgr");
        } catch (JSONException e) {
        }
        Plugins.getLog().i(TAG, eventName + " : " + event);
        final String finalEvName = eventName;
        configJudge(eventName, event, new ConditionCallback() {
            @Override
            public void callback(String key, String value) {
                Map<String, Object> eventValues = new HashMap<String, Object>();
                eventValues.put(key, value);
                AppsFlyerLib.getInstance().logEvent(Plugins.getData().getApplication(), finalEvName, eventValues);
            }
        }, new NoConditionCallback() {
            @Override
            public void callback() {
                Map<String, Object> eventValues = new HashMap<String, Object>();
                eventValues.put(finalEvName, "af_success");
                AppsFlyerLib.getInstance().logEvent(Plugins.getData().getApplication(), finalEvName, eventValues);
            }
        });
    }

    /**
     * Default name "LoginPageDisplayedEvent". This is the page display, sent under its own name;
     * the successful login goes through onLoggedinEvent as "af_login".
     */
    @Override
    public void onLoginPageDisplayedEvent(final String event) {//登录
        String eventName = "LoginPageDisplayedEvent";
        try {
            eventName = new JSONObject(event).getString("ctgr");
        } catch (JSONException e) {
        }
        Plugins.getLog().i(TAG, eventName + " : " + event);
        final String finalEvName = eventName;
        configJudge(eventName, event, new ConditionCallback() {
            @Override
            public void callback(String key, String value) {
                Map<String, Object> eventValues = new HashMap<String, Object>();
                eventValues.put(key, value);
                AppsFlyerLib.getInstance().logEvent(Plugins.getData().getApplication(), finalEvName, eventValues);
            }
        }, new NoConditionCallback() {
            @Override
            public void callback() {
                Map<String, Object> eventValues = new HashMap<String, Object>();
                eventValues.put(finalEvName, "af_success");
                AppsFlyerLib.getInstance().logEvent(Plugins.getData().getApplication(), finalEvName, eventValues);
            }
        });
    }

    /**
     * Config is looked up under "LoggedinEvent" or the ctgr, but both paths send "af_login". For
     * example, condition "ch" = "gp" sends af_login with {"ch":"gp"}, and the plain path sends
     * af_login with {"LoggedinEvent":"af_success"}.
     */
    @Override
    public void onLoggedinEvent(final String event) {//登录成功
        String eventName = "LoggedinEvent";
        try {
            eventName = new JSONObject(event).getString("ctgr");
        } catch (JSONException e) {
        }
        Plugins.getLog().i(TAG, eventName + " : " + event);
        final String finalEvName = eventName;
        configJudge(eventName, event, new ConditionCallback() {
            @Override
            public void callback(String key, String value) {
                Map<String, Object> eventValues = new HashMap<String, Object>();
                eventValues.put(key, value);
                AppsFlyerLib.getInstance().logEvent(Plugins.getData().getApplication(), "af_login", eventValues);
            }
        }, new NoConditionCallback() {
            @Override
            public void callback() {
                Map<String, Object> eventValues = new HashMap<String, Object>();
                eventValues.put(finalEvName, "af_success");
                AppsFlyerLib.getInstance().logEvent(Plugins.getData().getApplication(), "af_login", eventValues);
            }
        });
    }

    /**
     * Default name "NoticePageDisplayedEvent". It follows the pattern, with the name used as is
     * for both lookup and sending.
     */
    @Override
    public void onNoticePageDisplayedEvent(final String event) {
        String eventName = "NoticePageDisplayedEvent";
        try {
            eventName = new JSONObject(event).getString("ctgr");
        } catch (JSONException e) {
        }
        Plugins.getLog().i(TAG, eventName + " : " + event);
        final String finalEvName = eventName;
        configJudge(eventName, event, new ConditionCallback() {
            @Override
            public void callback(String key, String value) {
                Map<String, Object> eventValues = new HashMap<String, Object>();
                eventValues.put(key, value);
                AppsFlyerLib.getInstance().logEvent(Plugins.getData().getApplication(), finalEvName, eventValues);
            }
        }, new NoConditionCallback() {
            @Override
            public void callback() {
                Map<String, Object> eventValues = new HashMap<String, Object>();
                eventValues.put(finalEvName, "af_success");
                AppsFlyerLib.getInstance().logEvent(Plugins.getData().getApplication(), finalEvName, eventValues);
            }
        });
    }

    /**
     * Default name "AccountLogoutEvent". The customer user id set by other handlers is not cleared
     * here; only an event is logged.
     */
    @Override
    public void onAccountLogoutEvent(final String event) {
        String eventName = "AccountLogoutEvent";
        try {
            eventName = new JSONObject(event).getString("ctgr");
        } catch (JSONException e) {
        }
        Plugins.getLog().i(TAG, eventName + " : " + event);
        final String finalEvName = eventName;
        configJudge(eventName, event, new ConditionCallback() {
            @Override
            public void callback(String key, String value) {
                Map<String, Object> eventValues = new HashMap<String, Object>();
                eventValues.put(key, value);
                AppsFlyerLib.getInstance().logEvent(Plugins.getData().getApplication(), finalEvName, eventValues);
            }
        }, new NoConditionCallback() {
            @Override
            public void callback() {
                Map<String, Object> eventValues = new HashMap<String, Object>();
                eventValues.put(finalEvName, "af_success");
                AppsFlyerLib.getInstance().logEvent(Plugins.getData().getApplication(), finalEvName, eventValues);
            }
        });
    }

    /**
     * Default name "PayRequestedEvent". Only the configured event is sent here; revenue is
     * reported separately by onPurchaseEvent.
     */
    @Override
    public void onPayRequestedEvent(final String event) {
        String eventName = "PayRequestedEvent";
        try {
            eventName = new JSONObject(event).getString("ctgr");
        } catch (JSONException e) {
        }
        Plugins.getLog().i(TAG, eventName + " : " + event);
        final String finalEvName = eventName;
        configJudge(eventName, event, new ConditionCallback() {
            @Override
            public void callback(String key, String value) {
                Map<String, Object> eventValues = new HashMap<String, Object>();
                eventValues.put(key, value);
                AppsFlyerLib.getInstance().logEvent(Plugins.getData().getApplication(), finalEvName, eventValues);
            }
        }, new NoConditionCallback() {
            @Override
            public void callback() {
                Map<String, Object> eventValues = new HashMap<String, Object>();
                eventValues.put(finalEvName, "af_success");
                AppsFlyerLib.getInstance().logEvent(Plugins.getData().getApplication(), finalEvName, eventValues);
            }
        });

    }

    /**
     * Default name "PayPageDisplayRequestedEvent". It follows the pattern, and condition values
     * are compared as exact strings against the event's field text.
     */
    @Override
    public void onPayPageDisplayRequestedEvent(final String event) {
        String eventName = "PayPageDisplayRequestedEvent";
        try {
            eventName = new JSONObject(event).getString("ctgr");
        } catch (JSONException e) {
        }
        Plugins.getLog().i(TAG, eventName + " : " + event);
        final String finalEvName = eventName;
        configJudge(eventName, event, new ConditionCallback() {
            @Override
            public void callback(String key, String value) {
                Map<String, Object> eventValues = new HashMap<String, Object>();
                eventValues.put(key, value);
                AppsFlyerLib.getInstance().logEvent(Plugins.getData().getApplication(), finalEvName, eventValues);
            }
        }, new NoConditionCallback() {
            @Override
            public void callback() {
                Map<String, Object> eventValues = new HashMap<String, Object>();
                eventValues.put(finalEvName, "af_success");
                AppsFlyerLib.getInstance().logEvent(Plugins.getData().getApplication(), finalEvName, eventValues);
            }
        });
    }

    /**
     * Default name "PayPageDisplayedEvent". A disabled name in the AppsFlyer config means
     * configJudge logs "[NO] {SEND}" and neither callback runs.
     */
    @Override
    public void onPayPageDisplayedEvent(final String event) {
        String eventName = "PayPageDisplayedEvent";
        try {
            eventName = new JSONObject(event).getString("ctgr");
        } catch (JSONException e) {
        }
        Plugins.getLog().i(TAG, eventName + " : " + event);
        final String finalEvName = eventName;
        configJudge(eventName, event, new ConditionCallback() {
            @Override
            public void callback(String key, String value) {
                Map<String, Object> eventValues = new HashMap<String, Object>();
                eventValues.put(key, value);
                AppsFlyerLib.getInstance().logEvent(Plugins.getData().getApplication(), finalEvName, eventValues);
            }
        }, new NoConditionCallback() {
            @Override
            public void callback() {
                Map<String, Object> eventValues = new HashMap<String, Object>();
                eventValues.put(finalEvName, "af_success");
                AppsFlyerLib.getInstance().logEvent(Plugins.getData().getApplication(), finalEvName, eventValues);
            }
        });
    }

    /**
     * Default name "GravitationCheckedEvent". It follows the pattern: the matched pair or the
     * "af_success" entry is sent under the chosen name.
     */
    @Override
    public void onGravitationCheckedEvent(final String event) {
        String eventName = "GravitationCheckedEvent";
        try {
            eventName = new JSONObject(event).getString("ctgr");
        } catch (JSONException e) {
        }
        Plugins.getLog().i(TAG, eventName + " : " + event);
        final String finalEvName = eventName;
        configJudge(eventName, event, new ConditionCallback() {
            @Override
            public void callback(String key, String value) {
                Map<String, Object> eventValues = new HashMap<String, Object>();
                eventValues.put(key, value);
                AppsFlyerLib.getInstance().logEvent(Plugins.getData().getApplication(), finalEvName, eventValues);
            }
        }, new NoConditionCallback() {
            @Override
            public void callback() {
                Map<String, Object> eventValues = new HashMap<String, Object>();
                eventValues.put(finalEvName, "af_success");
                AppsFlyerLib.getInstance().logEvent(Plugins.getData().getApplication(), finalEvName, eventValues);
            }
        });
    }

    /**
     * Default name "ResourceLoadingRequestedEvent". A missing condition key in the event just
     * skips that key in configJudge rather than failing the send.
     */
    @Override
    public void onResourceLoadingRequestedEvent(final String event) {
        String eventName = "ResourceLoadingRequestedEvent";
        try {
            eventName = new JSONObject(event).getString("ctgr");
        } catch (JSONException e) {
        }
        Plugins.getLog().i(TAG, eventName + " : " + event);
        final String finalEvName = eventName;
        configJudge(eventName, event, new ConditionCallback() {
            @Override
            public void callback(String key, String value) {
                Map<String, Object> eventValues = new HashMap<String, Object>();
                eventValues.put(key, value);
                AppsFlyerLib.getInstance().logEvent(Plugins.getData().getApplication(), finalEvName, eventValues);
            }
        }, new NoConditionCallback() {
            @Override
            public void callback() {
                Map<String, Object> eventValues = new HashMap<String, Object>();
                eventValues.put(finalEvName, "af_success");
                AppsFlyerLib.getInstance().logEvent(Plugins.getData().getApplication(), finalEvName, eventValues);
            }
        });
    }

    /**
     * Default name "ResourceUpdatedEvent". It pairs with onResourceUpdateStartedEvent, but each is
     * configured and sent independently under its own name.
     */
    @Override
    public void onResourceUpdatedEvent(final String event) {
        String eventName = "ResourceUpdatedEvent";
        try {
            eventName = new JSONObject(event).getString("ctgr");
        } catch (JSONException e) {
        }
        Plugins.getLog().i(TAG, eventName + " : " + event);
        final String finalEvName = eventName;
        configJudge(eventName, event, new ConditionCallback() {
            @Override
            public void callback(String key, String value) {
                Map<String, Object> eventValues = new HashMap<String, Object>();
                eventValues.put(key, value);
                AppsFlyerLib.getInstance().logEvent(Plugins.getData().getApplication(), finalEvName, eventValues);
            }
        }, new NoConditionCallback() {
            @Override
            public void callback() {
                Map<String, Object> eventValues = new HashMap<String, Object>();
                eventValues.put(finalEvName, "af_success");
                AppsFlyerLib.getInstance().logEvent(Plugins.getData().getApplication(), finalEvName, eventValues);
            }
        });
    }

    /**
     * Default name "GameServerLoggedinEvent". No customer user id is set here, unlike the role and
     * level handlers further down.
     */
    @Override
    public void onGameServerLoggedinEvent(final String event) {
        String eventName = "GameServerLoggedinEvent";
        try {
            eventName = new JSONObject(event).getString("ctgr");
        } catch (JSONException e) {
        }
        Plugins.getLog().i(TAG, eventName + " : " + event);
        final String finalEvName = eventName;
        configJudge(eventName, event, new ConditionCallback() {
            @Override
            public void callback(String key, String value) {
                Map<String, Object> eventValues = new HashMap<String, Object>();
                eventValues.put(key, value);
                AppsFlyerLib.getInstance().logEvent(Plugins.getData().getApplication(), finalEvName, eventValues);
            }
        }, new NoConditionCallback() {
            @Override
            public void callback() {
                Map<String, Object> eventValues = new HashMap<String, Object>();
                eventValues.put(finalEvName, "af_success");
                AppsFlyerLib.getInstance().logEvent(Plugins.getData().getApplication(), finalEvName, eventValues);
            }
        });
    }

    /**
     * "ctgr" is never read, so the name is always "RoleCreated" and config must be keyed by
     * exactly that. Both paths set the AppsFlyer customer user id to Plugins.getData().getRoleId()
     * just before logging, so the event is tied to the current role id.
     */
    @Override
    public void onRoleCreatedEvent(final String event) {
        String eventName = "RoleCreated";
        Plugins.getLog().i(TAG, eventName + " : " + event);
        final String finalEvName = eventName;
        configJudge(eventName, event, new ConditionCallback() {
            @Override
            public void callback(String key, String value) {
                Map<String, Object> eventValues = new HashMap<String, Object>();
                eventValues.put(key, value);
                AppsFlyerLib.getInstance().setCustomerUserId(Plugins.getData().getRoleId());
                AppsFlyerLib.getInstance().logEvent(Plugins.getData().getApplication(), finalEvName, eventValues);
            }
        }, new NoConditionCallback() {
            @Override
            public void callback() {
                Map<String, Object> eventValues = new HashMap<String, Object>();
                eventValues.put(finalEvName, "af_success");
                AppsFlyerLib.getInstance().setCustomerUserId(Plugins.getData().getRoleId());
                AppsFlyerLib.getInstance().logEvent(Plugins.getData().getApplication(), finalEvName, eventValues);
            }
        });
    }

    /**
     * Default name "GameServerListedEvent". It follows the pattern, with the ctgr override and
     * both callbacks sending under the same name.
     */
    @Override
    public void onGameServerListedEvent(final String event) {
        String eventName = "GameServerListedEvent";
        try {
            eventName = new JSONObject(event).getString("ctgr");
        } catch (JSONException e) {
        }
        Plugins.getLog().i(TAG, eventName + " : " + event);
        final String finalEvName = eventName;
        configJudge(eventName, event, new ConditionCallback() {
            @Override
            public void callback(String key, String value) {
                Map<String, Object> eventValues = new HashMap<String, Object>();
                eventValues.put(key, value);
                AppsFlyerLib.getInstance().logEvent(Plugins.getData().getApplication(), finalEvName, eventValues);
            }
        }, new NoConditionCallback() {
            @Override
            public void callback() {
                Map<String, Object> eventValues = new HashMap<String, Object>();
                eventValues.put(finalEvName, "af_success");
                AppsFlyerLib.getInstance().logEvent(Plugins.getData().getApplication(), finalEvName, eventValues);
            }
        });
    }

    /**
     * A matched condition sends the value as the event name and sets the customer user id to the
     * role id first. Key "task" matching "t3" sends event "t3" with {"task":"t3"}. The plain path
     * sends the ctgr or default name and also sets the id.
     */
    @Override
    public void onGameTaskMovedEvent(final String event) {
        String eventName = "GameTaskMovedEvent";
        try {
            eventName = new JSONObject(event).getString("ctgr");
        } catch (JSONException e) {
        }
        Plugins.getLog().i(TAG, eventName + " : " + event);
        final String finalEvName = eventName;
        configJudge(eventName, event, new ConditionCallback() {
            @Override
            public void callback(String key, String value) {
                Map<String, Object> eventValues = new HashMap<String, Object>();
                eventValues.put(key, value);
                AppsFlyerLib.getInstance().setCustomerUserId(Plugins.getData().getRoleId());
                AppsFlyerLib.getInstance().logEvent(Plugins.getData().getApplication(), value, eventValues);
            }
        }, new NoConditionCallback() {
            @Override
            public void callback() {
                Map<String, Object> eventValues = new HashMap<String, Object>();
                eventValues.put(finalEvName, "af_success");
                AppsFlyerLib.getInstance().setCustomerUserId(Plugins.getData().getRoleId());
                AppsFlyerLib.getInstance().logEvent(Plugins.getData().getApplication(), finalEvName, eventValues);
            }
        });
    }

    /**
     * Default name "GameUnionUserJoinedEvent". onGameUnionJoined is a separate handler with its
     * own default name and config entry.
     */
    @Override
    public void onGameUnionUserJoinedEvent(final String event) {
        String eventName = "GameUnionUserJoinedEvent";
        try {
            eventName = new JSONObject(event).getString("ctgr");
        } catch (JSONException e) {
        }
        Plugins.getLog().i(TAG, eventName + " : " + event);
        final String finalEvName = eventName;
        configJudge(eventName, event, new ConditionCallback() {
            @Override
            public void callback(String key, String value) {
                Map<String, Object> eventValues = new HashMap<String, Object>();
                eventValues.put(key, value);
                AppsFlyerLib.getInstance().logEvent(Plugins.getData().getApplication(), finalEvName, eventValues);
            }
        }, new NoConditionCallback() {
            @Override
            public void callback() {
                Map<String, Object> eventValues = new HashMap<String, Object>();
                eventValues.put(finalEvName, "af_success");
                AppsFlyerLib.getInstance().logEvent(Plugins.getData().getApplication(), finalEvName, eventValues);
            }
        });
    }

    /**
     * Only logs the raw event: no config check, and nothing is sent to AppsFlyer for this
     * callback.
     */
    @Override
    public void onPayMethodConfirmedEvent(String event) {
        Plugins.getLog().i(TAG, " onPayMethodConfirmedEvent : " + event);
    }

    /**
     * Bypasses configJudge, so the AppsFlyer config has no say. The JSON is mapped with Gson onto
     * PayMethodConfirmedEventBean, and only status "succ" sends an "af_purchase" event.
     */
    @Override
    public void onPurchaseEvent(String event) {
        // Here the name only labels the log line below; the event actually sent is always
        // "af_purchase".
        String eventName = "PurchaseEvent";
        try {
            eventName = new JSONObject(event).getString("ctgr");
        } catch (JSONException e) {
        }
        Plugins.getLog().i(TAG, eventName + " : " + event);
        final PayMethodConfirmedEventBean bean = GsonUtils.fromJson(event, PayMethodConfirmedEventBean.class);
        // The literal comes first, so a null status simply fails the check, and any other status
        // sends nothing.
        if ("succ".equals(bean.getSts())) {
            String price = bean.getPrice();
            String crcy = bean.getCrcy();
            Map<String, Object> eventValue = new HashMap<String, Object>();
            // price is given in cents; a null or non-numeric price is logged and nothing is sent.
            double afValue;
            try {
                // Example: price "199" gives 1.99 and "500" gives 5.0; parseDouble also accepts
                // "199.5", giving 1.995.
                afValue = Double.parseDouble(price) / 100.0;
            } catch (NumberFormatException | NullPointerException e) {
                Plugins.getLog().e(ExceptionUtils.printStackTrace(e));
                return;
            }
            // af_revenue holds the converted double and af_currency holds the bean's crcy text
            // unchanged.
            eventValue.put("af_revenue", afValue);
            eventValue.put("af_currency", crcy);
            Plugins.getLog().i(TAG, afValue + " : " + afValue);
            Plugins.getLog().i(TAG, crcy + " : " + crcy);
            // The name is fixed, whatever the event's ctgr, so every successful purchase reaches
            // AppsFlyer as "af_purchase".
            AppsFlyerLib.getInstance().logEvent(Plugins.getData().getApplication(), "af_purchase", eventValue);
        }
    }

    /**
     * In the condition path the parameter key is always "af_level", not the configured key, and
     * the matched value is also the event name. Key "lv" matching "30" sends event "30" with
     * {"af_level":"30"}. Both paths set the customer user id to the role id first.
     */
    @Override
    public void onGameLevelChangedEvent(final String event) {
        String eventName = "GameLevelChangedEvent";
        try {
            eventName = new JSONObject(event).getString("ctgr");
        } catch (JSONException e) {
        }
        Plugins.getLog().i(TAG, eventName + " : " + event);
        final String finalEvName = eventName;
        configJudge(eventName, event, new ConditionCallback() {
            @Override
            public void callback(String key, String value) {
                Map<String, Object> eventValues = new HashMap<String, Object>();
                eventValues.put("af_level", value);
                AppsFlyerLib.getInstance().setCustomerUserId(Plugins.getData().getRoleId());
                AppsFlyerLib.getInstance().logEvent(Plugins.getData().getApplication(), value, eventValues);
            }
        }, new NoConditionCallback() {
            @Override
            public void callback() {
                Map<String, Object> eventValues = new HashMap<String, Object>();
                eventValues.put(finalEvName, "af_success");
                AppsFlyerLib.getInstance().setCustomerUserId(Plugins.getData().getRoleId());
                AppsFlyerLib.getInstance().logEvent(Plugins.getData().getApplication(), finalEvName, eventValues);
            }
        });
    }

    /**
     * Default name "Firstopen". Each call is forwarded, and nothing here remembers whether it has
     * already been sent.
     */
    @Override
    public void onFirstopen(final String event) {
        String eventName = "Firstopen";
        try {
            eventName = new JSONObject(event).getString("ctgr");
        } catch (JSONException e) {
        }
        Plugins.getLog().i(TAG, eventName + " : " + event);
        final String finalEvName = eventName;
        configJudge(eventName, event, new ConditionCallback() {
            @Override
            public void callback(String key, String value) {
                Map<String, Object> eventValues = new HashMap<String, Object>();
                eventValues.put(key, value);
                AppsFlyerLib.getInstance().logEvent(Plugins.getData().getApplication(), finalEvName, eventValues);
            }
        }, new NoConditionCallback() {
            @Override
            public void callback() {
                Map<String, Object> eventValues = new HashMap<String, Object>();
                eventValues.put(finalEvName, "af_success");
                AppsFlyerLib.getInstance().logEvent(Plugins.getData().getApplication(), finalEvName, eventValues);
            }
        });
    }

    /**
     * Default name "ResourceDownloadBegins". It follows the pattern, with the name serving as both
     * config key and event name.
     */
    @Override
    public void onResourceDownloadBegins(final String event) {
        String eventName = "ResourceDownloadBegins";
        try {
            eventName = new JSONObject(event).getString("ctgr");
        } catch (JSONException e) {
        }
        Plugins.getLog().i(TAG, eventName + " : " + event);
        final String finalEvName = eventName;
        configJudge(eventName, event, new ConditionCallback() {
            @Override
            public void callback(String key, String value) {
                Map<String, Object> eventValues = new HashMap<String, Object>();
                eventValues.put(key, value);
                AppsFlyerLib.getInstance().logEvent(Plugins.getData().getApplication(), finalEvName, eventValues);
            }
        }, new NoConditionCallback() {
            @Override
            public void callback() {
                Map<String, Object> eventValues = new HashMap<String, Object>();
                eventValues.put(finalEvName, "af_success");
                AppsFlyerLib.getInstance().logEvent(Plugins.getData().getApplication(), finalEvName, eventValues);
            }
        });
    }

    /**
     * Default name "ResourceDownloadComplete". It is sent independently of
     * onResourceDownloadBegins; no timing or pairing between the two is computed here.
     */
    @Override
    public void onResourceDownloadComplete(final String event) {
        String eventName = "ResourceDownloadComplete";
        try {
            eventName = new JSONObject(event).getString("ctgr");
        } catch (JSONException e) {
        }
        Plugins.getLog().i(TAG, eventName + " : " + event);
        final String finalEvName = eventName;
        configJudge(eventName, event, new ConditionCallback() {
            @Override
            public void callback(String key, String value) {
                Map<String, Object> eventValues = new HashMap<String, Object>();
                eventValues.put(key, value);
                AppsFlyerLib.getInstance().logEvent(Plugins.getData().getApplication(), finalEvName, eventValues);
            }
        }, new NoConditionCallback() {
            @Override
            public void callback() {
                Map<String, Object> eventValues = new HashMap<String, Object>();
                eventValues.put(finalEvName, "af_success");
                AppsFlyerLib.getInstance().logEvent(Plugins.getData().getApplication(), finalEvName, eventValues);
            }
        });
    }

    /**
     * Default name "register" in lower case, so an event without "ctgr" is looked up and sent
     * under exactly that text. onRegisteredEvent's "af_complete_registration" mapping does not
     * apply here.
     */
    @Override
    public void onRegister(final String event) {
        String eventName = "register";
        try {
            eventName = new JSONObject(event).getString("ctgr");
        } catch (JSONException e) {
        }
        Plugins.getLog().i(TAG, eventName + " : " + event);
        final String finalEvName = eventName;
        configJudge(eventName, event, new ConditionCallback() {
            @Override
            public void callback(String key, String value) {
                Map<String, Object> eventValues = new HashMap<String, Object>();
                eventValues.put(key, value);
                AppsFlyerLib.getInstance().logEvent(Plugins.getData().getApplication(), finalEvName, eventValues);
            }
        }, new NoConditionCallback() {
            @Override
            public void callback() {
                Map<String, Object> eventValues = new HashMap<String, Object>();
                eventValues.put(finalEvName, "af_success");
                AppsFlyerLib.getInstance().logEvent(Plugins.getData().getApplication(), finalEvName, eventValues);
            }
        });
    }

    /**
     * Default name "LoginGame". It follows the pattern, unlike onLoggedinEvent, which maps to
     * "af_login".
     */
    @Override
    public void onLoginGame(final String event) {
        String eventName = "LoginGame";
        try {
            eventName = new JSONObject(event).getString("ctgr");
        } catch (JSONException e) {
        }
        Plugins.getLog().i(TAG, eventName + " : " + event);
        final String finalEvName = eventName;
        configJudge(eventName, event, new ConditionCallback() {
            @Override
            public void callback(String key, String value) {
                Map<String, Object> eventValues = new HashMap<String, Object>();
                eventValues.put(key, value);
                AppsFlyerLib.getInstance().logEvent(Plugins.getData().getApplication(), finalEvName, eventValues);
            }
        }, new NoConditionCallback() {
            @Override
            public void callback() {
                Map<String, Object> eventValues = new HashMap<String, Object>();
                eventValues.put(finalEvName, "af_success");
                AppsFlyerLib.getInstance().logEvent(Plugins.getData().getApplication(), finalEvName, eventValues);
            }
        });
    }

    /**
     * A matched condition sends the value as the event name with {key: value}, without setting a
     * customer user id. Key "job" matching "mage" sends event "mage" with {"job":"mage"}.
     */
    @Override
    public void onChooseProfession(final String event) {
        String eventName = "ChooseProfession";
        try {
            eventName = new JSONObject(event).getString("ctgr");
        } catch (JSONException e) {
        }
        Plugins.getLog().i(TAG, eventName + " : " + event);
        final String finalEvName = eventName;
        configJudge(eventName, event, new ConditionCallback() {
            @Override
            public void callback(String key, String value) {
                Map<String, Object> eventValues = new HashMap<String, Object>();
                eventValues.put(key, value);
                AppsFlyerLib.getInstance().logEvent(Plugins.getData().getApplication(), value, eventValues);
            }
        }, new NoConditionCallback() {
            @Override
            public void callback() {
                Map<String, Object> eventValues = new HashMap<String, Object>();
                eventValues.put(finalEvName, "af_success");
                AppsFlyerLib.getInstance().logEvent(Plugins.getData().getApplication(), finalEvName, eventValues);
            }
        });
    }

    /**
     * Default name "GameUnionJoined". It follows the pattern: the condition pair or the
     * "af_success" entry is sent under the chosen name.
     */
    @Override
    public void onGameUnionJoined(final String event) {
        String eventName = "GameUnionJoined";
        try {
            eventName = new JSONObject(event).getString("ctgr");
        } catch (JSONException e) {
        }
        Plugins.getLog().i(TAG, eventName + " : " + event);
        final String finalEvName = eventName;
        configJudge(eventName, event, new ConditionCallback() {
            @Override
            public void callback(String key, String value) {
                Map<String, Object> eventValues = new HashMap<String, Object>();
                eventValues.put(key, value);
                AppsFlyerLib.getInstance().logEvent(Plugins.getData().getApplication(), finalEvName, eventValues);
            }
        }, new NoConditionCallback() {
            @Override
            public void callback() {
                Map<String, Object> eventValues = new HashMap<String, Object>();
                eventValues.put(finalEvName, "af_success");
                AppsFlyerLib.getInstance().logEvent(Plugins.getData().getApplication(), finalEvName, eventValues);
            }
        });
    }

    /**
     * Default name "FirstPurchase". It only sends the configured event, with no revenue fields;
     * revenue goes out through onPurchaseEvent as "af_purchase".
     */
    @Override
    public void onFirstPurchase(final String event) {
        String eventName = "FirstPurchase";
        try {
            eventName = new JSONObject(event).getString("ctgr");
        } catch (JSONException e) {
        }
        Plugins.getLog().i(TAG, eventName + " : " + event);
        final String finalEvName = eventName;
        configJudge(eventName, event, new ConditionCallback() {
            @Override
            public void callback(String key, String value) {
                Map<String, Object> eventValues = new HashMap<String, Object>();
                eventValues.put(key, value);
                AppsFlyerLib.getInstance().logEvent(Plugins.getData().getApplication(), finalEvName, eventValues);
            }
        }, new NoConditionCallback() {
            @Override
            public void callback() {
                Map<String, Object> eventValues = new HashMap<String, Object>();
                eventValues.put(finalEvName, "af_success");
                AppsFlyerLib.getInstance().logEvent(Plugins.getData().getApplication(), finalEvName, eventValues);
            }
        });
    }

    /**
     * It matches onGameTaskMovedEvent: a matched value becomes the event name with {key: value},
     * and both paths set the customer user id to the role id before logging. Key "realm" matching
     * "r5" sends event "r5".
     */
    @Override
    public void onRealmLevel(final String event) {
        String eventName = "RealmLevel";
        try {
            eventName = new JSONObject(event).getString("ctgr");
        } catch (JSONException e) {
        }
        Plugins.getLog().i(TAG, eventName + " : " + event);
        final String finalEvName = eventName;
        configJudge(eventName, event, new ConditionCallback() {
            @Override
            public void callback(String key, String value) {
                Map<String, Object> eventValues = new HashMap<String, Object>();
                eventValues.put(key, value);
                AppsFlyerLib.getInstance().setCustomerUserId(Plugins.getData().getRoleId());
                AppsFlyerLib.getInstance().logEvent(Plugins.getData().getApplication(), value, eventValues);
            }
        }, new NoConditionCallback() {
            @Override
            public void callback() {
                Map<String, Object> eventValues = new HashMap<String, Object>();
                eventValues.put(finalEvName, "af_success");
                AppsFlyerLib.getInstance().setCustomerUserId(Plugins.getData().getRoleId());
                AppsFlyerLib.getInstance().logEvent(Plugins.getData().getApplication(), finalEvName, eventValues);
            }
        });
    }

    /**
     * Invoked by configJudge with the configured condition key and the event value that equalled
     * one of its configured values; each handler decides the resulting event name and parameters.
     */
    interface ConditionCallback {
        void callback(String key, String value);
    }

    /**
     * Used for the unconditioned send; it takes no arguments because each handler captures its own
     * event name.
     */
    interface NoConditionCallback {
        void callback();
    }

    /**
     * Sends the event only if it is enabled in the AppsFlyer config; if conditions are configured,
     * the first matching key/value pair in the event JSON triggers the condition callback.
     */
    private void configJudge(final String eventName, final String event, final APPSFLYER_MTA_Impl.ConditionCallback conditionCallback, final APPSFLYER_MTA_Impl.NoConditionCallback noConditionCallback) {
        // Worked case: keys ["lv","ch"], with "lv" allowing ["10","20"] and "ch" having no values.
        // Event {"lv":5,"ch":"gp"} skips lv, since "5" matches nothing, then sends the plain event
        // for ch. With lv at 10, the condition callback gets ("lv","10") and returns.
        if (APPSFLYEREventUtils.isSend(eventName)) {
            if (APPSFLYEREventUtils.isCondition(eventName)) {
                // Keys are tried in list order. A plain send triggered by an earlier key without
                // values does not stop a later key from matching and sending the condition event
                // as well.
                List<String> afConditionKeyList = APPSFLYEREventUtils.getAFConditionK(eventName);
                if (afConditionKeyList != null && afConditionKeyList.size() > 0) {
                    boolean plainSent = false;
                    for (String afConditionK : afConditionKeyList) {
                        // The event is parsed again for every key through getV, which also
                        // overwrites the shared mJSONObject.
                        String afConditionKV = getV(afConditionK, event);
                        // A condition key missing from the event, or an event that isn't JSON,
                        // skips this key, and the check goes on to the next one.
                        if (afConditionKV == null) {
                            continue;
                        }
                        List<String> afConditionVList = APPSFLYEREventUtils.getAFConditionV(eventName, afConditionK);
                        // A null or empty value list for this key takes the else branch below
                        // instead of comparing.
                        if (afConditionVList != null && afConditionVList.size() > 0) {
                            for (String afConditionV : afConditionVList) {
                                // This is an exact, case-sensitive comparison of the field's text:
                                // JSON 10 reads as "10", so it matches a configured "10" but not
                                // "10.0".
                                if (afConditionKV.equals(afConditionV)) {
                                    Plugins.getLog().i(TAG, " [KEY]:" + afConditionK + "; [VALUE]:" + afConditionV);
                                    conditionCallback.callback(afConditionK, afConditionV);
                                    // Returning on the first match means later values and keys are
                                    // never checked, so at most one condition event is sent per
                                    // call. When no key matches and every key has values, neither
                                    // callback runs and nothing is sent.
                                    return;
                                }
                            }
                        } else {
                            // This key has no configured values, so the plain success event is
                            // sent, at most once, and the loop continues with the next key.
                            Plugins.getLog().i(TAG, "{CONDITION} [ITEM IS 0]");
                            if (!plainSent) {
                                plainSent = true;
                                noConditionCallback.callback();
                            }
                        }
                    }
                } else {
                    // A condition flag with a null or empty key list falls back to one plain send.
                    Plugins.getLog().i(TAG, "{CONDITION} [ITEM IS 0]");
                    noConditionCallback.callback();
                }
            } else {
                // The event is enabled with no conditions, so the plain callback always runs once.
                Plugins.getLog().i(TAG, " [NO] {CONDITION}");
                noConditionCallback.callback();
            }
        } else {
            // The name is not enabled for AppsFlyer, so neither callback runs and this log line is
            // the only trace.
            Plugins.getLog().i(TAG, " [NO] {SEND}");
        }
    }
}
