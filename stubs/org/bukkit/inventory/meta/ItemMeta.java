// Stand-in for the Bukkit API's ItemMeta.
package org.bukkit.inventory.meta;

import java.util.List;
import java.util.Set;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.persistence.PersistentDataContainer;

public interface ItemMeta {

    String getDisplayName();

    void setDisplayName(String name);

    boolean hasDisplayName();

    List<String> getLore();

    void setLore(List<String> lore);

    boolean hasLore();

    void setCustomModelData(Integer data);

    int getCustomModelData();

    boolean addEnchant(Enchantment ench, int level, boolean ignoreLevelRestriction);

    boolean removeEnchant(Enchantment ench);

    boolean hasEnchant(Enchantment ench);

    void addItemFlags(ItemFlag... itemFlags);

    Set<ItemFlag> getItemFlags();

    PersistentDataContainer getPersistentDataContainer();
}
