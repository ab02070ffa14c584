/*
 * Server reply carrying a PaymentDetailEntity as the typed payload of BaseResponse.
 */
package com.solridor.studentapp.service.response;

import com.solridor.android.service.response.BaseResponse;
import com.solridor.studentapp.entity.PaymentDetailEntity;

public class PaymentDetailResponse extends BaseResponse<PaymentDetailEntity> {
}
