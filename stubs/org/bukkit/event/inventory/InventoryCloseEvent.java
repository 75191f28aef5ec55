// Stand-in for the Bukkit API's InventoryCloseEvent.
package org.bukkit.event.inventory;

import lombok.AllArgsConstructor;
import lombok.Getter;

import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;

/**
 * Bukkit's InventoryCloseEvent is built from an InventoryView and also gives the player, but this
 * stub only holds the inventory.
 */
@Getter
@AllArgsConstructor
public class InventoryCloseEvent extends Event {

    private final Inventory inventory;
}
