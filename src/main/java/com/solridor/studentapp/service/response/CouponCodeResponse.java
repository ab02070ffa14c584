/*
 * Coupon reply with two read-only strings, the coupon's type and amount, added to BaseResponse's
 * fields.
 */
package com.solridor.studentapp.service.response;

import com.solridor.android.service.response.BaseResponse;

public class CouponCodeResponse extends BaseResponse {
    private String couponType, couponAmount;

    public String getCouponType() {
        return couponType;
    }

    public String getCouponAmount() {
        return couponAmount;
    }
}
