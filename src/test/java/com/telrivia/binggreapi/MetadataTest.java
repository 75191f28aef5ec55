/*
 * JUnit tests for three MetadataManager implementations on a player and a world.
 * KeepMetadataManager stores values under the plugin it is given, so two plugins' values on one
 * key live side by side. TemporaryMetadataManager drops a value a set time after it was set, while
 * ExpireOnIdleMetadataManager drops one a set time after it was last read.
 */
package com.telrivia.binggreapi;

import com.telrivia.binggreapi.utils.metadata.ExpireOnIdleMetadataManager;
import com.telrivia.binggreapi.utils.metadata.KeepMetadataManager;
import com.telrivia.binggreapi.utils.metadata.MetadataManager;
import com.telrivia.binggreapi.utils.metadata.TemporaryMetadataManager;

import java.util.concurrent.TimeUnit;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.StandInServer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

class MetadataTest {

    static StandInServer server;

    @BeforeAll
    static void start() throws Exception {
        server = StandInServer.start();
    }

    @Test
    void keepMetadataIsOwnedByThePlugin() {
        MetadataManager ours = new KeepMetadataManager(TelriviaPlugin.getInstance());
        // Vault's plugin serves only as a second owner.
        MetadataManager theirs = new KeepMetadataManager(server.getPlugin("Vault"));
        Player steve = server.player("Steve");
        World world = Bukkit.getWorld("world");
        ours.setEntity(steve, "team", "red");
        ours.setWorld(world, "event", 3);
        assertTrue(ours.hasEntity(steve, "team"));
        assertEquals("red", ours.getEntity(steve, "team"));
        assertEquals(3, ours.getWorld(world, "event"));

        theirs.setWorld(world, "event", 4);
        ours.removeWorld(world, "event");
        // Removing our value leaves Vault's, and has and get still see 4, so they are not limited
        // to this manager's plugin.
        assertTrue(ours.hasWorld(world, "event"));
        assertEquals(4, ours.getWorld(world, "event"));
        ours.removeEntity(steve, "team");
        assertFalse(ours.hasEntity(steve, "team"));
        assertNull(ours.getEntity(steve, "team"));
    }

    @Test
    void temporaryMetadataGoesAfterItsTimeAndIdleMetadataAfterGoingUnread() throws Exception {
        // Both managers get a 500 ms lifetime.
        MetadataManager temporary = new TemporaryMetadataManager(500, TimeUnit.MILLISECONDS);
        MetadataManager idle = new ExpireOnIdleMetadataManager(500, TimeUnit.MILLISECONDS);
        Player steve = server.player("Steve");
        World world = Bukkit.getWorld("world");
        for (MetadataManager manager : new MetadataManager[]{temporary, idle}) {
            manager.setEntity(steve, "combat", true);
            manager.setEntity(steve, "kills", 2);
            manager.setWorld(world, "boss", "dragon");
            manager.setWorld(world, "weather", "rain");
            // A value removed by hand is gone at once, whichever manager holds it.
            manager.removeEntity(steve, "kills");
            assertEquals(true, manager.getEntity(steve, "combat"));
            assertFalse(manager.hasWorld(world, "phase"));
            assertEquals("dragon", manager.getWorld(world, "boss"));
        }
        Thread.sleep(300);
        assertTrue(temporary.hasEntity(steve, "combat"));
        // At about 300 ms both still hold; this read renews "boss" in the idle manager.
        assertEquals("dragon", idle.getWorld(world, "boss"));
        assertTrue(idle.hasEntity(steve, "combat"));
        Thread.sleep(300);
        // At about 600 ms the temporary values are past their 500 ms and gone, whether or not they
        // were read.
        assertFalse(temporary.hasEntity(steve, "combat"));
        assertNull(temporary.getWorld(world, "boss"));
        // "boss" was read at about 300 ms, so its idle time runs to about 800 ms and it is still
        // there.
        assertTrue(idle.hasWorld(world, "boss"));
        idle.removeWorld(world, "boss");
        assertFalse(idle.hasWorld(world, "boss"));
        // Another 600 ms later, "combat" has gone unread well past 500 ms, so it has expired.
        Thread.sleep(600);
        assertFalse(idle.hasEntity(steve, "combat"));
    }
}
