/*
 * Server reply carrying a PageItemEntity as the typed payload of BaseResponse.
 */
package com.solridor.studentapp.service.response;

import com.solridor.android.service.response.BaseResponse;
import com.solridor.studentapp.entity.PageItemEntity;

public class PageItemResponse extends BaseResponse<PageItemEntity> {
}
