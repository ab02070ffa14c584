/*
 * Checks an email address with retry off: checkEmail sends the given map, and this activity,
 * passed as its own ServiceSecondaryEventHandler, shows the loader until an outcome arrives.
 */
package com.solridor.studentapp.activity;

import android.os.Bundle;

import com.solridor.android.interfaces.Controller;
import com.solridor.android.service.ServiceCallback;
import com.solridor.android.views.BaseView;
import com.solridor.studentapp.R;
import com.solridor.studentapp.activity.base.BaseActivity;
import com.solridor.studentapp.service.ServiceFactory;
import com.solridor.studentapp.service.response.CheckEmailResponse;
import com.solridor.studentapp.view.CheckEmailActivityView;

import java.util.Map;

public class CheckEmailActivity extends BaseActivity {

    @Override
    public void willStartCall() {
        // Runs before the request leaves.
        showLoader();
    }

    @Override
    public void didFinishCall(boolean success) {
        // Runs for success and failure alike, before onSuccess or onFailure.
        hideLoader();
    }

    @Override
    protected BaseView getViewForController(Controller controller) {
        return new CheckEmailActivityView(controller);
    }

    /**
     * A known address opens LoginActivity with the address under "key_data"; otherwise the
     * server's message is shown.
     */
    public void checkEmail(final Map<String, String> map) {
        ((ServiceFactory) serviceFactory).getService().CheckEmailAddress(map).enableRetry(false).enqueue(new ServiceCallback(this, this) {
            @Override
            protected void onSuccess(Object result, int responseCode) {
                CheckEmailResponse response = (CheckEmailResponse) result;
                // Calling equals on the resource string means a null result word falls to the
                // toast.
                if (getString(R.string.success).equals(response.getResult())) {
                    Bundle bundle = new Bundle();
                    // Read from the map the caller supplied; if the key is absent, the bundle
                    // holds null.
                    bundle.putString("key_data", map.get("emailAddress"));
                    switchActivity(LoginActivity.class, bundle);
                } else {
                    showToast(response.getMessage());
                }
            }

            @Override
            protected void onFailure(String errorMessage, int responseCode) {
                // Shows network text, or e.g. "Server error 500" for a non-2xx status.
                showToast(errorMessage);
            }
        });
    }
}
