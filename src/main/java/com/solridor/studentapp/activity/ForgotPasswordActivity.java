/*
 * Sends a password reset request with retry off, passing itself as the call's handler so the
 * loader shows from start to outcome.
 */
package com.solridor.studentapp.activity;

import com.solridor.android.interfaces.Controller;
import com.solridor.android.service.ServiceCallback;
import com.solridor.android.views.BaseView;
import com.solridor.studentapp.activity.base.BaseActivity;
import com.solridor.studentapp.service.ServiceFactory;
import com.solridor.studentapp.service.response.ForgotPasswordResponse;
import com.solridor.studentapp.view.ForgotPasswordActivityView;

import java.util.Map;

public class ForgotPasswordActivity extends BaseActivity {

    @Override
    public void willStartCall() {
        // Runs before the request leaves.
        showLoader();
    }

    @Override
    public void didFinishCall(boolean success) {
        // Runs for success and failure alike.
        hideLoader();
    }

    @Override
    protected BaseView getViewForController(Controller controller) {
        return new ForgotPasswordActivityView(controller);
    }

    /**
     * Sends the request and shows the server's answer.
     */
    public void forgotPassword(Map<String, String> map) {
        ((ServiceFactory) serviceFactory).getService().ForgotPassword(map).enableRetry(false).enqueue(new ServiceCallback(this, this) {
            @Override
            protected void onSuccess(Object result, int responseCode) {
                // The message is shown whatever the result word, since success here only means the
                // server answered with a readable envelope.
                showToast(((ForgotPasswordResponse) result).getMessage());
            }

            @Override
            protected void onFailure(String errorMessage, int responseCode) {
                // Network text, or e.g. "Server error 500" for a non-2xx status.
                showToast(errorMessage);
            }
        });
    }
}
