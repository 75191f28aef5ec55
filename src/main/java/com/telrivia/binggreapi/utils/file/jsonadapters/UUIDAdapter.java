/*
 * Gson adapter that writes a UUID as its standard hyphenated text and reads it back with
 * UUID.fromString, so a UUID field shows up as a plain JSON string, as JsonTest checks.
 */
package com.telrivia.binggreapi.utils.file.jsonadapters;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.UUID;

/**
 * A UUID as its text.
 */
public class UUIDAdapter implements JsonSerializer<UUID>, JsonDeserializer<UUID> {

    @Override
    public JsonElement serialize(UUID uuid, Type type, JsonSerializationContext context) {
        return new JsonPrimitive(uuid.toString());
    }

    @Override
    public UUID deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        // Text that is not a UUID makes fromString throw IllegalArgumentException.
        return UUID.fromString(json.getAsString());
    }
}
