/*
 * Shows a video page in a WebView, loading the URL that its activity received under key_data.
 */
package com.solridor.studentapp.view;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.solridor.android.interfaces.Controller;
import com.solridor.android.views.BaseView;
import com.solridor.studentapp.R;

public class FullScreenVideoActivityView extends BaseView {
    WebView webView;

    public FullScreenVideoActivityView(Controller controller) {
        super(controller);
    }

    @Override
    protected void onCreate() {
        webView = (WebView) findViewById(R.id.webview);
        // Script and DOM storage are enabled before loadUrl, so the page runs with both from its
        // first load.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Links followed inside the video page stay in this view.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getBaseActivity().getIntent().getStringExtra("key_data"));
    }

    @Override
    protected void setActionListeners() {

    }

    @Override
    protected int getViewLayout() {
        return R.layout.view_full_screen_video_activity;
    }
}
