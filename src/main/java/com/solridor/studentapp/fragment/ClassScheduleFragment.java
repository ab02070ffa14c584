/*
 * Class schedule screen. Once the view exists, it sends a getClassSchedule request with the
 * current user's location and contact IDs and shows the loader around the call. The whole reply
 * goes to ClassScheduleFragmentView; a failure message is toasted.
 */
package com.solridor.studentapp.fragment;

import android.os.Bundle;
import android.view.View;

import com.solridor.android.interfaces.Controller;
import com.solridor.android.interfaces.ServiceSecondaryEventHandler;
import com.solridor.android.service.ServiceCallback;
import com.solridor.android.views.BaseView;
import com.solridor.studentapp.config.AppConfig;
import com.solridor.studentapp.fragment.base.BaseFragment;
import com.solridor.studentapp.service.ServiceFactory;
import com.solridor.studentapp.service.response.ClassScheduleResponse;
import com.solridor.studentapp.view.ClassScheduleFragmentView;

import java.util.HashMap;
import java.util.Map;

public class ClassScheduleFragment extends BaseFragment implements ServiceSecondaryEventHandler {

    @Override
    protected BaseView getViewForController(Controller controller) {
        return new ClassScheduleFragmentView(controller);
    }

    @Override
    public void willStartCall() {
        // Paired with hideLoader in didFinishCall, which ignores the success flag, so the loader
        // goes away on both outcomes. This fragment is the handler given to ServiceCallback.
        showLoader();
    }

    @Override
    public void didFinishCall(boolean success) {
        hideLoader();
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        // Called after super so the base fragment's setup is complete. Every view creation
        // triggers a new request.
        getClassSchedule();
    }

    private void getClassSchedule() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("action", "getClassSchedule");
        map.put("accessAPIKey", "YOUR_ACCESS_API_KEY");
        // Both IDs come from the app user entity in AppConfig, which must be set before this
        // screen opens.
        map.put("locationID", AppConfig.getInstance().getAppUserEntity().getLocationID());
        map.put("contactID", AppConfig.getInstance().getAppUserEntity().getContactID());
        ((ServiceFactory) serviceFactory).getService().GetClassSchedule(map).enableRetry(false).enqueue(new ServiceCallback(this, this) {
            // Passes the whole ClassScheduleResponse to setTextFields, not a list as the list
            // screens do.
            @Override
            protected void onSuccess(Object result, int responseCode) {
                ((ClassScheduleFragmentView) view).setTextFields((ClassScheduleResponse) result);
            }

            @Override
            protected void onFailure(String errorMessage, int responseCode) {
                showToast(errorMessage);
            }
        });
    }
}
