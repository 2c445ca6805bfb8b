/*
 * Shown when SDK initialisation has not succeeded; its retry button re-runs CJSDK initialisation
 * with the hosting activity. While visible it marks the page status as WELCOME. The init callback
 * records the outcome in INITSTATE.isFirstInitFinish and hides the progress dialog either way. On
 * failure it also shows a toast on the UI thread.
 */
package com.soldador.sdk.overseas.view.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.soldador.sdk.framework.callback.InitCallBack;
import com.soldador.sdk.framework.client.CJSDK;
import com.soldador.sdk.framework.parameter.InitParams;
import com.soldador.sdk.mta.LogUtils;
import com.soldador.sdk.overseas.R;
import com.soldador.sdk.overseas.base.view.fragment.base.BaseFragment;
import com.soldador.sdk.overseas.common.__SDK_COMMON_DATA__;
import com.soldador.sdk.overseas.status.INITSTATE;
import com.soldador.sdk.overseas.status.PAGESTATUS;
import com.soldador.sdk.supper.client.Plugins;

import java.lang.ref.WeakReference;

/**
 * 未初始化警告界面
 */
public class InitWarningFragment extends BaseFragment implements View.OnClickListener {

    public static InitWarningFragment newInstance() {
        Bundle args = new Bundle();
        InitWarningFragment fragment = new InitWarningFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.soldador_sdk_fragment_init_warning;
    }

    @Override
    protected void initView() {
        super.initView();
        LogUtils.event("VIEW", "InitWarningFragment");
        Button soldadorButtonRetry = (Button) findViewById(R.id.soldadorButtonRetry);
        soldadorButtonRetry.setOnClickListener(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Set after the activity is created, so the shared page state reports WELCOME while this
        // screen is up.
        __SDK_COMMON_DATA__.MPAGESTATUS = PAGESTATUS.WELCOME;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.soldadorButtonRetry) {
            sdkInit();
        }
    }

    private void sdkInit() {
        showDialog();
        InitParams build = InitParams.Builder.bulider().activity(getActivity()).callBack(new InitCallBack<String, String>() {
            @Override
            public void onSuccess(String message) {
                // Success stores false and failure true in this flag; success also reapplies the
                // language setting to the application context.
                INITSTATE.isFirstInitFinish = false;
                Plugins.getUtils().getLanguageUtils().changeTo(Plugins.getCommon().getApplication());
                hideDialog();
            }

            @Override
            public void onFailure(String message) {
                INITSTATE.isFirstInitFinish = true;
                hideDialog();
                // The callback may arrive after the fragment is detached, when getActivity returns
                // null and the toast is skipped.
                if(getActivity()!=null){
                    // Posted to the UI thread, since the thread the callback runs on is not fixed
                    // by this code.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Plugins.getUtils().getToastUtils().show(getResources().getString(R.string.soldador_sdk_string_wlqqycqshcs));
                        }
                    });
                }
            }
        }).build();
        // build is still a local strong reference, so get() returns the params object just built
        // rather than null.
        WeakReference<InitParams> init = new WeakReference<>(build);
        CJSDK.getInstance().init(init.get());
    }
}
