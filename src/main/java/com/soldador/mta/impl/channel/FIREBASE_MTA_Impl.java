/*
 * Forwards SDK analytics callbacks to Firebase Analytics, with each send gated by per-event
 * configuration read through FIREBASEEventUtils. init must run first, because it creates the
 * FirebaseAnalytics instance that every send uses. Most handlers start from a default event name
 * and replace it with the payload's "ctgr" field when one is present. They then log the payload
 * and pass both name and payload to configJudge. configJudge decides whether to send nothing, a
 * plain event, or an event chosen by a configured key/value match, and reports back through
 * ConditionCallback or NoConditionCallback, both of which end in commonCallback. Purchases follow
 * a separate path that logs "add_payment_info" directly, without consulting the configuration.
 */
package com.soldador.mta.impl.channel;

import android.app.Application;
import android.os.Bundle;

import com.soldador.sdk.bean.event.PayMethodConfirmedEventBean;
import com.soldador.sdk.gson.GsonUtils;
import com.soldador.sdk.mta.imta.adapter.IMTAAdapter;
import com.soldador.sdk.mta.utils.FIREBASEEventUtils;
import com.soldador.sdk.supper.client.Plugins;
import com.soldador.sdk.utils.ExceptionUtils;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends IMTAAdapter and overrides its event hooks; each hook receives the raw JSON payload as a
 * string.
 */
public class FIREBASE_MTA_Impl extends IMTAAdapter {

    /**
     * Log tag for every info log here; the error logs written by the JSON helpers and by
     * onPurchaseEvent are written without it.
     */
    private static final String TAG = "MTA_IMPL_Firebase";
    /**
     * Set in init and read by commonCallback and onPurchaseEvent. It is null until init runs, so
     * init must come before any event.
     */
    private FirebaseAnalytics mFirebaseAnalytics;


    /**
     * Holds the object from the latest parse in getCtgr or getV. It is static, so all instances
     * share it and each parse overwrites it; each helper reads it only right after its own
     * assignment.
     */
    private static JSONObject mJSONObject;

    /**
     * Parses the payload and returns its "ctgr" value as text. It logs and returns null when the
     * JSON is malformed or has no ctgr key.
     */
    private String getCtgr(String json) {

        try {
            mJSONObject = new JSONObject(json);
            return mJSONObject.get("ctgr").toString();
        } catch (JSONException e) {
            Plugins.getLog().e(ExceptionUtils.printStackTrace(e));
            return null;
        }
    }

    /**
     * Returns payload field k as text through toString, so a JSON number 10 comes back as "10" and
     * a JSON null as "null". Malformed JSON or a missing key is logged and yields null, which
     * configJudge treats as "key absent". The payload is parsed afresh on every call.
     */
    private String getV(String k, String json) {

        try {
            mJSONObject = new JSONObject(json);
            return mJSONObject.get(k).toString();
        } catch (JSONException e) {
            Plugins.getLog().e(ExceptionUtils.printStackTrace(e));
            return null;
        }
    }

    /**
     * Must run before any event handler. It calls super.init first, then fetches the
     * FirebaseAnalytics instance for the application into mFirebaseAnalytics.
     */
    @Override
    public void init(Application application) {
        super.init(application);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(application);
    }

    /**
     * Builds the Bundle and logs one Firebase event. For a matched condition, the event is named
     * after the matched value rather than the event: k "lvl" with v "10" logs an event named "10"
     * that carries lvl=10. With k null, the event is named thisEventName and carries one parameter
     * of the same name set to "success", for example RoleCreated with RoleCreated=success.
     */
    private void commonCallback(String thisEventName, String k, String v) {
        Bundle bundle = new Bundle();
        // Only k is tested. The callers in this class pass k and v together, either both from a
        // match or both null, and v is ignored in the null case.
        if (k != null) {
            bundle.putString(k, v);
            mFirebaseAnalytics.logEvent(v, bundle);
        } else {
            bundle.putString(thisEventName, "success");
            mFirebaseAnalytics.logEvent(thisEventName, bundle);
        }
    }

    /**
     * Sends under the default name unless the payload carries a ctgr field, whose text then
     * replaces the name both for the configuration lookup and for the Firebase event.
     */
    @Override
    public void onSDKActivatedEvent(String json) {
        String value = "SDKActivatedEvent";
        try {
            JSONObject jOson = new JSONObject(json);
            // The constructor throws on malformed JSON and getString throws when ctgr is absent;
            // both are swallowed and the default name stays. A ctgr of "sdk_on" would instead
            // become the name for lookup and sending.
            value = jOson.getString("ctgr");
        } catch (JSONException ignored) {
        }
        Plugins.getLog().i(TAG, value + " : " + json);

        // This final copy is needed because value is reassigned above, and anonymous classes may
        // capture only final or effectively final locals.
        final String finalEvName = value;
        // configJudge may call neither callback, one of them, or both (the plain one first, then a
        // match). Each invocation sends one Firebase event through commonCallback.
        configJudge(value, json, new ConditionCallback() {
            @Override
            public void callback(String k, String v) {
                commonCallback(finalEvName, k, v);
            }
        }, new NoConditionCallback() {
            @Override
            public void callback() {
                commonCallback(finalEvName, null, null);
            }
        });
    }

    /**
     * Same flow as onSDKActivatedEvent; the default name CustomizedEvent applies only when the
     * payload lacks ctgr or does not parse.
     */
    @Override
    public void onCustomizedEvent(String json) {
        String value = "CustomizedEvent";
        try {
            JSONObject jOson = new JSONObject(json);
            value = jOson.getString("ctgr");
        } catch (JSONException ignored) {
        }
        Plugins.getLog().i(TAG, value + " : " + json);

        final String finalEvName = value;
        configJudge(value, json, new ConditionCallback() {
            @Override
            public void callback(String k, String v) {
                commonCallback(finalEvName, k, v);
            }
        }, new NoConditionCallback() {
            @Override
            public void callback() {
                commonCallback(finalEvName, null, null);
            }
        });
    }

    /**
     * Same flow as onSDKActivatedEvent, falling back to SplashStartRequestedEvent for both the
     * configuration key and the plain Firebase event name.
     */
    @Override
    public void onSplashStartRequestedEvent(String json) {
        String value = "SplashStartRequestedEvent";
        try {
            JSONObject jOson = new JSONObject(json);
            value = jOson.getString("ctgr");
        } catch (JSONException ignored) {
        }
        Plugins.getLog().i(TAG, value + " : " + json);

        final String finalEvName = value;
        configJudge(value, json, new ConditionCallback() {
            @Override
            public void callback(String k, String v) {
                commonCallback(finalEvName, k, v);
            }
        }, new NoConditionCallback() {
            @Override
            public void callback() {
                commonCallback(finalEvName, null, null);
            }
        });
    }

    /**
     * Same flow, with default ResourceServerVisitRequestedEvent. A ctgr in the payload moves this
     * event to a different configuration entry.
     */
    @Override
    public void onResourceServerVisitRequestedEvent(String json) {
        String value = "ResourceServerVisitRequestedEvent";
        try {
            JSONObject jOson = new JSONObject(json);
            value = jOson.getString("ctgr");
        } catch (JSONException ignored) {
        }
        Plugins.getLog().i(TAG, value + " : " + json);

        final String finalEvName = value;
        configJudge(value, json, new ConditionCallback() {
            @Override
            public void callback(String k, String v) {
                commonCallback(finalEvName, k, v);
            }
        }, new NoConditionCallback() {
            @Override
            public void callback() {
                commonCallback(finalEvName, null, null);
            }
        });
    }

    /**
     * Same flow, with default AppVersionCheckRequestedEvent; the name chosen here is the one
     * FIREBASEEventUtils must list as sendable, or nothing is logged.
     */
    @Override
    public void onAppVersionCheckRequestedEvent(String json) {
        String value = "AppVersionCheckRequestedEvent";
        try {
            JSONObject jOson = new JSONObject(json);
            value = jOson.getString("ctgr");
        } catch (JSONException ignored) {
        }
        Plugins.getLog().i(TAG, value + " : " + json);

        final String finalEvName = value;
        configJudge(value, json, new ConditionCallback() {
            @Override
            public void callback(String k, String v) {
                commonCallback(finalEvName, k, v);
            }
        }, new NoConditionCallback() {
            @Override
            public void callback() {
                commonCallback(finalEvName, null, null);
            }
        });
    }

    /**
     * Same flow, with default ResourceUpdateStartedEvent. A plain send logs
     * ResourceUpdateStartedEvent with ResourceUpdateStartedEvent=success when there is no ctgr.
     */
    @Override
    public void onResourceUpdateStartedEvent(String json) {
        String value = "ResourceUpdateStartedEvent";
        try {
            JSONObject jOson = new JSONObject(json);
            value = jOson.getString("ctgr");
        } catch (JSONException ignored) {
        }
        Plugins.getLog().i(TAG, value + " : " + json);

        final String finalEvName = value;
        configJudge(value, json, new ConditionCallback() {
            @Override
            public void callback(String k, String v) {
                commonCallback(finalEvName, k, v);
            }
        }, new NoConditionCallback() {
            @Override
            public void callback() {
                commonCallback(finalEvName, null, null);
            }
        });
    }

    /**
     * Same flow, with default RoleLoginRequestedEvent; the full payload is passed on so that
     * configured condition keys can be read from it.
     */
    @Override
    public void onRoleLoginRequestedEvent(String json) {
        String value = "RoleLoginRequestedEvent";
        try {
            JSONObject jOson = new JSONObject(json);
            value = jOson.getString("ctgr");
        } catch (JSONException ignored) {
        }
        Plugins.getLog().i(TAG, value + " : " + json);

        final String finalEvName = value;
        configJudge(value, json, new ConditionCallback() {
            @Override
            public void callback(String k, String v) {
                commonCallback(finalEvName, k, v);
            }
        }, new NoConditionCallback() {
            @Override
            public void callback() {
                commonCallback(finalEvName, null, null);
            }
        });
    }

    /**
     * Same flow, with default RoleLoggedinEvent. The payload's ctgr, if present, wins over this
     * default.
     */
    @Override
    public void onRoleLoggedinEvent(String json) {
        String value = "RoleLoggedinEvent";
        try {
            JSONObject jOson = new JSONObject(json);
            value = jOson.getString("ctgr");
        } catch (JSONException ignored) {
        }
        Plugins.getLog().i(TAG, value + " : " + json);

        final String finalEvName = value;
        configJudge(value, json, new ConditionCallback() {
            @Override
            public void callback(String k, String v) {
                commonCallback(finalEvName, k, v);
            }
        }, new NoConditionCallback() {
            @Override
            public void callback() {
                commonCallback(finalEvName, null, null);
            }
        });
    }

    /**
     * Same flow, with default RoleLogoutEvent; malformed JSON keeps the default and, for a
     * conditioned event, results in no send.
     */
    @Override
    public void onRoleLogoutEvent(String json) {
        String value = "RoleLogoutEvent";
        try {
            JSONObject jOson = new JSONObject(json);
            value = jOson.getString("ctgr");
        } catch (JSONException ignored) {
        }
        Plugins.getLog().i(TAG, value + " : " + json);

        final String finalEvName = value;
        configJudge(value, json, new ConditionCallback() {
            @Override
            public void callback(String k, String v) {
                commonCallback(finalEvName, k, v);
            }
        }, new NoConditionCallback() {
            @Override
            public void callback() {
                commonCallback(finalEvName, null, null);
            }
        });
    }

    /**
     * Same flow, with default GameBackgroundSwitchedEvent, used both to look up the configuration
     * and to name the plain event.
     */
    @Override
    public void onGameBackgroundSwitchedEvent(String json) {
        String value = "GameBackgroundSwitchedEvent";
        try {
            JSONObject jOson = new JSONObject(json);
            value = jOson.getString("ctgr");
        } catch (JSONException ignored) {
        }
        Plugins.getLog().i(TAG, value + " : " + json);

        final String finalEvName = value;
        configJudge(value, json, new ConditionCallback() {
            @Override
            public void callback(String k, String v) {
                commonCallback(finalEvName, k, v);
            }
        }, new NoConditionCallback() {
            @Override
            public void callback() {
                commonCallback(finalEvName, null, null);
            }
        });
    }

    /**
     * Same flow, with default GameForegroundSwitchedEvent. Its configuration is looked up
     * separately from the background event's.
     */
    @Override
    public void onGameForegroundSwitchedEvent(String json) {
        String value = "GameForegroundSwitchedEvent";
        try {
            JSONObject jOson = new JSONObject(json);
            value = jOson.getString("ctgr");
        } catch (JSONException ignored) {
        }
        Plugins.getLog().i(TAG, value + " : " + json);

        final String finalEvName = value;
        configJudge(value, json, new ConditionCallback() {
            @Override
            public void callback(String k, String v) {
                commonCallback(finalEvName, k, v);
            }
        }, new NoConditionCallback() {
            @Override
            public void callback() {
                commonCallback(finalEvName, null, null);
            }
        });
    }

    /**
     * Same flow, with default SDKLoadedEvent; the payload is logged before any decision is made,
     * whether or not it is later sent.
     */
    @Override
    public void onSDKLoadedEvent(String json) {
        String value = "SDKLoadedEvent";
        try {
            JSONObject jOson = new JSONObject(json);
            value = jOson.getString("ctgr");
        } catch (JSONException ignored) {
        }
        Plugins.getLog().i(TAG, value + " : " + json);

        final String finalEvName = value;
        configJudge(value, json, new ConditionCallback() {
            @Override
            public void callback(String k, String v) {
                commonCallback(finalEvName, k, v);
            }
        }, new NoConditionCallback() {
            @Override
            public void callback() {
                commonCallback(finalEvName, null, null);
            }
        });
    }

    /**
     * Same flow, with default RegisterPageDisplayRequestedEvent, overridden by a ctgr field in the
     * payload.
     */
    @Override
    public void onRegisterPageDisplayRequestedEvent(String json) {
        String value = "RegisterPageDisplayRequestedEvent";
        try {
            JSONObject jOson = new JSONObject(json);
            value = jOson.getString("ctgr");
        } catch (JSONException ignored) {
        }
        Plugins.getLog().i(TAG, value + " : " + json);

        final String finalEvName = value;
        configJudge(value, json, new ConditionCallback() {
            @Override
            public void callback(String k, String v) {
                commonCallback(finalEvName, k, v);
            }
        }, new NoConditionCallback() {
            @Override
            public void callback() {
                commonCallback(finalEvName, null, null);
            }
        });
    }

    /**
     * Same flow, with default RegisterPageDisplayedEvent. Condition keys are read from this same
     * payload by configJudge.
     */
    @Override
    public void onRegisterPageDisplayedEvent(String json) {
        String value = "RegisterPageDisplayedEvent";
        try {
            JSONObject jOson = new JSONObject(json);
            value = jOson.getString("ctgr");
        } catch (JSONException ignored) {
        }
        Plugins.getLog().i(TAG, value + " : " + json);

        final String finalEvName = value;
        configJudge(value, json, new ConditionCallback() {
            @Override
            public void callback(String k, String v) {
                commonCallback(finalEvName, k, v);
            }
        }, new NoConditionCallback() {
            @Override
            public void callback() {
                commonCallback(finalEvName, null, null);
            }
        });
    }

    /**
     * Same flow, with default RegisteredEvent; the ctgr text, if any, becomes the Firebase event
     * name for plain sends.
     */
    @Override
    public void onRegisteredEvent(String json) {
        String value = "RegisteredEvent";
        try {
            JSONObject jOson = new JSONObject(json);
            value = jOson.getString("ctgr");
        } catch (JSONException ignored) {
        }
        Plugins.getLog().i(TAG, value + " : " + json);

        final String finalEvName = value;
        configJudge(value, json, new ConditionCallback() {
            @Override
            public void callback(String k, String v) {
                commonCallback(finalEvName, k, v);
            }
        }, new NoConditionCallback() {
            @Override
            public void callback() {
                commonCallback(finalEvName, null, null);
            }
        });
    }

    /**
     * Same flow, with default LoginPageDisplayRequestedEvent. configJudge decides whether anything
     * reaches Firebase.
     */
    @Override
    public void onLoginPageDisplayRequestedEvent(String json) {
        String value = "LoginPageDisplayRequestedEvent";
        try {
            JSONObject jOson = new JSONObject(json);
            value = jOson.getString("ctgr");
        } catch (JSONException ignored) {
        }
        Plugins.getLog().i(TAG, value + " : " + json);

        final String finalEvName = value;
        configJudge(value, json, new ConditionCallback() {
            @Override
            public void callback(String k, String v) {
                commonCallback(finalEvName, k, v);
            }
        }, new NoConditionCallback() {
            @Override
            public void callback() {
                commonCallback(finalEvName, null, null);
            }
        });
    }

    /**
     * Same flow, with default LoginPageDisplayedEvent; a missing ctgr leaves this name for both
     * lookup and sending.
     */
    @Override
    public void onLoginPageDisplayedEvent(String json) {
        String value = "LoginPageDisplayedEvent";
        try {
            JSONObject jOson = new JSONObject(json);
            value = jOson.getString("ctgr");
        } catch (JSONException ignored) {
        }
        Plugins.getLog().i(TAG, value + " : " + json);

        final String finalEvName = value;
        configJudge(value, json, new ConditionCallback() {
            @Override
            public void callback(String k, String v) {
                commonCallback(finalEvName, k, v);
            }
        }, new NoConditionCallback() {
            @Override
            public void callback() {
                commonCallback(finalEvName, null, null);
            }
        });
    }

    /**
     * Same flow. With payload {"ctgr":"login"}, the configuration for "login" is consulted and a
     * plain send logs event login with login=success; without ctgr, LoggedinEvent is used for
     * both.
     */
    @Override
    public void onLoggedinEvent(String json) {
        String value = "LoggedinEvent";
        try {
            JSONObject jOson = new JSONObject(json);
            value = jOson.getString("ctgr");
        } catch (JSONException ignored) {
        }
        Plugins.getLog().i(TAG, value + " : " + json);

        final String finalEvName = value;
        configJudge(value, json, new ConditionCallback() {
            @Override
            public void callback(String k, String v) {
                commonCallback(finalEvName, k, v);
            }
        }, new NoConditionCallback() {
            @Override
            public void callback() {
                commonCallback(finalEvName, null, null);
            }
        });
    }

    /**
     * Same flow, with default NoticePageDisplayedEvent, replaced by the payload's ctgr when one
     * parses.
     */
    @Override
    public void onNoticePageDisplayedEvent(String json) {
        String value = "NoticePageDisplayedEvent";
        try {
            JSONObject jOson = new JSONObject(json);
            value = jOson.getString("ctgr");
        } catch (JSONException ignored) {
        }
        Plugins.getLog().i(TAG, value + " : " + json);

        final String finalEvName = value;
        configJudge(value, json, new ConditionCallback() {
            @Override
            public void callback(String k, String v) {
                commonCallback(finalEvName, k, v);
            }
        }, new NoConditionCallback() {
            @Override
            public void callback() {
                commonCallback(finalEvName, null, null);
            }
        });
    }

    /**
     * Same flow, with default AccountLogoutEvent. Its configuration is looked up separately from
     * the one for RoleLogoutEvent.
     */
    @Override
    public void onAccountLogoutEvent(String json) {
        String value = "AccountLogoutEvent";
        try {
            JSONObject jOson = new JSONObject(json);
            value = jOson.getString("ctgr");
        } catch (JSONException ignored) {
        }
        Plugins.getLog().i(TAG, value + " : " + json);

        final String finalEvName = value;
        configJudge(value, json, new ConditionCallback() {
            @Override
            public void callback(String k, String v) {
                commonCallback(finalEvName, k, v);
            }
        }, new NoConditionCallback() {
            @Override
            public void callback() {
                commonCallback(finalEvName, null, null);
            }
        });
    }

    /**
     * Same flow, with default PayRequestedEvent. Unlike onPurchaseEvent, this handler goes through
     * the configuration gate.
     */
    @Override
    public void onPayRequestedEvent(String json) {
        String value = "PayRequestedEvent";
        try {
            JSONObject jOson = new JSONObject(json);
            value = jOson.getString("ctgr");
        } catch (JSONException ignored) {
        }
        Plugins.getLog().i(TAG, value + " : " + json);

        final String finalEvName = value;
        configJudge(value, json, new ConditionCallback() {
            @Override
            public void callback(String k, String v) {
                commonCallback(finalEvName, k, v);
            }
        }, new NoConditionCallback() {
            @Override
            public void callback() {
                commonCallback(finalEvName, null, null);
            }
        });
    }

    /**
     * Same flow, with default PayPageDisplayRequestedEvent, overridden by ctgr when present.
     */
    @Override
    public void onPayPageDisplayRequestedEvent(String json) {
        String value = "PayPageDisplayRequestedEvent";
        try {
            JSONObject jOson = new JSONObject(json);
            value = jOson.getString("ctgr");
        } catch (JSONException ignored) {
        }
        Plugins.getLog().i(TAG, value + " : " + json);

        final String finalEvName = value;
        configJudge(value, json, new ConditionCallback() {
            @Override
            public void callback(String k, String v) {
                commonCallback(finalEvName, k, v);
            }
        }, new NoConditionCallback() {
            @Override
            public void callback() {
                commonCallback(finalEvName, null, null);
            }
        });
    }

    /**
     * Same flow, with default PayPageDisplayedEvent; a conditioned match logs an event named after
     * the matched value instead.
     */
    @Override
    public void onPayPageDisplayedEvent(String json) {
        String value = "PayPageDisplayedEvent";
        try {
            JSONObject jOson = new JSONObject(json);
            value = jOson.getString("ctgr");
        } catch (JSONException ignored) {
        }
        Plugins.getLog().i(TAG, value + " : " + json);

        final String finalEvName = value;
        configJudge(value, json, new ConditionCallback() {
            @Override
            public void callback(String k, String v) {
                commonCallback(finalEvName, k, v);
            }
        }, new NoConditionCallback() {
            @Override
            public void callback() {
                commonCallback(finalEvName, null, null);
            }
        });
    }

    /**
     * Same flow, with default GravitationCheckedEvent, used when the payload has no readable ctgr.
     */
    @Override
    public void onGravitationCheckedEvent(String json) {
        String value = "GravitationCheckedEvent";
        try {
            JSONObject jOson = new JSONObject(json);
            value = jOson.getString("ctgr");
        } catch (JSONException ignored) {
        }
        Plugins.getLog().i(TAG, value + " : " + json);

        final String finalEvName = value;
        configJudge(value, json, new ConditionCallback() {
            @Override
            public void callback(String k, String v) {
                commonCallback(finalEvName, k, v);
            }
        }, new NoConditionCallback() {
            @Override
            public void callback() {
                commonCallback(finalEvName, null, null);
            }
        });
    }

    /**
     * Same flow, with default ResourceLoadingRequestedEvent; the payload's ctgr, if present,
     * replaces it.
     */
    @Override
    public void onResourceLoadingRequestedEvent(String json) {
        String value = "ResourceLoadingRequestedEvent";
        try {
            JSONObject jOson = new JSONObject(json);
            value = jOson.getString("ctgr");
        } catch (JSONException ignored) {
        }
        Plugins.getLog().i(TAG, value + " : " + json);

        final String finalEvName = value;
        configJudge(value, json, new ConditionCallback() {
            @Override
            public void callback(String k, String v) {
                commonCallback(finalEvName, k, v);
            }
        }, new NoConditionCallback() {
            @Override
            public void callback() {
                commonCallback(finalEvName, null, null);
            }
        });
    }

    /**
     * Same flow, with default ResourceUpdatedEvent. Its configuration entry is separate from the
     * one for ResourceUpdateStartedEvent.
     */
    @Override
    public void onResourceUpdatedEvent(String json) {
        String value = "ResourceUpdatedEvent";
        try {
            JSONObject jOson = new JSONObject(json);
            value = jOson.getString("ctgr");
        } catch (JSONException ignored) {
        }
        Plugins.getLog().i(TAG, value + " : " + json);

        final String finalEvName = value;
        configJudge(value, json, new ConditionCallback() {
            @Override
            public void callback(String k, String v) {
                commonCallback(finalEvName, k, v);
            }
        }, new NoConditionCallback() {
            @Override
            public void callback() {
                commonCallback(finalEvName, null, null);
            }
        });
    }

    /**
     * Same flow, with default GameServerLoggedinEvent, used for both the configuration lookup and
     * the plain event name.
     */
    @Override
    public void onGameServerLoggedinEvent(String json) {
        String value = "GameServerLoggedinEvent";
        try {
            JSONObject jOson = new JSONObject(json);
            value = jOson.getString("ctgr");
        } catch (JSONException ignored) {
        }
        Plugins.getLog().i(TAG, value + " : " + json);

        final String finalEvName = value;
        configJudge(value, json, new ConditionCallback() {
            @Override
            public void callback(String k, String v) {
                commonCallback(finalEvName, k, v);
            }
        }, new NoConditionCallback() {
            @Override
            public void callback() {
                commonCallback(finalEvName, null, null);
            }
        });
    }

    /**
     * Unlike its neighbours, this handler never reads ctgr: the configuration lookup and the plain
     * event always use the literal RoleCreated, whatever the payload holds. The payload still
     * reaches configJudge for key matching.
     */
    @Override
    public void onRoleCreatedEvent(String json) {
        String value = "RoleCreated";
        Plugins.getLog().i(TAG, value + " : " + json);

        final String finalEvName = value;
        configJudge(value, json, new ConditionCallback() {
            @Override
            public void callback(String k, String v) {
                commonCallback(finalEvName, k, v);
            }
        }, new NoConditionCallback() {
            @Override
            public void callback() {
                commonCallback(finalEvName, null, null);
            }
        });
    }

    /**
     * Same flow, with default GameServerListedEvent, replaced by ctgr when the payload carries
     * one.
     */
    @Override
    public void onGameServerListedEvent(String json) {
        String value = "GameServerListedEvent";
        try {
            JSONObject jOson = new JSONObject(json);
            value = jOson.getString("ctgr");
        } catch (JSONException ignored) {
        }
        Plugins.getLog().i(TAG, value + " : " + json);

        final String finalEvName = value;
        configJudge(value, json, new ConditionCallback() {
            @Override
            public void callback(String k, String v) {
                commonCallback(finalEvName, k, v);
            }
        }, new NoConditionCallback() {
            @Override
            public void callback() {
                commonCallback(finalEvName, null, null);
            }
        });
    }

    /**
     * Same flow, with default GameTaskMovedEvent; condition keys are matched against this payload.
     */
    @Override
    public void onGameTaskMovedEvent(String json) {
        String value = "GameTaskMovedEvent";
        try {
            JSONObject jOson = new JSONObject(json);
            value = jOson.getString("ctgr");
        } catch (JSONException ignored) {
        }
        Plugins.getLog().i(TAG, value + " : " + json);

        final String finalEvName = value;
        configJudge(value, json, new ConditionCallback() {
            @Override
            public void callback(String k, String v) {
                commonCallback(finalEvName, k, v);
            }
        }, new NoConditionCallback() {
            @Override
            public void callback() {
                commonCallback(finalEvName, null, null);
            }
        });
    }

    /**
     * Same flow. Here the fallback name keeps the "on" prefix, so without ctgr both the
     * configuration lookup and the plain event use onGameUnionUserJoinedEvent.
     */
    @Override
    public void onGameUnionUserJoinedEvent(String json) {
        String value = "onGameUnionUserJoinedEvent";
        try {
            JSONObject jOson = new JSONObject(json);
            value = jOson.getString("ctgr");
        } catch (JSONException ignored) {
        }
        Plugins.getLog().i(TAG, value + " : " + json);

        final String finalEvName = value;
        configJudge(value, json, new ConditionCallback() {
            @Override
            public void callback(String k, String v) {
                commonCallback(finalEvName, k, v);
            }
        }, new NoConditionCallback() {
            @Override
            public void callback() {
                commonCallback(finalEvName, null, null);
            }
        });
    }

    /**
     * Sends nothing to Firebase itself; it runs the adapter's own handling first and then logs the
     * payload.
     */
    @Override
    public void onPayMethodConfirmedEvent(String json) {
        super.onPayMethodConfirmedEvent(json);
        Plugins.getLog().i(TAG, " onPayMethodConfirmedEvent : " + json);

    }

    /**
     * Bypasses configJudge entirely and reports a successful payment as the Firebase event
     * add_payment_info. The event is not gated by configuration.
     */
    @Override
    public void onPurchaseEvent(String json) {
        Plugins.getLog().i(TAG, " onPurchaseEvent : " + json);
        // Maps the payload onto PayMethodConfirmedEventBean; only its sts, price and crcy values
        // are used here.
        PayMethodConfirmedEventBean payMethodConfirmedEventBean = GsonUtils.fromJson(json, PayMethodConfirmedEventBean.class);
        // Only the exact status "succ" leads to a send; any other status, including a missing one,
        // ends the call quietly. Putting the literal first keeps a null status from throwing.
        if ("succ".equals(payMethodConfirmedEventBean.getSts())) {
            String price = payMethodConfirmedEventBean.getPrice();
            String currency = payMethodConfirmedEventBean.getCrcy();
            // The price is a string in the smallest currency unit. A null or non-numeric price
            // is logged and nothing is sent. For example, "1299" becomes 1299.0,
            // then 12.99 below.
            double fPrice;
            try {
                fPrice = Double.parseDouble(price);
            } catch (NumberFormatException | NullPointerException e) {
                Plugins.getLog().e(ExceptionUtils.printStackTrace(e));
                return;
            }
            //分转元
            fPrice = fPrice / 100;
            // A successful purchase with price "1299" and currency USD logs add_payment_info with
            // price 12.99 and currency USD. The currency is passed through unchanged.
            Bundle args = new Bundle();
            args.putDouble("price", fPrice);
            args.putString("currency", currency);
            mFirebaseAnalytics.logEvent("add_payment_info", args);
        }

    }

    /**
     * Same flow, with default GameLevelChangedEvent. A condition on a level key could log an event
     * named after the level value matched.
     */
    @Override
    public void onGameLevelChangedEvent(String json) {
        String value = "GameLevelChangedEvent";
        try {
            JSONObject jOson = new JSONObject(json);
            value = jOson.getString("ctgr");
        } catch (JSONException ignored) {
        }
        Plugins.getLog().i(TAG, value + " : " + json);

        final String finalEvName = value;
        configJudge(value, json, new ConditionCallback() {
            @Override
            public void callback(String k, String v) {
                commonCallback(finalEvName, k, v);
            }
        }, new NoConditionCallback() {
            @Override
            public void callback() {
                commonCallback(finalEvName, null, null);
            }
        });
    }

    /**
     * Same flow, with default Firstopen, used when the payload has no ctgr.
     */
    @Override
    public void onFirstopen(String json) {
        String value = "Firstopen";
        try {
            JSONObject jOson = new JSONObject(json);
            value = jOson.getString("ctgr");
        } catch (JSONException ignored) {
        }
        Plugins.getLog().i(TAG, value + " : " + json);

        final String finalEvName = value;
        configJudge(value, json, new ConditionCallback() {
            @Override
            public void callback(String k, String v) {
                commonCallback(finalEvName, k, v);
            }
        }, new NoConditionCallback() {
            @Override
            public void callback() {
                commonCallback(finalEvName, null, null);
            }
        });
    }

    /**
     * Same flow, with default ResourceDownloadBegins, replaced by the payload's ctgr when present.
     */
    @Override
    public void onResourceDownloadBegins(String json) {
        String value = "ResourceDownloadBegins";
        try {
            JSONObject jOson = new JSONObject(json);
            value = jOson.getString("ctgr");
        } catch (JSONException ignored) {
        }
        Plugins.getLog().i(TAG, value + " : " + json);

        final String finalEvName = value;
        configJudge(value, json, new ConditionCallback() {
            @Override
            public void callback(String k, String v) {
                commonCallback(finalEvName, k, v);
            }
        }, new NoConditionCallback() {
            @Override
            public void callback() {
                commonCallback(finalEvName, null, null);
            }
        });
    }

    /**
     * Same flow, with default ResourceDownloadComplete. Its configuration is looked up separately
     * from the one for ResourceDownloadBegins.
     */
    @Override
    public void onResourceDownloadComplete(String json) {
        String value = "ResourceDownloadComplete";
        try {
            JSONObject jOson = new JSONObject(json);
            value = jOson.getString("ctgr");
        } catch (JSONException ignored) {
        }
        Plugins.getLog().i(TAG, value + " : " + json);

        final String finalEvName = value;
        configJudge(value, json, new ConditionCallback() {
            @Override
            public void callback(String k, String v) {
                commonCallback(finalEvName, k, v);
            }
        }, new NoConditionCallback() {
            @Override
            public void callback() {
                commonCallback(finalEvName, null, null);
            }
        });
    }

    /**
     * Same flow, but the fallback is the lower-case register, so configuration entries must use
     * that exact spelling to match when ctgr is absent.
     */
    @Override
    public void onRegister(String json) {
        String value = "register";
        try {
            JSONObject jOson = new JSONObject(json);
            value = jOson.getString("ctgr");
        } catch (JSONException ignored) {
        }
        Plugins.getLog().i(TAG, value + " : " + json);

        final String finalEvName = value;
        configJudge(value, json, new ConditionCallback() {
            @Override
            public void callback(String k, String v) {
                commonCallback(finalEvName, k, v);
            }
        }, new NoConditionCallback() {
            @Override
            public void callback() {
                commonCallback(finalEvName, null, null);
            }
        });
    }

    /**
     * Same flow, with default LoginGame, for both the configuration lookup and the plain event
     * name.
     */
    @Override
    public void onLoginGame(String json) {
        String value = "LoginGame";
        try {
            JSONObject jOson = new JSONObject(json);
            value = jOson.getString("ctgr");
        } catch (JSONException ignored) {
        }
        Plugins.getLog().i(TAG, value + " : " + json);

        final String finalEvName = value;
        configJudge(value, json, new ConditionCallback() {
            @Override
            public void callback(String k, String v) {
                commonCallback(finalEvName, k, v);
            }
        }, new NoConditionCallback() {
            @Override
            public void callback() {
                commonCallback(finalEvName, null, null);
            }
        });
    }

    /**
     * Same flow, with default ChooseProfession; a ctgr field in the payload overrides it.
     */
    @Override
    public void onChooseProfession(String json) {
        String value = "ChooseProfession";
        try {
            JSONObject jOson = new JSONObject(json);
            value = jOson.getString("ctgr");
        } catch (JSONException ignored) {
        }
        Plugins.getLog().i(TAG, value + " : " + json);

        final String finalEvName = value;
        configJudge(value, json, new ConditionCallback() {
            @Override
            public void callback(String k, String v) {
                commonCallback(finalEvName, k, v);
            }
        }, new NoConditionCallback() {
            @Override
            public void callback() {
                commonCallback(finalEvName, null, null);
            }
        });
    }

    /**
     * Same flow, with default GameUnionJoined. It is distinct from onGameUnionUserJoinedEvent's
     * fallback name.
     */
    @Override
    public void onGameUnionJoined(String json) {
        String value = "GameUnionJoined";
        try {
            JSONObject jOson = new JSONObject(json);
            value = jOson.getString("ctgr");
        } catch (JSONException ignored) {
        }
        Plugins.getLog().i(TAG, value + " : " + json);

        final String finalEvName = value;
        configJudge(value, json, new ConditionCallback() {
            @Override
            public void callback(String k, String v) {
                commonCallback(finalEvName, k, v);
            }
        }, new NoConditionCallback() {
            @Override
            public void callback() {
                commonCallback(finalEvName, null, null);
            }
        });
    }

    /**
     * Same flow, with default FirstPurchase. Unlike onPurchaseEvent, it goes through the
     * configuration gate and does not read price or currency.
     */
    @Override
    public void onFirstPurchase(String json) {
        String value = "FirstPurchase";
        try {
            JSONObject jOson = new JSONObject(json);
            value = jOson.getString("ctgr");
        } catch (JSONException ignored) {
        }
        Plugins.getLog().i(TAG, value + " : " + json);

        final String finalEvName = value;
        configJudge(value, json, new ConditionCallback() {
            @Override
            public void callback(String k, String v) {
                commonCallback(finalEvName, k, v);
            }
        }, new NoConditionCallback() {
            @Override
            public void callback() {
                commonCallback(finalEvName, null, null);
            }
        });
    }

    /**
     * Same flow, with default RealmLevel, replaced by the payload's ctgr when readable.
     */
    @Override
    public void onRealmLevel(String json) {
        String value = "RealmLevel";
        try {
            JSONObject jOson = new JSONObject(json);
            value = jOson.getString("ctgr");
        } catch (JSONException ignored) {
        }
        Plugins.getLog().i(TAG, value + " : " + json);

        final String finalEvName = value;
        configJudge(value, json, new ConditionCallback() {
            @Override
            public void callback(String k, String v) {
                commonCallback(finalEvName, k, v);
            }
        }, new NoConditionCallback() {
            @Override
            public void callback() {
                commonCallback(finalEvName, null, null);
            }
        });
    }

    /**
     * Receives the configured key and the payload value it matched; every implementation here
     * forwards both to commonCallback, which names the event after the value.
     */
    interface ConditionCallback {
        void callback(String k, String v);
    }

    /**
     * Signals that the plain event should be sent; every implementation here calls commonCallback
     * with a null key and value.
     */
    interface NoConditionCallback {
        void callback();
    }

    /**
     * Decides from the configuration for eventName what the payload sends. If the event is not
     * sendable, nothing is sent. If it is sendable but unconditioned, or conditioned with no keys,
     * one plain event is sent. If it is conditioned with keys, the keys are scanned in list order:
     * the first key whose payload value equals one of its configured values fires
     * conditionCallback and ends the scan, and keys configured with no values trigger the plain
     * event at most once. If no key qualifies, nothing is sent.
     */
    private void configJudge(String eventName, String json, ConditionCallback conditionCallback, NoConditionCallback noConditionCallback) {
        // The send check comes first, so an event that is not listed skips every other lookup.
        if (FIREBASEEventUtils.isSend(eventName)) {
            if (FIREBASEEventUtils.isCondition(eventName)) {

                // Example: keys [lvl, vip], where lvl has no configured values and vip has ["1"],
                // with payload {"lvl":5,"vip":1}. lvl reads "5" and has no values, so the plain
                // event is sent. vip reads "1" and matches, so an event named "1" carrying vip=1
                // is sent and the call returns. That gives two Firebase events from one call.
                List<String> ks = FIREBASEEventUtils.getAFConditionK(eventName);
                if (ks != null && ks.size() > 0) {
                    // Stops several value-less keys from each sending the plain event. It does not
                    // stop a later matching key from also sending its conditioned event.
                    boolean plainSent = false;
                    for (String k : ks) {

                        // Malformed JSON makes getV return null for every key, with an error
                        // logged each time. Every key is then skipped, so a conditioned event
                        // sends nothing at all, not even the plain event for value-less keys.
                        String kv = getV(k, json);
                        // A key missing from the payload is skipped, and the scan goes on to the
                        // next key.
                        if (kv == null) {
                            continue;
                        }

                        // Configured values are looked up per key, so each key carries its own
                        // list of accepted values.
                        List<String> vs = FIREBASEEventUtils.getAFConditionV(eventName, k);
                        if (vs != null && vs.size() > 0) {
                            for (String v : vs) {
                                // The comparison is exact, case-sensitive text equality: payload
                                // text "10" matches a configured "10" but not "10.0" or " 10".
                                if (kv.equals(v)) {
                                    Plugins.getLog().i(TAG, " [KEY]:" + k + "; [VALUE]:" + v);
                                    //判断条件是否成立
                                    conditionCallback.callback(k, v);
                                    // Returning ends the whole call, so later keys and values are
                                    // not examined and at most one conditioned event is sent per
                                    // call.
                                    return;
                                }
                            }
                        } else {
                            // A key with no configured values sends the plain event, and the loop
                            // then goes on to the next key. The plain event is sent at most once.
                            Plugins.getLog().i(TAG, "{CONDITION}  [ITEM IS 0]");
                            if (!plainSent) {
                                plainSent = true;
                                noConditionCallback.callback();
                            }
                        }
                    }
                } else {
                    // A conditioned event whose key list is null or empty falls back to a single
                    // plain send.
                    Plugins.getLog().i(TAG, "{CONDITION}  [ITEM IS 0]");
                    noConditionCallback.callback();
                }

            } else {
                Plugins.getLog().i(TAG, " [NO] {CONDITION}");
                // Without conditions, every sendable event produces exactly one plain send, named
                // by eventName.
                noConditionCallback.callback();
            }
        } else {
            // Nothing reaches Firebase for an event that is not marked sendable; only this log
            // line records that it arrived.
            Plugins.getLog().i(TAG, " [NO] {SEND}");
        }
    }
}
