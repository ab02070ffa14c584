/*
 * BaseResponse typed with CurriculumLessonEntity for lesson replies; it declares nothing of its
 * own.
 */
package com.solridor.studentapp.service.response;

import com.solridor.android.service.response.BaseResponse;
import com.solridor.studentapp.entity.CurriculumLessonEntity;

public class CurriculumLessonResponse extends BaseResponse<CurriculumLessonEntity> {
}
