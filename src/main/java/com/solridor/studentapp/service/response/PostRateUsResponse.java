/*
 * Reply to a rate-us post; it uses the raw BaseResponse, with no typed payload.
 */
package com.solridor.studentapp.service.response;

import com.solridor.android.service.response.BaseResponse;

public class PostRateUsResponse extends BaseResponse {
}
