/*
 * Main screen with a navigation drawer; it offers a check-in menu action only while the device is
 * near the user's stored location. While the screen is resumed and location permission is granted,
 * SmartLocation delivers fixes. Each fix, when both it and the stored location exist, updates
 * distance and invalidates the options menu, so onCreateOptionsMenu runs again and decides whether
 * to show the item. onPause stops the updates. getMenuSettings fetches drawer settings for
 * HomeActivityView, and getToolbar and updateUserName let outside code reach or refresh view
 * elements.
 */
package com.solridor.studentapp.activity;

import android.content.Intent;
import android.location.Location;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.solridor.android.interfaces.Controller;
import com.solridor.android.service.ServiceCallback;
import com.solridor.android.views.BaseView;
import com.solridor.studentapp.R;
import com.solridor.studentapp.activity.base.BaseActivity;
import com.solridor.studentapp.components.TextView;
import com.solridor.studentapp.config.AppConfig;
import com.solridor.studentapp.service.ServiceFactory;
import com.solridor.studentapp.service.response.GetMenuSettingsResponse;
import com.solridor.studentapp.utils.Misc;
import com.solridor.studentapp.utils.PermissionUtils;
import com.solridor.studentapp.view.HomeActivityView;

import io.nlopez.smartlocation.OnLocationUpdatedListener;
import io.nlopez.smartlocation.SmartLocation;

import java.util.HashMap;
import java.util.Map;

public class HomeActivity extends BaseActivity {
    @Override
    public boolean hasToolbar() {
        return true;
    }

    /**
     * Back first closes an open drawer; the screen is left only when back is pressed with the
     * drawer already closed.
     */
    @Override
    public void onBackPressed() {

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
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
        return new HomeActivityView(controller);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();

        // distance starts at 0, so the menu stays empty before any fix. The item appears only for
        // values strictly between 0 and 300: 120 shows it, while 0 or 300 hide it. Units are
        // whatever Misc.calculateDistance returns.
        if (distance != 0 && distance < 300)
            inflater.inflate(R.menu.check_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The check-in item exists only when inflated above, so this branch is reached only while
        // the device is in range.
        if (item.getItemId() == R.id.checkIn) {
            startActivity(new Intent(getBaseActivity(), CheckInActivity.class));
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }


    /**
     * Last computed distance to the stored location; 0 means no fix has arrived yet.
     */
    double distance;

    @Override
    protected void onResume() {
        super.onResume();
        // Without permission no updates start, and distance keeps its previous value, so the menu
        // reflects an earlier fix or none.
        if (PermissionUtils.checkLocationPermission(getBaseActivity())) {
            SmartLocation.with(getBaseActivity()).location().start(new OnLocationUpdatedListener() {
                @Override
                public void onLocationUpdated(Location location) {
                    if (location != null && AppConfig.getInstance().getAppUserEntity().getLocation() != null) {
                        distance = Misc.calculateDistance(location, AppConfig.getInstance().getAppUserEntity().getLocation());
                        // Rebuilds the options menu so that the check-in item is added or dropped
                        // as distance crosses the bounds.
                        invalidateOptionsMenu();
                    }
                }
            });
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // onResume starts a new listener each time, so the one started before stops here.
        SmartLocation.with(getBaseActivity()).location().stop();
    }

    /**
     * The response is applied to the drawer through HomeActivityView.setDrawerMenu; a failure only
     * shows a toast and leaves the menu as it was.
     */
    public void getMenuSettings() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("action", "getMenuSettings");
        map.put("accessAPIKey", "YOUR_ACCESS_API_KEY");
        map.put("locationID", AppConfig.getInstance().getAppUserEntity().getLocationID());
        map.put("contactID", AppConfig.getInstance().getAppUserEntity().getContactID());
        ((ServiceFactory) serviceFactory).getService().GetMenuSettings(map).enableRetry(false).enqueue(new ServiceCallback(this, this) {
            @Override
            protected void onSuccess(Object result, int responseCode) {
                ((HomeActivityView) view).setDrawerMenu((GetMenuSettingsResponse) result);
            }

            @Override
            protected void onFailure(String errorMessage, int responseCode) {
                showToast(errorMessage);
            }
        });
    }

    /**
     * Gives outside code the toolbar title view owned by HomeActivityView.
     */
    public TextView getToolbar() {
        return ((HomeActivityView) view).getToolbarText();
    }

    /**
     * Re-reads the name from the AppConfig user entity, so call it after that entity changes to
     * refresh the displayed contact name.
     */
    public void updateUserName() {
        ((HomeActivityView) view).getContactName().setText(AppConfig.getInstance().getAppUserEntity().getName());
    }
}
