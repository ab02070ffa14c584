/*
 * Checks the signed-in user into class attendance through two chained requests started from
 * onCreate. getRosterId asks for the user's rosters. Its success handler stores the class roster
 * ID in rosterId and only then calls checkInForAttendance, which sends that ID with the checkIn
 * action. The server's outcome message, or a request's error text, is shown as a toast.
 * willStartCall and didFinishCall show and hide the loader around the calls.
 */
package com.solridor.studentapp.activity;

import android.os.Bundle;
import android.view.MenuItem;

import com.solridor.android.interfaces.Controller;
import com.solridor.android.service.ServiceCallback;
import com.solridor.android.views.BaseView;
import com.solridor.studentapp.R;
import com.solridor.studentapp.activity.base.BaseActivity;
import com.solridor.studentapp.config.AppConfig;
import com.solridor.studentapp.service.ServiceFactory;
import com.solridor.studentapp.service.response.CheckInResponse;
import com.solridor.studentapp.service.response.GetRostersResponse;
import com.solridor.studentapp.view.CheckInActivityView;

import java.util.HashMap;
import java.util.Map;

public class CheckInActivity extends BaseActivity {

    @Override
    public boolean hasToolbar() {
        return true;
    }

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
        return new CheckInActivityView(controller);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getRosterId();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * The rosters request carries only the action, key, location and contact; the response
     * supplies the single class roster ID that is read by getClassRosterID.
     */
    private void getRosterId() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("action", "getRosters");
        map.put("accessAPIKey", "YOUR_ACCESS_API_KEY");
        // The location and contact IDs come from the AppConfig user entity, which must be present
        // when this screen starts.
        map.put("locationID", AppConfig.getInstance().getAppUserEntity().getLocationID());
        map.put("contactID", AppConfig.getInstance().getAppUserEntity().getContactID());
        ((ServiceFactory) serviceFactory).getService().GetRosters(map).enableRetry(false).enqueue(new ServiceCallback(this, this) {
            @Override
            protected void onSuccess(Object result, int responseCode) {
                onGetRostersSuccess((GetRostersResponse) result);
            }

            @Override
            protected void onFailure(String errorMessage, int responseCode) {
                showToast(errorMessage);
            }
        });
    }

    /**
     * Stores the ID before starting the check-in, because checkInForAttendance reads this field
     * rather than taking a parameter.
     */
    private void onGetRostersSuccess(GetRostersResponse result) {
        rosterId = result.getClassRosterID();
        checkInForAttendance();
    }

    /**
     * Null until the roster request succeeds; an earlier call to checkInForAttendance would put a
     * null classRosterID into the map.
     */
    String rosterId;

    public void checkInForAttendance() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("action", "checkIn");
        map.put("accessAPIKey", "YOUR_ACCESS_API_KEY");
        map.put("locationID", AppConfig.getInstance().getAppUserEntity().getLocationID());
        map.put("contactID", AppConfig.getInstance().getAppUserEntity().getContactID());
        // The map now holds five entries: action, key, location, contact and the roster ID
        // obtained in the first request.
        map.put("classRosterID", rosterId);
        ((ServiceFactory) serviceFactory).getService().CheckInForAttendance(map).enableRetry(false).enqueue(new ServiceCallback(this, this) {
            @Override
            protected void onSuccess(Object result, int responseCode) {
                onCheckInForAttendanceSuccess((CheckInResponse) result);
            }

            @Override
            protected void onFailure(String errorMessage, int responseCode) {
                showToast(errorMessage);
            }
        });
    }

    /**
     * Compares the result field with the app's success string resource; both branches show the
     * server's message.
     */
    private void onCheckInForAttendanceSuccess(CheckInResponse result) {
        if (result.getResult().equals(getString(R.string.success))) {
            showToast(result.getMessage());
        } else
            showToast(result.getMessage());
    }
}
