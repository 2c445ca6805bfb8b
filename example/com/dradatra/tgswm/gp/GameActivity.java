/*
 * Builds a test screen for the SDK in code: a text line at the top, then one button per SDK call,
 * all in a vertical column inside a ScrollView. Each button's Runnable builds a params object with
 * its Builder and hands it to the CJSDK singleton. Each callback writes its outcome through show,
 * so the text line holds only the most recent message. Two pieces of state are shared between
 * buttons. firstVariant is written by "Product list" and read by "Pay", and the logOut and pay
 * callback fields are reused by several buttons.
 */
package com.dradatra.tgswm.gp;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.soldador.sdk.bean.shop.ProductVariant;
import com.soldador.sdk.framework.callback.ExitCallBack;
import com.soldador.sdk.framework.callback.InitCallBack;
import com.soldador.sdk.framework.callback.LogInCallBack;
import com.soldador.sdk.framework.callback.LogOutCallBack;
import com.soldador.sdk.framework.callback.PayCallBack;
import com.soldador.sdk.framework.callback.PersonalCenterCallBack;
import com.soldador.sdk.framework.callback.ShareCallBack;
import com.soldador.sdk.framework.callback.ShopListCallBack;
import com.soldador.sdk.framework.callback.SwitchAccountCallBack;
import com.soldador.sdk.framework.client.CJSDK;
import com.soldador.sdk.framework.parameter.ExitParams;
import com.soldador.sdk.framework.parameter.InitParams;
import com.soldador.sdk.framework.parameter.LogOutParams;
import com.soldador.sdk.framework.parameter.LoginParams;
import com.soldador.sdk.framework.parameter.PayParams;
import com.soldador.sdk.framework.parameter.PayType;
import com.soldador.sdk.framework.parameter.PayV2Params;
import com.soldador.sdk.framework.parameter.PersonalCenterParams;
import com.soldador.sdk.framework.parameter.ProductParams;
import com.soldador.sdk.framework.parameter.ShareParams;
import com.soldador.sdk.framework.parameter.SwitchAccountParams;
import com.soldador.sdk.mta.MTAUtils;
import com.soldador.sdk.supper.inter.callback.CallBack;

import java.util.List;

/**
 * Example game (the host's part only): one button per SDK call, each callback's result shown in
 * the text above the buttons. The manifest's launcher meta-data names this activity.
 */
public class GameActivity extends Activity {

    /**
     * The only output view. show replaces its text, so an earlier outcome is lost when a later
     * callback reports.
     */
    private TextView result;
    /**
     * Null until "Product list" succeeds with at least one product. "Pay" passes it as it stands,
     * so pressing Pay before a product list sends a null variant id.
     */
    private String firstVariant;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The column gets the text view first and then the buttons, in the order the button calls
        // below run.
        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        result = new TextView(this);
        result.setText("Game started");
        column.addView(result);

        // Init passes both the application and this activity, and asks for the "en_GB" language.
        button(column, "Init", () -> CJSDK.getInstance().init(InitParams.Builder.bulider().application(getApplication()).activity(this)
                .setLanguage("en_GB")
                .callBack(new InitCallBack<String, String>() {
                    public void onSuccess(String data) {
                        // This reads clientType and realNameInfo only after init has reported
                        // success.
                        show("init success; client " + CJSDK.getInstance().clientType()
                                + ", real name " + CJSDK.getInstance().realNameInfo());
                        // Right after a successful init, a logout of type ACCESS_TOKEN_INVALID is
                        // started with the shared logOut callback. If that callback fires, its
                        // "logout:" text replaces the init message.
                        CJSDK.getInstance().logOut(LogOutParams.Builder.bulider().activity(GameActivity.this)
                                .callBack(logOut).setLogOutType(LogOutParams.LogOutType.ACCESS_TOKEN_INVALID).build());
                    }

                    public void onFailure(String error) {
                        show("init failure: " + error);
                    }
                }).build()));
        // A login ends in one of three callbacks. Success also shows the user source and the
        // visitor flag read from the SDK at that moment.
        button(column, "Login", () -> CJSDK.getInstance().login(LoginParams.Builder.bulider().activity(this)
                .callBack(new LogInCallBack<String, String, String>() {
                    public void onSuccess(String token) {
                        show("login success: " + token + "; source " + CJSDK.getInstance().userSourceInfo()
                                + ", visitor " + CJSDK.getInstance().getUserExtraInfo().isVisitor());
                    }

                    public void onFailure(String error) {
                        show("login failure: " + error);
                    }

                    public void onCancel(String cancel) {
                        show("login cancel: " + cancel);
                    }
                }).build()));
        // This manual logout shares the logOut callback with the logout started after init, so the
        // shown text does not tell the two logout types apart.
        button(column, "Logout", () -> CJSDK.getInstance().logOut(LogOutParams.Builder.bulider().activity(this)
                .callBack(logOut).setLogOutType(LogOutParams.LogOutType.MANUAL).build()));
        // Both switch buttons go through switchAccount and differ only in the SwitchAccountType
        // they pass.
        button(column, "Switch account", () -> switchAccount(SwitchAccountParams.SwitchAccountType.MANUAL));
        button(column, "Switch account (auto)", () -> switchAccount(SwitchAccountParams.SwitchAccountType.AUTO));
        button(column, "Personal center", () -> CJSDK.getInstance().personalCenter(PersonalCenterParams.Builder
                .bulider().activity(this).callBack(new PersonalCenterCallBack<String, String>() {
                    public void onSuccess(String data) {
                        show("personal center: " + data);
                    }

                    public void onFailure(String error) {
                        show("personal center failure: " + error);
                    }
                }).build()));
        // This asks for the products of the GOOGLEPAY pay type. This callback reports problems
        // through onError rather than onFailure.
        button(column, "Product list", () -> CJSDK.getInstance().productList(ProductParams.Builder.bulider()
                .payType(PayType.GOOGLEPAY).callBack(new ShopListCallBack<List<ProductVariant>>() {
                    public void onSuccess(List<ProductVariant> products) {
                        // Every success overwrites the previous value. For example, a list
                        // [A(variant "v1"), B(variant "v2")] gives "v1", and an empty list resets
                        // it to null.
                        firstVariant = products.isEmpty() ? null : products.get(0).getVariant_id();
                        StringBuilder text = new StringBuilder("products:");
                        for (ProductVariant p : products) {
                            // The price is appended as a raw int. For example, one product "Gems"
                            // priced 99 in "USD" gives "products: Gems 99 USD;".
                            text.append(' ').append(p.getProduct_name()).append(' ').append(p.getPrice())
                                    .append(' ').append(p.getCurrency()).append(';');
                        }
                        show(text.toString());
                    }

                    public void onError(String errorMessage) {
                        show("product list error: " + errorMessage);
                    }
                }).build()));
        // Pay v1 names the product only by the variant id from the product list. The server,
        // region and role values are fixed examples.
        button(column, "Pay", () -> CJSDK.getInstance().pay(PayParams.Builder.bulider().activity(this)
                .callBack(pay).setVariantId(firstVariant).setDeveloperPayload("example")
                .setGameServerId("1").setGameServerName("S1").setRegionId("1").setRegionName("R1")
                .setRoleId("1001").setRoleName("Hero").setLevel("10").build()));
        // Pay v2 describes the product itself: its channel product id, product id and name, price
        // 99 in USD, and 60 rubies. It therefore does not depend on "Product list". Both pay
        // buttons report through the same pay callback.
        button(column, "Pay v2", () -> CJSDK.getInstance().pay(PayV2Params.Builder.bulider().activity(this)
                .callBack(pay).setDeveloperPayload("example").setGameServer("1", "S1").setRegion("1", "R1")
                .setChannelProductID("com.dradatra.tgswm.gp.gem60").setProduct("gem60", "60 gems")
                .setPrice(99).setCurrency("USD").setRubyQuantity(60).build()));
        // The cast gives the lambda its target type, ExitCallBack<String>, for the builder's
        // callBack argument.
        button(column, "Exit", () -> CJSDK.getInstance().exit(ExitParams.Builder.bulider().activity(this)
                .callBack((ExitCallBack<String>) data -> show("exit: " + data)).build()));
        button(column, "Share", () -> CJSDK.getInstance().share(ShareParams.Builder.bulider().activity(this)
                .setUserId("1").setServerId("1").setRoleId("1001").setRoleName("Hero").setServerName("S1")
                .callBack(new ShareCallBack() {
                    public void onSuccess() {
                        show("share success");
                    }

                    public void onFailure() {
                        show("share failure");
                    }
                }).build()));
        button(column, "Questionnaire", () -> {
            // The flag is read before showQuestionnaire is called, so it shows the state from
            // before this click.
            show("questionnaire shown: " + CJSDK.getInstance().isQuestionnaireShow());
            CJSDK.getInstance().showQuestionnaire(this);
        });
        // This reward callback carries no data, so it can only show a fixed text.
        button(column, "Query reward", () -> CJSDK.getInstance().queryReward(this, () -> show("reward to claim")));
        // Send and consume each get their own CallBack from reward, labelled so the shown text
        // tells the two apart.
        button(column, "Send reward", () -> CJSDK.getInstance().sendReward(reward("send reward")));
        button(column, "Consume reward", () -> CJSDK.getInstance().consumedReward(reward("consume reward")));
        button(column, "Game event", () -> {
            // The role id, name and level are set on MTAUtils before onRoleLoggedin is reported.
            MTAUtils.setRoleId("1001");
            MTAUtils.setRoleName("Hero");
            MTAUtils.setLevel("10");
            MTAUtils.onRoleLoggedin("succ");
            show("game event sent: role logged in");
        });
        // The sixteen buttons can be taller than the screen, so the column is wrapped in a
        // ScrollView before it becomes the content view.
        ScrollView scroll = new ScrollView(this);
        scroll.addView(column);
        setContentView(scroll);
    }

    /**
     * This field initializer runs while the activity is constructed, before onCreate. The button
     * lambdas created in onCreate therefore never see it null.
     */
    private final LogOutCallBack<String> logOut = data -> show("logout: " + data);

    /**
     * There are five outcomes. startPay reports the start of a payment, and each of the others is
     * shown with its own prefix.
     */
    private final PayCallBack pay = new PayCallBack() {
        public void startPay(String data) {
            show("pay started: " + data);
        }

        public void onSuccess(String message) {
            show("pay success: " + message);
        }

        public void onCallbackError() {
            show("pay callback error");
        }

        public void onCancel() {
            show("pay cancel");
        }

        public void onError(String message) {
            show("pay error: " + message);
        }
    };

    /**
     * A new SwitchAccountParams is built on every click, so each request carries the type of the
     * button that was pressed.
     */
    private void switchAccount(SwitchAccountParams.SwitchAccountType type) {
        CJSDK.getInstance().switchAccount(SwitchAccountParams.Builder.bulider().activity(this)
                .callBack((SwitchAccountCallBack<String>) data -> show("switch account: " + data))
                .setSwitchAccountType(type).build());
    }

    /**
     * Each call makes a new CallBack. The name is captured and used as the prefix of both success
     * and failure texts.
     */
    private CallBack reward(final String name) {
        return new CallBack() {
            public void onSuccess(Object value) {
                show(name + " success: " + value);
            }

            public void onFailure(Object value) {
                show(name + " failure: " + value);
            }
        };
    }

    /**
     * Buttons are appended to the column in the order this is called, and each click runs the
     * given action once.
     */
    private void button(LinearLayout column, String text, Runnable action) {
        Button button = new Button(this);
        button.setText(text);
        button.setOnClickListener(v -> action.run());
        column.addView(button);
    }

    /**
     * This replaces the text rather than appending to it. It touches a TextView, so it must run on
     * the main thread.
     */
    private void show(String text) {
        result.setText(text);
    }
}
