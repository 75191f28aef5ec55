/*
 * Stores entity and world metadata through Bukkit's own metadata API, wrapping each value in a
 * FixedMetadataValue owned by the given plugin. Values do not expire and stay until removed by key
 * for this plugin.
 */
package com.telrivia.binggreapi.utils.metadata;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;

import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.metadata.MetadataValue;
import org.bukkit.plugin.Plugin;
import org.jetbrains.annotations.Nullable;

/**
 * 서버 종료시까지 유지되는 매니저
 */
@AllArgsConstructor
@Getter
public class KeepMetadataManager implements MetadataManager {

    private final Plugin plugin;

    @Override
    public void setEntity(Entity entity, String key, Object value) {
        entity.setMetadata(key, new FixedMetadataValue(plugin, value));
    }

    @Override
    public boolean hasEntity(Entity entity, String key) {
        // hasMetadata counts values set by any plugin under this key, not only this manager's
        // plugin.
        return entity.hasMetadata(key);
    }

    @Override
    public void removeEntity(Entity entity, String key) {
        // Only the value owned by this plugin is removed; another plugin's value under the same
        // key remains, so hasEntity can still be true.
        entity.removeMetadata(key, plugin);
    }

    @Override
    @Nullable
    public Object getEntity(Entity entity, String key) {
        List<MetadataValue> metadatas = entity.getMetadata(key);
        if (metadatas.isEmpty()) {
            return null;
        }
        // When several plugins set the same key, the first value in Bukkit's list is returned,
        // which may belong to another plugin.
        return metadatas.get(0).value();
    }

    @Override
    public void setWorld(World world, String key, Object value) {
        world.setMetadata(key, new FixedMetadataValue(plugin, value));
    }

    @Override
    public boolean hasWorld(World world, String key) {
        return world.hasMetadata(key);
    }

    @Override
    public void removeWorld(World world, String key) {
        world.removeMetadata(key, plugin);
    }

    @Override
    @Nullable
    public Object getWorld(World world, String key) {
        List<MetadataValue> metadatas = world.getMetadata(key);
        if (metadatas.isEmpty()) {
            return null;
        }
        return metadatas.get(0).value();
    }

}
