/*
 * Server reply carrying a MessagesEntity as the typed payload of BaseResponse.
 */
package com.solridor.studentapp.service.response;

import com.solridor.android.service.response.BaseResponse;
import com.solridor.studentapp.entity.MessagesEntity;

public class MessagesResponse extends BaseResponse<MessagesEntity> {
}
