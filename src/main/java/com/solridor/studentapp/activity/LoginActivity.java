/*
 * Runs sign-in. LoginUser sends the map it is given to the login service and reads the result text
 * of the answer. It then either commits the session and moves to HomeActivity, or shows the
 * answer's message, and a failed call shows its error. sendPushToken depends on LoginUser having
 * stored the user first, because it reads the contact ID from AppConfig. The loader is shown in
 * willStartCall and hidden in didFinishCall.
 */
package com.solridor.studentapp.activity;

import android.content.Intent;

import com.solridor.android.interfaces.Controller;
import com.solridor.android.service.ServiceCallback;
import com.solridor.android.views.BaseView;
import com.solridor.studentapp.R;
import com.solridor.studentapp.activity.base.BaseActivity;
import com.solridor.studentapp.config.AppConfig;
import com.solridor.studentapp.service.ServiceFactory;
import com.solridor.studentapp.service.response.LoginResponse;
import com.solridor.studentapp.utils.FirebaseUtil;
import com.solridor.studentapp.view.LoginActivityView;

import java.util.HashMap;
import java.util.Map;

public class LoginActivity extends BaseActivity {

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
        return new LoginActivityView(controller);
    }

    /**
     * On success the answer's user is stored, the push token sent, and Home opens as a new task.
     */
    public void LoginUser(Map<String, String> map) {
        ((ServiceFactory) serviceFactory).getService().LoginUser(map).enableRetry(false).enqueue(new ServiceCallback(this, this) {
            @Override
            protected void onSuccess(Object result, int responseCode) {
                LoginResponse response = (LoginResponse) result;
                // Calling equals on the success string means a null result falls to the else
                // branch instead of throwing.
                if (getString(R.string.success).equals(response.getResult())) {
                    AppConfig.getInstance().setAppUserEntity(response.getEntity());
                    // Must come after setAppUserEntity, because sendPushToken takes the contact ID
                    // from the stored user.
                    sendPushToken();
                    // NEW_TASK with CLEAR_TASK starts Home as the root of a fresh task, so Back
                    // from Home cannot return to this screen.
                    switchActivity(HomeActivity.class, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    finish();
                } else {
                    showToast(response.getMessage());
                }
            }

            @Override
            protected void onFailure(String errorMessage, int responseCode) {
                showToast(errorMessage);
            }
        });
    }

    private void sendPushToken() {
        Map<String, String> map = new HashMap<>();
        map.put("action", "sendPushToken");
        map.put("accessAPIKey", "YOUR_ACCESS_API_KEY");
        map.put("contactID", AppConfig.getInstance().getAppUserEntity().getContactID());
        map.put("token", FirebaseUtil.getPushNotificationToken(this));
        ((ServiceFactory) serviceFactory).getService().SendDataOnFireBase(map).enableRetry(false).enqueue(new ServiceCallback(this, this) {
            @Override
            protected void onSuccess(Object result, int responseCode) {
            }

            @Override
            protected void onFailure(String errorMessage, int responseCode) {
            }
        });
    }
}
