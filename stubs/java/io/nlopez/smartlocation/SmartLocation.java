// Stand-in for the SmartLocation library (not served here). It hands on to Android's
// LocationManager: the last known GPS fix and each later GPS update reach the listener, until
// stop() is called for the same context.
package io.nlopez.smartlocation;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class SmartLocation {
    private final Context context;

    private SmartLocation(Context context) {
        this.context = context;
    }

    public static SmartLocation with(Context context) {
        return new SmartLocation(context);
    }

    public LocationControl location() {
        return new LocationControl(context);
    }

    public static class LocationControl {
        private static final Map<Context, List<LocationListener>> started = new WeakHashMap<>();
        private final Context context;
        private final LocationManager locationManager;

        LocationControl(Context context) {
            this.context = context;
            locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        }

        @SuppressWarnings("MissingPermission")
        public void start(final OnLocationUpdatedListener listener) {
            Location last = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (last != null) listener.onLocationUpdated(last);
            LocationListener locationListener = new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    listener.onLocationUpdated(location);
                }
            };
            if (!started.containsKey(context)) started.put(context, new ArrayList<LocationListener>());
            started.get(context).add(locationListener);
            // Only the GPS provider is asked, with no minimum time or distance. The SmartLocation
            // library by default uses Google Play Services' fused provider, falling back to
            // LocationManager.
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, locationListener);
        }

        public void stop() {
            List<LocationListener> listeners = started.remove(context);
            if (listeners == null) return;
            for (LocationListener locationListener : listeners) {
                locationManager.removeUpdates(locationListener);
            }
        }
    }
}
