package com.soldador.sdk.ui;

import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Web page fragment. Subclasses give the box the page goes in (getAgentWebParent()) and the
 * address (getUrl()); initView() puts a WebView in that box and loads the page, with JavaScript on.
 */
public abstract class AgentWebFragment extends FBaseFragment {

    private WebView webView;

    @Override
    protected void initView() {
        webView = new WebView(getActivity());
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Links open inside the page, not in an outside browser.
        webView.setWebViewClient(new WebViewClient());
        getAgentWebParent().addView(webView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        webView.loadUrl(getUrl());
    }

    @Override
    public void onDestroyView() {
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        super.onDestroyView();
    }

    protected abstract ViewGroup getAgentWebParent();

    protected abstract String getUrl();
}
