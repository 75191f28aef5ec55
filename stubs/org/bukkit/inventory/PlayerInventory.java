// Stand-in for the Bukkit API's PlayerInventory: its storage is the 36 main slots.
package org.bukkit.inventory;

public interface PlayerInventory extends Inventory {
}
