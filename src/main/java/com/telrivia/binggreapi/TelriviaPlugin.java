/*
 * Starts the API plugin. On enable it stores itself in a static field, looks up Vault's Economy
 * service when the Vault plugin is loaded, and registers itself for inventory events. Each of the
 * three inventory handlers takes the event inventory's holder and forwards the event to it only
 * when that holder implements HolderListener. A menu therefore gets its own click, close and drag
 * events just by being the holder of its inventory.
 */
package com.telrivia.binggreapi;

import com.telrivia.binggreapi.functions.HolderListener;

import lombok.Getter;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryDragEvent;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The API plugin: keeps its instance and Vault's Economy, and hands inventory events to holders that are
 * HolderListeners.
 */
public class TelriviaPlugin extends JavaPlugin implements Listener {

    @Getter
    private static TelriviaPlugin instance;
    /**
     * Null when Vault is not present.
     */
    @Getter
    private static Economy economy;

    @Override
    public void onEnable() {
        // Set first, so getInstance() is ready for every later caller, such as ItemManager's
        // default data key that ItemTest reads back.
        instance = this;
        // Without Vault, or with Vault but no Economy provider registered, economy stays null, and
        // EconomyManager calls then throw NullPointerException, as NoVaultTest expects.
        if (getServer().getPluginManager().getPlugin("Vault") != null) {
            RegisteredServiceProvider<Economy> provider = getServer().getServicesManager().getRegistration(Economy.class);
            if (provider != null) {
                economy = provider.getProvider();
            }
        }
        getServer().getPluginManager().registerEvents(this, this);
    }

    @EventHandler
    public void onClick(InventoryClickEvent e) {
        if (e.getInventory().getHolder() instanceof HolderListener holderListener) {
            holderListener.onClick(e);
        }
    }

    @EventHandler
    public void onClose(InventoryCloseEvent e) {
        if (e.getInventory().getHolder() instanceof HolderListener holderListener) {
            holderListener.onClose(e);
        }
    }

    @EventHandler
    public void onDrag(InventoryDragEvent e) {
        if (e.getInventory().getHolder() instanceof HolderListener holderListener) {
            holderListener.onDrag(e);
        }
    }
}
