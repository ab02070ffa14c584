/*
 * Shows a class schedule response as HTML in a WebView when its result text equals the success
 * string resource, and otherwise shows the result text itself as a long toast. The WebView is
 * looked up in onCreate, so setTextFields needs that to have run first.
 */
package com.solridor.studentapp.view;

import android.webkit.WebView;

import com.solridor.android.interfaces.Controller;
import com.solridor.android.views.BaseView;
import com.solridor.studentapp.R;
import com.solridor.studentapp.service.response.ClassScheduleResponse;

public class ClassScheduleFragmentView extends BaseView {
    WebView webView;
    public ClassScheduleFragmentView(Controller controller) {
        super(controller);
    }

    @Override
    protected void onCreate() {
        initView();
    }

    @Override
    protected void setActionListeners() {

    }

    private void initView(){
        webView=(WebView) findViewById(R.id.simpleWebView);
    }
    public void setTextFields(ClassScheduleResponse classScheduleResponse) {
        if (classScheduleResponse.getResult().equals(getString(R.string.success))) {

            // The schedule string is rendered as the page's HTML with no base URL and no history
            // URL, decoded as UTF-8.
            webView.loadDataWithBaseURL(null, classScheduleResponse.getClassSchedule(), "text/html", "utf-8", null);


        } else {
            showLongToast(classScheduleResponse.getResult());
        }
    }

    @Override
    protected int getProgressBarId() {
        return R.id.progress;
    }

    @Override
    protected int getViewLayout() {
        return R.layout.view_class_schedule_fragment;
    }
}
