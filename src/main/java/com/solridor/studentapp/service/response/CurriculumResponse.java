/*
 * BaseResponse typed with CurriculumEntity; CurriculumFragment passes its getList() to the view.
 */
package com.solridor.studentapp.service.response;

import com.solridor.android.service.response.BaseResponse;
import com.solridor.studentapp.entity.CurriculumEntity;

public class CurriculumResponse extends BaseResponse<CurriculumEntity> {
}
