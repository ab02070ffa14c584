package com.solridor.studentapp.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.URLUtil;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.solridor.android.interfaces.Controller;
import com.solridor.android.views.BaseView;
import com.solridor.studentapp.R;
import com.solridor.studentapp.activity.FullScreenVideoActivity;
import com.solridor.studentapp.components.TextView;
import com.solridor.studentapp.entity.LessonDetailEntity;
import com.solridor.studentapp.utils.Misc;

import java.util.ArrayList;

/**
 * Shows one lesson: a video page in videoWebView and the description HTML in webview. The first
 * touch on the video opens it full screen.
 */
public class LessonDetailActivityView extends BaseView {
    TextView toolbarText;
    WebView webview;
    WebView videoWebView;
    TextView title;
    RelativeLayout videoRL;
    ArrayList<LessonDetailEntity> list;
    /**
     * Makes the full-screen activity start at most once per setData call. setData resets it.
     */
    boolean hasTouch=false;

    public LessonDetailActivityView(Controller controller) {
        super(controller);
    }

    @Override
    protected void onCreate() {
        initView();
    }

    private void initView() {

        title=(TextView)findViewById(R.id.title);
        webview = (WebView) findViewById(R.id.webview);
        videoWebView=(WebView) findViewById(R.id.videoWebView);
        list=new ArrayList<>();

        WebSettings webSettings = videoWebView.getSettings();
        // JavaScript and DOM storage are enabled only for the video view. The description view
        // keeps its default settings.
        webSettings.setJavaScriptEnabled(true);

        webSettings.setAppCacheEnabled(true);

        webSettings.setDomStorageEnabled(true);
      


        // Links followed inside the video view load in that same view.
        videoWebView.setWebViewClient(new WebViewActivityClient());

    }

    @Override
    protected void setActionListeners() {
        videoWebView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // The first touch on the video opens it full screen
                if(!hasTouch&&list.size()>0) {
                    // Nothing opens unless the first entry holds a valid URL.
                    if (URLUtil.isValidUrl(list.get(0).getLessonMediaURL())){
                        hasTouch=true;
                        Intent intent=new Intent(getBaseActivity(), FullScreenVideoActivity.class);
                        intent.putExtra("key_data",list.get(0).getLessonMediaURL());
                        getBaseActivity().startActivity(intent);

                    }
                }
                // Returning false lets the WebView still receive the touch.
                return false;
            }
        });
    }

    /**
     * Only the first entry is shown, so the list must be non-empty or get(0) throws. The entries
     * are copied into list for the touch listener. Offline, the video is skipped and a toast is
     * shown, but the title and description are still set.
     */
    public void setData(ArrayList<LessonDetailEntity> lessonDetailEntityList) {
        hasTouch=false;
        list.clear();
        list.addAll(lessonDetailEntityList);
        if(Misc.isNetworkAvailable(getBaseActivity())) {

            if (URLUtil.isValidUrl(lessonDetailEntityList.get(0).getLessonMediaURL())){
                videoWebView.loadUrl(lessonDetailEntityList.get(0).getLessonMediaURL());
            }

        }else {
            showToast("No Internet Connection");
        }
        title.setText(lessonDetailEntityList.get(0).getLessonTitle());

        // The description is rendered as HTML with no base URL or history URL.
        webview.loadDataWithBaseURL(null, lessonDetailEntityList.get(0).getLessonDescription(), "text/html", "utf-8", null);

    }

    public WebView getVideoWebView() {
        return videoWebView;
    }

    public void setVideoWebView(WebView videoWebView) {
        this.videoWebView = videoWebView;
    }
    @Override
    protected void onToolBarSetup(Toolbar toolbar) {
        super.onToolBarSetup(toolbar);

        getBaseActivity().getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbarText = (TextView) toolbar.findViewById(R.id.toolbarText);
        toolbarText.setText(R.string.lesson);

        toolbar.setNavigationIcon(R.drawable.md_nav_back);

        getBaseActivity().setSupportActionBar(toolbar);
    }

    @Override
    protected int getProgressBarId() {
        return R.id.progress;
    }

    @Override
    protected int getToolbarId() {
        return R.id.toolbar;
    }
    @Override
    protected int getViewLayout() {
        return R.layout.view_lesson_detail_activity;
    }

    public class WebViewActivityClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {

            super.onPageStarted(view, url, favicon);
        }

        /**
         * Notify host application that a page has finished loading. This method is called only for main frame.
         * When onPageFinished() is called, the rendering picture may not be updated yet.
         *
         * @param view
         * @param url
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        /**
         * Give the host application a chance to take over the control when a new url is about to be loaded in the
         * current WebView. If WebViewClient is not provided, by default WebView will ask Activity Manager to choose the
         * proper handler for the url. If WebViewClient is provided, return true means the host application handles the
         * url, while return false means the current WebView handles the url.
         *
         * @param view
         * @param url
         * @return Whether the url is overloaded.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The link is loaded into this same view, so true keeps the WebView from loading it again.
            view.loadUrl(url);


            return true;
        }
    }
}
