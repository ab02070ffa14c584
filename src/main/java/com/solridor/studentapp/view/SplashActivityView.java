/*
 * Static splash screen that only inflates its layout: it binds no views and sets no listeners,
 * leaving all routing to its controller.
 */
package com.solridor.studentapp.view;

import com.solridor.android.interfaces.Controller;
import com.solridor.android.views.BaseView;
import com.solridor.studentapp.R;

/**
 * The app's logo while SplashActivity waits to route.
 */
public class SplashActivityView extends BaseView {

    public SplashActivityView(Controller controller) {
        super(controller);
    }

    @Override
    protected void onCreate() {
    }

    @Override
    protected void setActionListeners() {
    }

    @Override
    protected int getViewLayout() {
        return R.layout.view_splash_activity;
    }
}
