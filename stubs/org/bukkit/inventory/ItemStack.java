// Stand-in for the Bukkit API's ItemStack: its meta is handed out and taken back as a copy, as on a server.
package org.bukkit.inventory;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

import standin.StandInItemMeta;

@Getter
@Setter
@EqualsAndHashCode
public class ItemStack implements Cloneable {

    private Material type;
    private int amount = 1;
    private short durability;
    @Getter(lombok.AccessLevel.NONE)
    @Setter(lombok.AccessLevel.NONE)
    private StandInItemMeta meta = new StandInItemMeta();

    public ItemStack(Material type) {
        this.type = type;
    }

    public ItemMeta getItemMeta() {
        return meta.copy();
    }

    public boolean setItemMeta(ItemMeta itemMeta) {
        meta = ((StandInItemMeta) itemMeta).copy();
        return true;
    }

    @Override
    public ItemStack clone() {
        ItemStack itemStack = new ItemStack(type);
        itemStack.amount = amount;
        itemStack.durability = durability;
        itemStack.meta = meta.copy();
        return itemStack;
    }
}
