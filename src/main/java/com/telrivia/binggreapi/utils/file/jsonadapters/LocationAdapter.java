/*
 * Gson adapter that writes a Location as a JSON object holding its world's name and its five
 * coordinates. It rebuilds the Location by looking up the world by that name with Bukkit.getWorld.
 */
package com.telrivia.binggreapi.utils.file.jsonadapters;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

import org.bukkit.Bukkit;
import org.bukkit.Location;

/**
 * A Location as its world's name, x, y, z, yaw and pitch; the world is found again by name.
 */
public class LocationAdapter implements JsonSerializer<Location>, JsonDeserializer<Location> {

    @Override
    public JsonElement serialize(Location location, Type type, JsonSerializationContext context) {
        JsonObject object = new JsonObject();
        // Only the world's name is kept, so a Location must have a world to be written, and
        // reading needs a world loaded under the same name.
        object.addProperty("world", location.getWorld().getName());
        object.addProperty("x", location.getX());
        object.addProperty("y", location.getY());
        object.addProperty("z", location.getZ());
        object.addProperty("yaw", location.getYaw());
        object.addProperty("pitch", location.getPitch());
        return object;
    }

    @Override
    public Location deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        JsonObject object = json.getAsJsonObject();
        // Bukkit.getWorld returns null for a name that no loaded world has, which gives a Location
        // without a world rather than an error.
        return new Location(
                Bukkit.getWorld(object.get("world").getAsString()),
                object.get("x").getAsDouble(),
                object.get("y").getAsDouble(),
                object.get("z").getAsDouble(),
                object.get("yaw").getAsFloat(),
                object.get("pitch").getAsFloat()
        );
    }
}
