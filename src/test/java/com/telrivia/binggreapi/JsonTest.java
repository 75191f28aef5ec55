/*
 * JUnit tests for FileManager's file and text JSON helpers, GsonManager's adapters and
 * TextComponentSerializer. Files go under a JUnit temporary folder, which is a new, empty folder
 * for each test. Only the adapter test starts a server, since reading a Location back needs
 * Bukkit.getWorld.
 */
package com.telrivia.binggreapi;

import com.telrivia.binggreapi.utils.file.FileManager;
import com.telrivia.binggreapi.utils.file.GsonManager;
import com.telrivia.binggreapi.utils.serializers.TextComponentSerializer;
import com.google.gson.JsonObject;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.StandInServer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

class JsonTest {

    @TempDir
    Path dir;

    /**
     * A plain data class that goes to and from JSON by field name.
     */
    static class Shop {
        String name;
        int price;

        Shop(String name, int price) {
            this.name = name;
            this.price = price;
        }
    }

    /**
     * Holds the three types that the UUID, Location and LocalDateTime adapters handle.
     */
    static class Place {
        UUID owner;
        Location location;
        LocalDateTime since;
    }

    @Test
    void filesAreWrittenAndReadBack() throws Exception {
        // The parent folders "shops/deep" don't exist yet, and write creates them.
        File file = dir.resolve("shops/deep/a.json").toFile();
        FileManager.write(file, new Shop("상점", 5));
        // Pretty output has a two-space indent and keeps the Korean text as it is, in UTF-8, not
        // escaped.
        assertTrue(Files.readString(file.toPath(), StandardCharsets.UTF_8).contains("\n  \"name\": \"상점\""));
        assertEquals(5, FileManager.read(Shop.class, file).price);
        Files.writeString(dir.resolve("shops/notes.txt"), "not json");
        FileManager.write(dir.resolve("shops/example/b.json").toFile(), new Shop("b", 1));
        FileManager.write(dir.resolve("shops/-c.json").toFile(), new Shop("c", 1));

        // One Shop is expected: a.json is found in a subfolder, while notes.txt, the file in the
        // "example" folder and "-c.json" are all left out.
        List<Shop> shops = FileManager.read(Shop.class, dir.resolve("shops").toString());
        assertEquals(1, shops.size());
        assertEquals("상점", shops.get(0).name);
        // A file that is not valid JSON reads as null.
        assertNull(FileManager.read(Shop.class, dir.resolve("shops/notes.txt").toFile()));

        List<Shop> called = new ArrayList<>();
        // readAsync hands the result to the callback, and the checks below expect both callbacks
        // to have run by then; the missing file gives null.
        FileManager.readAsync(Shop.class, file, called::add);
        FileManager.readAsync(Shop.class, dir.resolve("none.json").toFile(), called::add);
        assertEquals("상점", called.get(0).name);
        assertNull(called.get(1));
        assertEquals(5, FileManager.read(file).get("price").getAsInt());
        assertTrue(FileManager.toPrettyJson(file).contains("\n"));
        assertEquals("상점", FileManager.toJsonObject(FileManager.toJson(file)).get("name").getAsString());
    }

    @Test
    void jsonTextConvertsBothWays() {
        String json = FileManager.toJson(new Shop("<a>", 2));
        // Output is compact, and "<a>" is kept as is rather than HTML-escaped as Gson does by
        // default.
        assertEquals("{\"name\":\"<a>\",\"price\":2}", json);
        assertEquals(2, FileManager.toObject(json, Shop.class).price);
        JsonObject object = FileManager.toJsonObject(new Shop("x", 3));
        assertEquals(3, object.get("price").getAsInt());
        // read of a String parses JSON text, so both routes give equal objects.
        assertEquals(object, FileManager.read("{\"name\":\"x\",\"price\":3}"));
    }

    @Test
    void copyKeepsOrOverridesAndNamesAreRead() throws Exception {
        String target = dir.resolve("data/config.json").toString();
        FileManager.copy(new ByteArrayInputStream("one".getBytes()), target, false);
        // Without override an existing file is kept, so "two" does not replace "one".
        FileManager.copy(new ByteArrayInputStream("two".getBytes()), target, false);
        assertEquals("one", Files.readString(Path.of(target)));
        FileManager.copy(new ByteArrayInputStream("three".getBytes()), target, true);
        assertEquals("three", Files.readString(Path.of(target)));
        // Only the last extension is removed.
        assertEquals("shop.data", FileManager.getPureName(new File("shop.data.json")));
        // A name counts as an example when it starts with "Example" or with "-"; "example" later
        // in the name does not count.
        assertTrue(FileManager.isExample(new File("Example_shop.json")));
        assertTrue(FileManager.isExample(new File("-test.json")));
        assertFalse(FileManager.isExample(new File("shop-example.json")));
    }

    @Test
    void adaptersRoundTripUuidLocationAndDateTime() throws Exception {
        // Started so that Bukkit.getWorld("world") finds a world for the Location.
        StandInServer.start();
        Place place = new Place();
        place.owner = UUID.randomUUID();
        place.location = new Location(Bukkit.getWorld("world"), 1.5, 64, -3, 90f, 10f);
        place.since = LocalDateTime.of(2024, 1, 31, 12, 30, 5);
        String json = GsonManager.getDefaultGson().toJson(place);
        // Written compactly, with no space after the colon, which is what the contains checks
        // match.
        assertTrue(json.contains("\"owner\":\"" + place.owner + "\""));
        assertTrue(json.contains("\"since\":\"2024-01-31T12:30:05\""));
        // The pretty Gson reads what the default one wrote, so both carry the adapters.
        Place back = GsonManager.getPrettyGson().fromJson(json, Place.class);
        assertEquals(place.owner, back.owner);
        assertEquals(place.location, back.location);
        assertEquals(place.since, back.since);
    }

    @Test
    void componentsGoToJsonAndBack() {
        TextComponent hello = new TextComponent("hello");
        hello.setBold(true);
        BaseComponent[] back = TextComponentSerializer.deserialize(TextComponentSerializer.serialize(hello));
        assertEquals("hello", back[0].toPlainText());
        assertTrue(back[0].isBold());
        String json = TextComponentSerializer.serialize(new TextComponent[]{new TextComponent("a"), new TextComponent("b")});
        // An array becomes one JSON text, and toPlainText joins its parts back to "ab".
        assertEquals("ab", BaseComponent.toPlainText(TextComponentSerializer.deserialize(json)));
    }
}
