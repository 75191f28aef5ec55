// Stand-in for the Bukkit API's InventoryClickEvent.
package org.bukkit.event.inventory;

import lombok.AllArgsConstructor;
import lombok.Getter;

import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;

/**
 * Bukkit's InventoryClickEvent is built from an InventoryView and can be cancelled, but this stub
 * only holds the inventory.
 */
@Getter
@AllArgsConstructor
public class InventoryClickEvent extends Event {

    private final Inventory inventory;
}
