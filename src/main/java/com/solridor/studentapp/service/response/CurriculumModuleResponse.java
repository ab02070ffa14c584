/*
 * BaseResponse typed with CurriculumModuleEntity for module replies; it declares nothing of its
 * own.
 */
package com.solridor.studentapp.service.response;

import com.solridor.android.service.response.BaseResponse;
import com.solridor.studentapp.entity.CurriculumModuleEntity;

public class CurriculumModuleResponse extends BaseResponse<CurriculumModuleEntity> {
}
