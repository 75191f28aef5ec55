/*
 * Builds the two shared Gson instances for JSON file input and output. Both know the UUID,
 * Location and LocalDateTime adapters and leave HTML characters unescaped, and lombok exposes them
 * through static getters.
 */
package com.telrivia.binggreapi.utils.file;

import com.telrivia.binggreapi.utils.file.jsonadapters.LocalDateTimeAdapter;
import com.telrivia.binggreapi.utils.file.jsonadapters.LocationAdapter;
import com.telrivia.binggreapi.utils.file.jsonadapters.UUIDAdapter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.time.LocalDateTime;
import java.util.UUID;

import lombok.Getter;

import org.bukkit.Location;

/**
 * 파일 입출력시 Json 포멧을 위한 Gson 객체를 관리하는 클래스
 */
public class GsonManager {

    @Getter
    private final static Gson defaultGson;
    @Getter
    private final static Gson prettyGson;

    static {
        GsonBuilder gsonBuilder = new GsonBuilder()
                .disableHtmlEscaping()
                .registerTypeAdapter(UUID.class, new UUIDAdapter())
                .registerTypeAdapter(Location.class, new LocationAdapter())
                .registerTypeAdapter(LocalDateTime.class, new LocalDateTimeAdapter());
        // defaultGson must be created before setPrettyPrinting is called on the same builder, or
        // it would indent its output too.
        defaultGson = gsonBuilder.create();
        prettyGson = gsonBuilder.setPrettyPrinting().create();
    }

}
