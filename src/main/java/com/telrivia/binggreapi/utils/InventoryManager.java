/*
 * Reports whether an inventory, or a player's own one, has at least the given number of empty
 * storage slots, counting null entries; an amount of 0 always passes.
 */
package com.telrivia.binggreapi.utils;

import java.util.Arrays;
import java.util.Objects;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class InventoryManager {

    public static boolean hasEmpty(Player player, int amount) {
        return hasEmpty(player.getInventory(), amount);
    }

    public static boolean hasEmpty(Inventory inventory, int amount) {
        return Arrays.stream(inventory.getStorageContents())
                .filter(Objects::isNull)
                .count() >= amount;
    }
}
