/*
 * Gson sets result and message from the envelope first; loadJson then builds entities of the
 * subclass's type argument, one per array element or one for an object, each filled by its own
 * loadJson.
 */
package com.solridor.android.service.response;

import com.google.gson.JsonElement;
import com.solridor.android.entities.BaseEntity;
import com.solridor.android.utilities.JsonUtility;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * A server answer: its result word and message, and its data as a list of entities (an array) or
 * one entity (an object). An object also fills the subclass's own fields by name.
 */
public class BaseResponse<T extends BaseEntity> {
    protected String result;
    protected String message;
    protected ArrayList<T> list = new ArrayList<>();
    protected T entity;

    public void loadJson(JsonElement jsonElement) {
        // Null data keeps the list empty and the entity null; a bare string or number is skipped
        // too.
        if (JsonUtility.isJsonElementNull(jsonElement)) return;
        Class<T> type = getEntityType();
        if (jsonElement.isJsonArray()) {
            list.clear();
            // Without a type argument the list is left empty.
            if (type == null) return;
            for (JsonElement element : jsonElement.getAsJsonArray()) {
                T item = newEntity(type);
                item.loadJson(element);
                list.add(item);
            }
        } else if (jsonElement.isJsonObject()) {
            if (type != null) {
                entity = newEntity(type);
                entity.loadJson(jsonElement);
            }
            // Stopping at BaseResponse keeps keys inside data from overwriting result, message,
            // list and entity.
            JsonUtility.fill(this, jsonElement.getAsJsonObject(), BaseResponse.class);
        }
    }

    @SuppressWarnings("unchecked")
    private Class<T> getEntityType() {
        Type superclass = getClass().getGenericSuperclass();
        // Only the direct superclass counts: X extends BaseResponse<Lesson> gives Lesson, but a
        // subclass of X gives null.
        if (!(superclass instanceof ParameterizedType)) return null;
        return (Class<T>) ((ParameterizedType) superclass).getActualTypeArguments()[0];
    }

    private T newEntity(Class<T> type) {
        try {
            return type.newInstance();
        } catch (Exception e) {
            // Each entity class needs an accessible no-argument constructor; this unchecked
            // exception becomes an IOException in the envelope converter.
            throw new IllegalStateException("Cannot create " + type.getName(), e);
        }
    }

    public String getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<T> getList() {
        return list;
    }

    public T getEntity() {
        return entity;
    }
}
