/*
 * Shows a web page inside a fragment. onCreate first looks up the progress bar, web view and
 * overlay layout and configures the web view, and only then reads the URL from the controller. The
 * URL is loaded only when a network is connected and URLUtil accepts it. With no connection a
 * toast is shown; with an invalid URL nothing loads. The inner client ties the progress bar and
 * overlay to each page load.
 */
package com.solridor.studentapp.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.webkit.URLUtil;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.solridor.android.interfaces.Controller;
import com.solridor.android.views.BaseView;
import com.solridor.studentapp.R;
import com.solridor.studentapp.fragment.WebsiteFragment;

public class WebsiteFragmentView extends BaseView {

    ProgressBar progressBar;
    WebView webView;
    RelativeLayout relativeLayout;

    public WebsiteFragmentView(Controller controller) {
        super(controller);
    }

    @Override
    protected void onCreate() {
        // init must run first: webView, progressBar and relativeLayout stay null until it has
        // looked them up.
        init();

        if(isNetworkAvailable()){
            // The controller must be a WebsiteFragment, or this cast throws ClassCastException.
            String url = ((WebsiteFragment) controller).getURL();
            if(URLUtil.isValidUrl(url)){
                webView.loadUrl(url);
            }
        }else{
            showToast("No Internet Connection");
        }
    }

    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getBaseActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network counts as no connection, the same as one that is present but not
        // connected.
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    private void init(){
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        webView = (WebView) findViewById(R.id.webview);
        relativeLayout = (RelativeLayout) findViewById(R.id.progressBarRL);

        WebSettings webSettings = webView.getSettings();
        // JavaScript, app cache and DOM storage are switched on before any URL is loaded, so the
        // first page already gets them.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);

        // Without this client, tapped links would be handed to another app instead of loading
        // here.
        webView.setWebViewClient(new WebViewActivityClient());

    }

    public WebView getWebView() {
        return webView;
    }

    public void setWebView(WebView webView) {
        this.webView = webView;
    }

    @Override
    protected int getViewLayout() {
        return R.layout.view_website_fragment;
    }

    @Override
    protected void setActionListeners() {

    }

    public class WebViewActivityClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            progressBar.setVisibility(View.VISIBLE);
            // A clickable overlay takes the touches while a page loads, so the content underneath
            // can't be tapped.
            relativeLayout.setClickable(true);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            relativeLayout.setClickable(false);
            progressBar.setVisibility(View.GONE);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the URL here and returning true keeps every navigation inside this web view.
            view.loadUrl(url);
            return true;
        }
    }
}
