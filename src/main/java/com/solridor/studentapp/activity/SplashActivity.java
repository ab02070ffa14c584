/*
 * Shows a full-screen splash view, waits five seconds, then opens the home screen if the stored
 * app user has a location ID and the email check screen if not, and finishes itself. The delayed
 * step is posted on a handler owned by this activity, and onDestroy clears that handler.
 */
package com.solridor.studentapp.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import com.solridor.android.interfaces.Controller;
import com.solridor.android.views.BaseView;
import com.solridor.studentapp.activity.base.BaseActivity;
import com.solridor.studentapp.config.AppConfig;
import com.solridor.studentapp.view.SplashActivityView;

public class SplashActivity extends BaseActivity {
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        willStartCall();
    }

    @Override
    public void willStartCall() {

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // getAppUserEntity() is used without a null check, so a user entity must exist by
                // the time the delay ends.
                if (AppConfig.getInstance().getAppUserEntity().getLocationID() != null)
                    switchActivity(HomeActivity.class);
                else
                    switchActivity(CheckEmailActivity.class);
                // Finishing takes the splash off the back stack, so pressing Back on the next
                // screen does not return here.
                finish();
            }
        }, 5000);
      
    }

    @Override
    protected void onDestroy() {
        // A splash closed before the delay ends opens no next screen.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void didFinishCall(boolean finishedWithFault) {

    }

    @Override
    protected BaseView getViewForController(Controller controller) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return new SplashActivityView(controller);
    }
}
