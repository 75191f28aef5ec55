// Stand-in for a server's inventory: slots and a holder; a player's holds the 36 main slots.
package standin;

import lombok.Getter;

import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class StandInInventory implements PlayerInventory {

    @Getter
    private final InventoryHolder holder;
    private final ItemStack[] items;

    public StandInInventory(InventoryHolder holder, int size) {
        this.holder = holder;
        this.items = new ItemStack[size];
    }

    @Override
    public ItemStack getItem(int index) {
        return items[index];
    }

    @Override
    public void setItem(int index, ItemStack item) {
        // Keeps the given stack itself, where a server stores a copy.
        items[index] = item;
    }

    @Override
    public ItemStack[] getStorageContents() {
        return items.clone();
    }
}
