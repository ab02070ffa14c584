/*
 * Attendance screen. After its view is created, it posts a getAttendance request keyed by the
 * current user's location and contact IDs and shows the loader while the call runs. The returned
 * list goes to AttendanceFragmentView; an error is shown as a toast.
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
import com.solridor.studentapp.service.response.AttendanceReponse;
import com.solridor.studentapp.view.AttendanceFragmentView;

import java.util.HashMap;
import java.util.Map;

public class AttendanceFragment extends BaseFragment implements ServiceSecondaryEventHandler {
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
        return new AttendanceFragmentView(controller);
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        // super runs first so the base setup finishes before the request. The fetch repeats each
        // time the view is recreated.
        getAttendance();
    }

    private void getAttendance() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("action", "getAttendance");
        map.put("accessAPIKey", "YOUR_ACCESS_API_KEY");
        // The IDs are read from AppConfig at call time, so an app user entity must already be set.
        // A contact changed elsewhere takes effect on the next load.
        map.put("locationID", AppConfig.getInstance().getAppUserEntity().getLocationID());
        map.put("contactID", AppConfig.getInstance().getAppUserEntity().getContactID());
        ((ServiceFactory) serviceFactory).getService().GetAttendance(map).enableRetry(false).enqueue(new ServiceCallback(this, this) {
            @Override
            protected void onSuccess(Object result, int responseCode) {
                ((AttendanceFragmentView) view).setAttendanceList(((AttendanceReponse) result).getList());
            }

            @Override
            protected void onFailure(String errorMessage, int responseCode) {
                showToast(errorMessage);
            }
        });
    }
}
