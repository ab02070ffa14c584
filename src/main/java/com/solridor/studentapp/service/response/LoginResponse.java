/*
 * Login reply whose typed payload is the signed-in member's UserEntity.
 */
package com.solridor.studentapp.service.response;

import com.solridor.android.service.response.BaseResponse;
import com.solridor.studentapp.entity.UserEntity;

public class LoginResponse extends BaseResponse<UserEntity> {
}
