/*
 * Server reply whose payload is a LessonDetailEntity, typed through BaseResponse's parameter.
 */
package com.solridor.studentapp.service.response;

import com.solridor.android.service.response.BaseResponse;
import com.solridor.studentapp.entity.LessonDetailEntity;

public class LessonDetailResponse extends BaseResponse<LessonDetailEntity> {
}
