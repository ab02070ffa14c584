package com.solridor.android.entities;

import com.google.gson.JsonElement;
import com.solridor.android.utilities.JsonUtility;

/**
 * An entity loads its fields from the JSON object keys of the same names.
 */
public class BaseEntity {
    public void loadJson(JsonElement jsonElement) {
        if (jsonElement != null && jsonElement.isJsonObject()) {
            JsonUtility.fill(this, jsonElement.getAsJsonObject(), BaseEntity.class);
        }
    }
}
