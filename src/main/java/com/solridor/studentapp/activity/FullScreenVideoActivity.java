package com.solridor.studentapp.activity;

import android.view.Window;
import android.view.WindowManager;

import com.solridor.android.interfaces.Controller;
import com.solridor.android.views.BaseView;
import com.solridor.studentapp.activity.base.BaseActivity;
import com.solridor.studentapp.view.FullScreenVideoActivityView;

/**
 * Plays the "key_data" URL full screen, without a toolbar.
 */
public class FullScreenVideoActivity extends BaseActivity {
    @Override
    public void willStartCall() {
        showLoader();
    }

    @Override
    public void didFinishCall(boolean success) {
        hideLoader();
    }

    @Override
    protected BaseView getViewForController(Controller controller) {
        // Window features must be requested before the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return new FullScreenVideoActivityView(controller);
    }
}
