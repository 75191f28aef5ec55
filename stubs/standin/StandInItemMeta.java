// Stand-in for a server's item meta: name, lore, model data, enchantments, flags, leather colour and data.
package standin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import org.bukkit.Color;
import org.bukkit.NamespacedKey;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.persistence.PersistentDataContainer;
import org.bukkit.persistence.PersistentDataType;

@EqualsAndHashCode(doNotUseGetters = true)
public class StandInItemMeta implements LeatherArmorMeta {

    @Getter
    @Setter
    private String displayName;
    private List<String> lore;
    @Setter
    private Integer customModelData;
    @Getter
    @Setter
    private Color color;
    private final Map<Enchantment, Integer> enchants = new HashMap<>();
    @Getter
    private final Set<ItemFlag> itemFlags = new HashSet<>();
    private final Map<NamespacedKey, Object> data = new HashMap<>();

    public StandInItemMeta copy() {
        StandInItemMeta copy = new StandInItemMeta();
        copy.displayName = displayName;
        copy.setLore(lore);
        copy.customModelData = customModelData;
        copy.color = color;
        copy.enchants.putAll(enchants);
        copy.itemFlags.addAll(itemFlags);
        copy.data.putAll(data);
        return copy;
    }

    @Override
    public boolean hasDisplayName() {
        return displayName != null;
    }

    @Override
    public List<String> getLore() {
        return lore == null ? null : new ArrayList<>(lore);
    }

    @Override
    public void setLore(List<String> lore) {
        this.lore = lore == null || lore.isEmpty() ? null : new ArrayList<>(lore);
    }

    @Override
    public boolean hasLore() {
        return lore != null;
    }

    @Override
    public int getCustomModelData() {
        // Throws NullPointerException when no model data is set, where Bukkit throws
        // IllegalStateException.
        return customModelData;
    }

    @Override
    public boolean addEnchant(Enchantment ench, int level, boolean ignoreLevelRestriction) {
        // Ignores ignoreLevelRestriction and gives false when the enchantment was already present,
        // where Bukkit checks the level unless told not to and gives true if the level changed.
        return enchants.put(ench, level) == null;
    }

    @Override
    public boolean removeEnchant(Enchantment ench) {
        return enchants.remove(ench) != null;
    }

    @Override
    public boolean hasEnchant(Enchantment ench) {
        return enchants.containsKey(ench);
    }

    @Override
    public void addItemFlags(ItemFlag... itemFlags) {
        this.itemFlags.addAll(Arrays.asList(itemFlags));
    }

    @Override
    public PersistentDataContainer getPersistentDataContainer() {
        return new PersistentDataContainer() {
            @Override
            public <T, Z> void set(NamespacedKey key, PersistentDataType<T, Z> type, Z value) {
                data.put(key, value);
            }

            @Override
            public <T, Z> Z get(NamespacedKey key, PersistentDataType<T, Z> type) {
                return type.getComplexType().cast(data.get(key));
            }
        };
    }
}
