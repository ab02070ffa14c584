/*
 * Static Gson helpers: array parsing, a null-tolerant string lookup, and the reflective fill that
 * BaseEntity and BaseResponse use to copy keys into fields of the same name.
 */
package com.solridor.android.utilities;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public class JsonUtility {
    private static final Gson GSON = new Gson();

    public static List<JsonElement> parseToJsonArray(String json) {
        List<JsonElement> elements = new ArrayList<>();
        JsonElement parsed = new JsonParser().parse(json);
        // Anything but an array yields an empty list; malformed text throws from the parser.
        if (parsed.isJsonArray()) {
            for (JsonElement element : parsed.getAsJsonArray()) elements.add(element);
        }
        return elements;
    }

    public static boolean isJsonElementNull(JsonElement jsonElement) {
        return jsonElement == null || jsonElement.isJsonNull();
    }

    public static String getString(JsonObject jsonObject, String key) {
        JsonElement element = jsonObject.get(key);
        // A missing key or JSON null gives null.
        return isJsonElementNull(element) ? null : element.getAsString();
    }

    /**
     * Sets each instance field of target's classes below stopClass from the key of its name.
     */
    public static void fill(Object target, JsonObject jsonObject, Class<?> stopClass) {
        // Subclass fields are set before superclass ones; if stopClass is not an ancestor, the
        // walk includes Object.
        for (Class<?> c = target.getClass(); c != null && c != stopClass; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers)) continue;
                JsonElement value = jsonObject.get(field.getName());
                // Absent or null keys keep the field's current value, such as an initialized empty
                // list.
                if (isJsonElementNull(value)) continue;
                try {
                    field.setAccessible(true);
                    // Gson converts to the declared generic type, e.g. a JSON array into an
                    // ArrayList field; a mismatch throws.
                    field.set(target, GSON.fromJson(value, field.getGenericType()));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }
}
