/*
 * Static helpers for Firebase messaging: topic subscription, and the device's push token, where a
 * copy saved in preferences under PushToken is preferred over asking Firebase.
 */
package com.solridor.studentapp.utils;

import android.content.Context;

import com.solridor.android.utilities.PreferenceUtility;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;

public class FirebaseUtil {

    public static void subscribeToTopic(String topic)
    {
        FirebaseMessaging.getInstance().subscribeToTopic(topic);
    }

    public static String getPushNotificationToken(Context context){
        String token = PreferenceUtility.getString(context, "PushToken", null);
        if (token == null) {
            // A token read from Firebase is not saved back here; if the call throws, the trace is
            // printed and null is returned.
            try {
                token = FirebaseInstanceId.getInstance().getToken();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return token;
    }
}
