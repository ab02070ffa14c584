/*
 * Two small device helpers: the straight-line distance between two locations, and a check for a
 * connected network.
 */
package com.solridor.studentapp.utils;

import android.content.Context;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class Misc {
    /**
     * The distance between two positions, in metres.
     */
    public static double calculateDistance(Location from, Location to) {
        // Location.distanceTo returns a float, which is widened to double here, so no precision is
        // gained.
        return from.distanceTo(to);
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo is null when no network is active, so that case is checked before
        // isConnected.
        return networkInfo != null && networkInfo.isConnected();
    }
}
