/*
 * Enables TelriviaPlugin on a server built directly, with no Vault plugin on it. It checks that
 * getEconomy stays null and that EconomyManager calls fail with NullPointerException rather than
 * returning a default.
 */
package com.telrivia.binggreapi;

import com.telrivia.binggreapi.utils.EconomyManager;

import org.bukkit.Bukkit;
import org.junit.jupiter.api.Test;

import standin.StandInServer;

import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

/**
 * A server without Vault: there is no economy, and every EconomyManager call throws.
 */
class NoVaultTest {

    @Test
    void economyCallsThrowWithoutVault() {
        StandInServer server = new StandInServer();
        // Set before the plugin is enabled, so Bukkit calls reach this server.
        Bukkit.setServer(server);
        server.enablePlugin(new TelriviaPlugin());
        assertNull(TelriviaPlugin.getEconomy());
        assertThrows(NullPointerException.class, () -> EconomyManager.addMoney(server.player("Steve"), 1));
        assertThrows(NullPointerException.class, () -> EconomyManager.hasMoney(server.player("Steve"), 1));
    }
}
