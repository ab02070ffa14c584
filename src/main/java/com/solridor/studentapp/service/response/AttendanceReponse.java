/*
 * Parses an attendance reply, a JSON array, into the inherited list, with one AttendanceEntity per
 * element; each entity fills itself through its own loadJson.
 */
package com.solridor.studentapp.service.response;

import com.solridor.android.service.response.BaseResponse;
import com.solridor.android.utilities.JsonUtility;
import com.solridor.studentapp.entity.AttendanceEntity;
import com.google.gson.JsonElement;

import java.util.List;

public class AttendanceReponse extends BaseResponse<AttendanceEntity> {
    @Override
    public void loadJson(JsonElement jsonElement) {

        // Clearing before the null check means a null reply leaves no entries from an earlier
        // parse.
        if(list != null)list.clear();
        if (jsonElement == null)return;
        List<JsonElement> arrayList = JsonUtility.parseToJsonArray(jsonElement.toString());
        for (JsonElement element : arrayList) {
            AttendanceEntity entity = new AttendanceEntity();
            entity.loadJson(element);
            list.add(entity);
        }
    }
}
