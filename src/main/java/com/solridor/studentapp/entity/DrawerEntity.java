/*
 * Drawer settings: a class schedule PDF reference, three show fields, and website, Facebook and
 * three rate-us links, all read-only strings.
 */
package com.solridor.studentapp.entity;

import com.solridor.android.entities.BaseEntity;

public class DrawerEntity extends BaseEntity {
    /**
     * The show fields are strings, not booleans, so callers compare their text; the values that
     * mean "show" are not defined in this class.
     */
    private String classSchedulePDF, showRateUs, showPaymentHistory, showAttendance, facebookURL, websiteURL, rateUsFacebookURL, rateUsGoogleURL, rateUsYelpURL;

    public String getClassSchedulePDF() {
        return classSchedulePDF;
    }

    public String getShowRateUs() {
        return showRateUs;
    }

    public String getShowPaymentHistory() {
        return showPaymentHistory;
    }

    public String getShowAttendance() {
        return showAttendance;
    }

    public String getFacebookURL() {
        return facebookURL;
    }

    public String getWebsiteURL() {
        return websiteURL;
    }

    public String getRateUsFacebookURL() {
        return rateUsFacebookURL;
    }

    public String getRateUsGoogleURL() {
        return rateUsGoogleURL;
    }

    public String getRateUsYelpURL() {
        return rateUsYelpURL;
    }
}
