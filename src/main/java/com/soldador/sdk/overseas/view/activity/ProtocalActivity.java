/*
 * Shows a page whose URL arrives in the SOLDADOR_USER_PROTOCAL intent extra, in a WebView with
 * JavaScript enabled. The loading dialog is shown on each resume and hidden when the page finishes
 * loading. While the activity is resumed, the dialog can be dismissed by the user; the close image
 * finishes the activity.
 */
package com.soldador.sdk.overseas.view.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.soldador.sdk.overseas.R;
import com.soldador.sdk.overseas.base.view.activity.BaseActivity;

public class ProtocalActivity extends BaseActivity implements View.OnClickListener {

    private WebView soldadorWebViewProtocal;
    private ImageView soldadorImageViewClose;


    @Override
    protected int getLayout() {
        return R.layout.soldador_sdk_activity_protocal;
    }


    @Override
    public Resources getResources() {
        return super.getResources();
    }

    @Override
    protected void initView() {
        super.initView();
        soldadorWebViewProtocal = (WebView) findViewById(R.id.soldadorWebViewProtocal);
        soldadorImageViewClose = (ImageView) findViewById(R.id.soldadorImageViewClose);
        soldadorImageViewClose.setOnClickListener(this);

    }



    @Override
    protected void onResume() {
        super.onResume();
        // The dialog can be cancelled only while the activity is resumed; onPause turns this off
        // again.
        soldaDorLoadingDailog.setCancelable(true);
        soldaDorLoadingDailog.setCanceledOnTouchOutside(true);
        show();

        Intent intent = getIntent();
        String userProtocal = intent.getStringExtra("SOLDADOR_USER_PROTOCAL");

        // With no extra, nothing loads and the dialog stays up until the user cancels it. The page
        // is loaded again on every resume.
        if (userProtocal != null) {

            WebSettings webSettings = soldadorWebViewProtocal.getSettings();
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
            webSettings.setJavaScriptEnabled(true); // 设置支持javascript
            soldadorWebViewProtocal.loadUrl(userProtocal);
            // The client is set after loadUrl is called; its onPageFinished hides the dialog.
            soldadorWebViewProtocal.setWebViewClient(new WebViewClient() {

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    hide();
                }

            });
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        soldaDorLoadingDailog.setCancelable(false);
        soldaDorLoadingDailog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void onClick(View v) {
        // Only the close image is registered with this listener.
        if (v.getId() == R.id.soldadorImageViewClose) {
            this.finish();
        }
    }
}
