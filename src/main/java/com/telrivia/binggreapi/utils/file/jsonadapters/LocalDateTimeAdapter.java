/*
 * Gson adapter that writes a LocalDateTime as its toString text and reads it back with
 * LocalDateTime.parse; JsonTest expects 2024-01-31 12:30:05 to appear as "2024-01-31T12:30:05".
 */
package com.telrivia.binggreapi.utils.file.jsonadapters;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.time.LocalDateTime;

/**
 * A LocalDateTime as ISO-8601 text, e.g. "2024-01-31T12:30".
 */
public class LocalDateTimeAdapter implements JsonSerializer<LocalDateTime>, JsonDeserializer<LocalDateTime> {

    @Override
    public JsonElement serialize(LocalDateTime dateTime, Type type, JsonSerializationContext context) {
        // toString leaves out zero seconds, so 12:30:00 gives "2024-01-31T12:30", which parse
        // still accepts.
        return new JsonPrimitive(dateTime.toString());
    }

    @Override
    public LocalDateTime deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        return LocalDateTime.parse(json.getAsString());
    }
}
