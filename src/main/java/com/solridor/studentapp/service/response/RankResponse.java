/*
 * Server reply carrying a RankEntity as BaseResponse's typed payload.
 */
package com.solridor.studentapp.service.response;

import com.solridor.android.service.response.BaseResponse;
import com.solridor.studentapp.entity.RankEntity;

public class RankResponse extends BaseResponse<RankEntity> {
}
