/*
 * Checks the fine-location permission and, when it is missing, starts the system request in the
 * same call.
 */
package com.solridor.studentapp.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

public class PermissionUtils {
    /**
     * This code comes back to the activity's onRequestPermissionsResult, where callers match it to
     * know that the answer is for location.
     */
    public static final int LOCATION_REQUEST_CODE = 1;

    /**
     * True when fine location is granted; otherwise it is asked for and this returns false.
     */
    public static boolean checkLocationPermission(Activity activity) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        // The request is asynchronous: false here means "not granted yet", and the user's answer
        // arrives later under the request code.
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, LOCATION_REQUEST_CODE);
        return false;
    }
}
