package com.solridor.studentapp.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtils {
    public static final SimpleDateFormat SIMPLE_FORMAT = new SimpleDateFormat("MMM dd, yyyy hh:mm a", Locale.US);
    public static final SimpleDateFormat DATE_FORMAT_ = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
    private static final String SERVER_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /**
     * Reads a server timestamp ("yyyy-MM-dd HH:mm:ss") as UTC; the formats above show it in local
     * time. An unreadable timestamp gives null.
     */
    public static Date changeUTCToLocal(String timestamp) {
        SimpleDateFormat utc = new SimpleDateFormat(SERVER_FORMAT, Locale.US);
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return utc.parse(timestamp);
        } catch (ParseException e) {
            return null;
        }
    }
}
