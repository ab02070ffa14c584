/*
 * Server reply carrying a PaymentHistoryEntity as the typed payload of BaseResponse.
 */
package com.solridor.studentapp.service.response;

import com.solridor.android.service.response.BaseResponse;
import com.solridor.studentapp.entity.PaymentHistoryEntity;

public class PaymentHistoryResponse extends BaseResponse<PaymentHistoryEntity> {
}
