/*
 * BaseResponse typed with EventEntity; EventFragment shows its getList().
 */
package com.solridor.studentapp.service.response;

import com.solridor.android.service.response.BaseResponse;
import com.solridor.studentapp.entity.EventEntity;

public class EventsResponse extends BaseResponse<EventEntity> {
}
