/*
 * Holds entity and world metadata in two in-memory Guava caches keyed by the target and key pair.
 * Each entry is dropped a fixed time after it was last put, whatever reads happen in between, and
 * nothing is written onto the Bukkit objects.
 */
package com.telrivia.binggreapi.utils.metadata;

import com.google.common.cache.Cache;
import com.google.common.cache.CacheBuilder;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.jetbrains.annotations.Nullable;

/**
 * 설정 후 일정 시간이 지나면 만료되는 임시 메타데이터
 */
public class TemporaryMetadataManager implements MetadataManager {

    private final Cache<Map.Entry<Entity, String>, Object> entityCache;
    private final Cache<Map.Entry<World, String>, Object> worldCache;

    public TemporaryMetadataManager(long expireTime, TimeUnit timeUnit) {
        // With expireAfterWrite only setEntity and setWorld restart an entry's clock: a value set
        // with 5 seconds and read every second is still gone after 5 seconds.
        CacheBuilder<Object, Object> builder = CacheBuilder.newBuilder()
                .expireAfterWrite(expireTime, timeUnit);
        this.entityCache = builder.build();
        this.worldCache = builder.build();
    }

    @Override
    public void setEntity(Entity entity, String key, Object value) {
        entityCache.put(Map.entry(entity, key), value);
    }

    @Override
    public boolean hasEntity(Entity entity, String key) {
        // An expired or never-set entry reads as null, so this returns false; a null value cannot
        // be stored, since the cache rejects null values.
        return getEntity(entity, key) != null;
    }

    @Override
    public void removeEntity(Entity entity, String key) {
        entityCache.invalidate(Map.entry(entity, key));
    }

    @Override
    @Nullable
    public Object getEntity(Entity entity, String key) {
        return entityCache.getIfPresent(Map.entry(entity, key));
    }

    @Override
    public void setWorld(World world, String key, Object value) {
        worldCache.put(Map.entry(world, key), value);
    }

    @Override
    public boolean hasWorld(World world, String key) {
        return getWorld(world, key) != null;
    }

    @Override
    public void removeWorld(World world, String key) {
        worldCache.invalidate(Map.entry(world, key));
    }

    @Override
    @Nullable
    public Object getWorld(World world, String key) {
        return worldCache.getIfPresent(Map.entry(world, key));
    }
}
