/*
 * Holds an item's slot, material name, display name, lore, amount and custom model data, and
 * builds a Bukkit ItemStack from them lazily. create only sets the fields; the first getItemStack
 * call runs update, which normalises the type, colour-formats the text through ColorManager, and
 * builds and caches the stack via ItemManager. Each getItemStack call returns a clone, so callers
 * can change their copy without altering the cached stack.
 */
package com.telrivia.binggreapi.objects.items;

import com.telrivia.binggreapi.utils.ColorManager;
import com.telrivia.binggreapi.utils.ItemManager;

import java.util.List;

import lombok.AccessLevel;
import lombok.Getter;

import org.bukkit.inventory.ItemStack;

@Getter
public class CustomItemStack {

    private int slot;
    private String type;
    private String displayName;
    private List<String> lore;
    private int amount;
    private int customModelData;

    /**
     * transient keeps the built stack out of serialization; getItemStack rebuilds it whenever it
     * is null.
     */
    @Getter(AccessLevel.NONE)
    private transient ItemStack itemStack;

    public static CustomItemStack create(int slot, String type, String displayName, List<String> lore, int amount, int customModelData) {
        CustomItemStack customItemStack = new CustomItemStack();
        customItemStack.slot = slot;
        customItemStack.type = type;
        customItemStack.displayName = displayName;
        customItemStack.lore = lore;
        customItemStack.amount = amount;
        customItemStack.customModelData = customModelData;
        return customItemStack;
    }

    public void update() {
        // A name like 'diamond sword' becomes 'DIAMOND_SWORD', matching the upper-case, underscore
        // style of material names.
        type = type.replace(" ", "_").toUpperCase();
        displayName = ColorManager.format(displayName);
        ColorManager.format(lore);
        ItemStack itemStack = ItemManager.create(
                type,
                displayName,
                lore
        );
        itemStack.setAmount(amount);
        // The amount is set before the custom model data, and the stack returned by ItemManager is
        // what gets cached.
        this.itemStack = ItemManager.setCustomModelData(itemStack, customModelData);
    }

    public ItemStack getItemStack() {
        if (itemStack == null) {
            update();
        }
        return itemStack.clone();
    }
}
