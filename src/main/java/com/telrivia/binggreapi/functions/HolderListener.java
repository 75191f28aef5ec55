/*
 * Receives an inventory's click, close and drag events, so a single object can handle all three
 * Bukkit inventory interactions.
 */
package com.telrivia.binggreapi.functions;

import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryDragEvent;

public interface HolderListener {

    void onClick(InventoryClickEvent e);

    void onClose(InventoryCloseEvent e);

    void onDrag(InventoryDragEvent e);
}
