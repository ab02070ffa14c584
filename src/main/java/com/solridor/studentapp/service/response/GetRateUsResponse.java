/*
 * Rate-us screen text, a title and a message beside BaseResponse's fields, handed whole to
 * RateUsFragmentView.setTextFields.
 */
package com.solridor.studentapp.service.response;

import com.solridor.android.service.response.BaseResponse;

public class GetRateUsResponse extends BaseResponse {
    private String rateUsTitle, ratUsMessage;

    public String getRateUsTitle() {
        return rateUsTitle;
    }

    public String getRatUsMessage() {
        return ratUsMessage;
    }
}
