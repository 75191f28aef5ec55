package com.telrivia.binggreapi.utils.metadata;

import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.jetbrains.annotations.Nullable;

/**
 * 메타데이터 관리하는 클래스
 */
public interface MetadataManager {

    /**
     * 해당 엔티티에 메타데이터를 설정하는 메소드
     *
     * @param entity 엔티티
     * @param key    메타데이터 key
     * @param value  메타데이터 value
     */
    void setEntity(Entity entity, String key, Object value);

    /**
     * 해당 엔티티의 메타데이터 설정 여부를 판별하는 메소드
     *
     * @param entity 엔티티
     * @param key    메타데이터 key
     * @return true = 설정 o, false = 설정 x
     */
    boolean hasEntity(Entity entity, String key);

    /**
     * 해당 엔티티의 메타데이터를 제거하는 메소드
     *
     * @param entity 엔티티
     * @param key    메타데이터 key
     */
    void removeEntity(Entity entity, String key);

    /**
     * 해당 엔티티의 메타데이터를 가져오는 메소드
     *
     * @param entity 엔티티
     * @param key    메타데이터 key
     * @return 메타데이터 Value
     */
    @Nullable
    Object getEntity(Entity entity, String key);

    /**
     * 해당 월드에 메타데이터를 설정하는 메소드
     *
     * @param world 월드
     * @param key   메타데이터 key
     * @param value 메타데이터 value
     */
    void setWorld(World world, String key, Object value);

    /**
     * 해당 월드의 메타데이터 설정 여부를 판별하는 메소드
     *
     * @param world 월드
     * @param key   메타데이터 key
     * @return true = 설정 O, false = 설정 x
     */
    boolean hasWorld(World world, String key);

    /**
     * 해당 월드의 메타데이터를 제거하는 메소드
     *
     * @param world 월드
     * @param key   메타데이터 key
     */
    void removeWorld(World world, String key);

    /**
     * 해당 월드의 메타데이터를 가져오는 메소드
     *
     * @param world 월드
     * @param key   메타데이터 key
     * @return 메타데이터 value
     */
    @Nullable
    Object getWorld(World world, String key);

}
