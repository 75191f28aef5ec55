/*
 * JUnit tests of the plugin on a running server with Vault and the example plugin loaded. They
 * cover the stored instance and economy, /money dispatch, permission and player-only checks, tab
 * completion, CommandManager, EconomyManager and HolderListener forwarding. run clears a player's
 * messages, dispatches a line and returns what the player received, so each check sees only that
 * command's replies. Players are made by name on the shared server, and each test uses a different
 * one.
 */
package com.telrivia.binggreapi;

import com.telrivia.binggreapi.functions.HolderListener;
import com.telrivia.binggreapi.utils.EconomyManager;
import com.telrivia.binggreapi.utils.command.CommandManager;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryDragEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.StandInPlayer;
import standin.StandInServer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * The plugin as a server starts it, with Vault, MMOPlayerData and the example plugin's /money command.
 */
class PluginTest {

    static StandInServer server;

    @BeforeAll
    static void start() throws Exception {
        server = StandInServer.start("example.ExamplePlugin");
    }

    static List<String> run(StandInPlayer player, String line) {
        player.getMessages().clear();
        Bukkit.dispatchCommand(player, line);
        return player.getMessages();
    }

    @Test
    void startKeepsInstanceAndVaultEconomy() {
        assertSame(server.getPlugin("BinggreAPI"), TelriviaPlugin.getInstance());
        assertSame(server.getRegistration(Economy.class).getProvider(), TelriviaPlugin.getEconomy());
    }

    @Test
    void commandRunsTheArgumentStoredUnderItsName() {
        StandInPlayer steve = server.player("Steve");
        steve.setOp(true);
        // Op passes every permission check, and 1500 on a new account shows as "Balance: 1,500".
        assertEquals(List.of("Balance: 1,500"), run(steve, "money add 1500"));
        assertEquals(List.of("Not an amount: -5"), run(steve, "money add -5"));
        // Too few words for add's length of 2 bring back its usage line.
        assertEquals(List.of("/money add <amount>"), run(steve, "money add"));
        // No argument, or an unknown one, lists both usage lines; a line starting with "/" still
        // reaches /money.
        assertEquals(2, run(steve, "money").size());
        assertEquals(2, run(steve, "/money nothing").size());
    }

    @Test
    void commandRefusesConsoleAndSendersWithoutPermission() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream console = System.out;
        System.setOut(new PrintStream(out, true));
        CommandManager.runConsoleCommand("money add 5");
        System.setOut(console);
        // The console's output is caught through System.out; add is player-only, so the console
        // gets the player-only message.
        assertTrue(out.toString().contains("플레이어 전용 명령어입니다."));

        StandInPlayer alex = server.player("Alex");
        alex.getPermissions().add("example.money.online");
        // Alex lacks example.money.add, so he gets the no-permission reply, and a bare /money
        // lists only online's usage.
        assertEquals(List.of("§c권한이 없습니다."), run(alex, "money add 5"));
        assertEquals(List.of("/money online "), run(alex, "money"));
    }

    @Test
    void tabCompletesArgumentsTheSenderMayUse() {
        StandInPlayer bob = server.player("Bob");
        bob.getPermissions().add("example.money.online");
        // Completion offers only the arguments whose permission the sender has; the console holds
        // every permission, so it sees both, and after the first word nothing is offered.
        assertEquals(List.of("online"), Bukkit.getPluginCommand("money").tabComplete(bob, "money", new String[]{""}));
        assertEquals(2, Bukkit.getPluginCommand("money").tabComplete(server.getConsoleSender(), "money", new String[]{""}).size());
        assertEquals(List.of(), Bukkit.getPluginCommand("money").tabComplete(bob, "money", new String[]{"online", ""}));

        server.player("Carl");
        // Bob has quit, so /money online leaves him out.
        server.quit("Bob");
        StandInPlayer dave = server.player("Dave");
        dave.setOp(true);
        String online = run(dave, "money online").get(0);
        assertTrue(online.contains("Carl") && online.contains("Dave"));
        assertFalse(online.contains("Bob"));
    }

    @Test
    void runCommandGivesOpForThatRunOnly() {
        StandInPlayer eve = server.player("Eve");
        // runCommand returns false without op and true when it grants op for that run; afterwards
        // Eve is not op, while a player who was already op stays op.
        assertFalse(CommandManager.runCommand(eve, "money add 7", false));
        assertTrue(CommandManager.runCommand(eve, "money add 7", true));
        assertFalse(eve.isOp());
        eve.setOp(true);
        CommandManager.runCommand(eve, "money add 7", true);
        assertTrue(eve.isOp());
        // space joins the words from the given index with single spaces; with nothing past the
        // index it gives "".
        assertEquals("a b", CommandManager.space(new String[]{"give", "a", "b"}, 1));
        assertEquals("", CommandManager.space(new String[]{"give"}, 1));
    }

    @Test
    void economyOpensTheAccountAndMovesMoney() {
        StandInPlayer frank = server.player("Frank");
        // Reading the balance is expected to open an account, so Frank has one afterwards, holding
        // 0.
        assertEquals(0, EconomyManager.getMoney(frank));
        assertTrue(TelriviaPlugin.getEconomy().hasAccount(frank));
        EconomyManager.addMoney(frank, 100);
        EconomyManager.removeMoney(frank, 30);
        assertEquals(70, EconomyManager.getMoney(frank));
        // hasMoney is true at exactly the balance and false above it.
        assertTrue(EconomyManager.hasMoney(frank, 70));
        assertFalse(EconomyManager.hasMoney(frank, 70.5));
    }

    @Test
    void holderListenerHearsClickCloseAndDrag() {
        List<String> heard = new ArrayList<>();
        // Holder of its own inventory, so TelriviaPlugin forwards that inventory's events to it.
        class Menu implements InventoryHolder, HolderListener {
            final Inventory inventory = Bukkit.createInventory(this, 9);

            public Inventory getInventory() {
                return inventory;
            }

            public void onClick(InventoryClickEvent e) {
                heard.add("click");
            }

            public void onClose(InventoryCloseEvent e) {
                heard.add("close");
            }

            public void onDrag(InventoryDragEvent e) {
                heard.add("drag");
            }
        }
        Inventory inventory = new Menu().getInventory();
        server.callEvent(new InventoryClickEvent(inventory));
        server.callEvent(new InventoryCloseEvent(inventory));
        server.callEvent(new InventoryDragEvent(inventory));
        // An inventory with no holder is passed over, so heard gets nothing more.
        server.callEvent(new InventoryClickEvent(Bukkit.createInventory(null, 9)));
        assertEquals(List.of("click", "close", "drag"), heard);
    }
}
