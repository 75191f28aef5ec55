/*
 * Contract for a paged inventory, with next/previous navigation, the slots of its two navigation
 * buttons and the current page number.
 */
package com.telrivia.binggreapi.functions;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public interface PageInventory {

    void next();

    void previous();

    int getNextSlot();

    int getPreviousSlot();

    int getPage();

    /**
     * Sets the stack size of both button items to the current page, so on page 3 each button shows
     * 3; an empty slot returns null and is skipped.
     */
    default void setPageAmount(Inventory inventory, int previousSlot, int nextSlot) {
        ItemStack item = inventory.getItem(previousSlot);
        if (item != null) {
            item.setAmount(getPage());
        }
        item = inventory.getItem(nextSlot);
        if (item != null) {
            item.setAmount(getPage());
        }
    }
}
