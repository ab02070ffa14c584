/*
 * Robolectric tests for three features: a check-in menu item that appears only near the school,
 * attendance that records a check-in, and notifications posted from push messages. The first test
 * feeds simulated GPS locations through the shadow LocationManager and idles the main looper
 * before each menu check, so Home can rebuild its toolbar menu. The second starts CheckInActivity
 * and then reads the attendance list through Home's drawer. The third starts
 * MyPushMessagingService twice and inspects the shadow NotificationManager.
 */
package com.solridor.studentapp;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import com.solridor.studentapp.activity.CheckInActivity;
import com.solridor.studentapp.activity.HomeActivity;
import com.solridor.studentapp.service.MyPushMessagingService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class CheckInTest extends AppTestBase {

    /**
     * Builds a GPS-provider location at the given coordinates. It is stamped with the current
     * wall-clock time rather than left with a time of zero.
     */
    private Location at(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        return location;
    }

    @Test
    public void checkInShowsOnlyNearTheSchool() {
        signIn();
        // Granted before setup(), so the permission is already in place when Home resumes and asks
        // for location updates.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        LocationManager locationManager = (LocationManager) home.getSystemService(Context.LOCATION_SERVICE);
        Toolbar toolbar = (Toolbar) home.findViewById(R.id.toolbar);

        // Each simulated location is followed by idling the main looper. This runs the queued
        // listener callbacks and menu invalidation before the toolbar menu is read.
        shadowOf(locationManager).simulateLocation(at(40.7140, -74.0060));
        shadowOf(getMainLooper()).idle();
        assertNotNull(toolbar.getMenu().findItem(R.id.checkIn));

        // This point is 0.006 degrees of latitude north of the first one, about 670 m away. The
        // assertion expects it to count as too far for check-in.
        shadowOf(locationManager).simulateLocation(at(40.7200, -74.0060));
        shadowOf(getMainLooper()).idle();
        assertNull(toolbar.getMenu().findItem(R.id.checkIn));

        // Each pause stops the updates that the resume before it started.
        controller.pause().resume().pause().resume();
        // Exactly one GPS listener must remain after two pause/resume cycles. If resume registered
        // a listener without pause removing the old one, three would be left.
        assertEquals(1, shadowOf(locationManager).getLocationUpdateListeners(LocationManager.GPS_PROVIDER).size());
        // Sending the near location again shows that the one surviving listener still drives the
        // menu.
        shadowOf(locationManager).simulateLocation(at(40.7140, -74.0060));
        shadowOf(getMainLooper()).idle();
        assertNotNull(toolbar.getMenu().findItem(R.id.checkIn));
    }

    @Test
    public void checkInCountsInAttendance() throws Exception {
        signIn();
        // setup() runs create, start and resume, so check-in starts on launch. waitFor polls until
        // the confirming toast for the seed's class appears.
        Robolectric.buildActivity(CheckInActivity.class).setup();
        waitFor(() -> "Checked in to Adult Karate".equals(ShadowToast.getTextOfLatestToast()));

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        final RecyclerView drawer = (RecyclerView) home.findViewById(R.id.drawerList);
        // Twelve is the full drawer with every row enabled, so position 9 is the Attendance row,
        // as RecordsTest also uses.
        waitFor(() -> drawer.getAdapter().getItemCount() == 12);
        // measure(0, 0) passes UNSPECIFIED specs, and the 5000-pixel layout lets all twelve rows
        // get view holders. Without this, findViewHolderForAdapterPosition can return null.
        drawer.measure(0, 0);
        drawer.layout(0, 0, 500, 5000);
        drawer.findViewHolderForAdapterPosition(9).itemView.performClick();
        shadowOf(getMainLooper()).idle();
        final RecyclerView attendance = (RecyclerView) home.findViewById(R.id.recyclerView);
        // RecordsTest sees two attendance rows for the seed, so the third row here is the check-in
        // just made.
        waitFor(() -> attendance.getAdapter().getItemCount() == 3);
    }

    @Test
    public void deliveredMessageShowsNotification() {
        // The intent carries only classID and no body. The later size check of one shows that it
        // posts nothing.
        Intent dataOnly = new Intent().putExtra("classID", "7");
        // create().startCommand(0, 1) delivers the intent through onStartCommand with flags 0 and
        // start id 1.
        Robolectric.buildService(MyPushMessagingService.class, dataOnly).create().startCommand(0, 1);
        Intent message = new Intent().putExtra("body", "Class moved to 6 pm");
        Robolectric.buildService(MyPushMessagingService.class, message).create().startCommand(0, 1);
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).size());
        Notification notification = shadowOf(manager).getNotification(0);
        // Title, big-style text and channel are read back from the notification's extras and
        // channel id.
        assertEquals("Student App", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Class moved to 6 pm", notification.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
        assertEquals("CHANNEL_ID", notification.getChannelId());
    }
}
