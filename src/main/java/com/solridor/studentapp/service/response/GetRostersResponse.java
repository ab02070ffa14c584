/*
 * Holds one class roster's id and name, read from a single JSON object by loadJson; the getters
 * and setters only expose the two strings.
 */
package com.solridor.studentapp.service.response;

import com.solridor.android.service.response.BaseResponse;
import com.solridor.android.utilities.JsonUtility;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class GetRostersResponse extends BaseResponse{

    private String classRosterID;
    private String classRosterName;

    public String getClassRosterID() {
        return classRosterID;
    }

    public void setClassRosterID(String classRosterID) {
        this.classRosterID = classRosterID;
    }

    public String getClassRosterName() {
        return classRosterName;
    }

    public void setClassRosterName(String classRosterName) {
        this.classRosterName = classRosterName;
    }

    @Override
    public void loadJson(JsonElement jsonElement) {
        // On a null element both fields keep whatever they held before, so a reused instance is
        // not reset.
        if (JsonUtility.isJsonElementNull(jsonElement)) return;
        // getAsJsonObject throws IllegalStateException if the element is an array or a primitive
        // rather than an object.
        JsonObject jsonObject = jsonElement.getAsJsonObject();
        classRosterID = JsonUtility.getString(jsonObject, "classRosterID");
        classRosterName = JsonUtility.getString(jsonObject, "classRosterName");
    }


}
