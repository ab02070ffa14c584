/*
 * BaseResponse typed with DrawerEntity for the menu settings reply; nothing else is added.
 */
package com.solridor.studentapp.service.response;

import com.solridor.android.service.response.BaseResponse;
import com.solridor.studentapp.entity.DrawerEntity;

public class GetMenuSettingsResponse extends BaseResponse<DrawerEntity> {
}
