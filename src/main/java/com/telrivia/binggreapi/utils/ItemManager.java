/*
 * Builds and edits Bukkit item stacks: creation from a material or its enum name, lore editing and
 * placeholder filling, model data, durability, glint enchantment, hidden flags, leather dye,
 * plugin-keyed persistent data and merging of equal stacks. Nearly every editor follows one
 * pattern: fetch the item meta, change it, write it back with setItemMeta, and return the same
 * stack so calls can be chained. The write-back matters because Bukkit's getItemMeta hands out a
 * copy, so edits made only to the meta would be lost.
 */
package com.telrivia.binggreapi.utils;

import com.telrivia.binggreapi.TelriviaPlugin;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.bukkit.ChatColor;
import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.persistence.PersistentDataContainer;
import org.bukkit.persistence.PersistentDataType;
import org.bukkit.plugin.java.JavaPlugin;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SuppressWarnings("ALL")
public class ItemManager {

    public static ItemStack create(Material material) {
        return create(material, null);
    }

    public static ItemStack create(Material material, @Nullable String displayName) {
        return create(material, displayName, new ArrayList<>());
    }

    public static ItemStack create(Material material, @Nullable String displayName, @Nullable List<String> lore) {
        return create(material.name(), displayName, lore);
    }

    public static ItemStack create(String materialName) {
        return create(materialName, null);
    }

    public static ItemStack create(String materialName, @Nullable String displayName) {
        return create(materialName, displayName, new ArrayList<>());
    }

    /**
     * All creation overloads end here: Material arguments arrive as their name(), the name and
     * lore pass through ColorManager, and setItemMeta writes both onto a fresh stack.
     */
    public static ItemStack create(String materialName, @Nullable String displayName, @Nullable List<String> lore) {
        displayName = ColorManager.format(displayName);
        ColorManager.format(lore);
        // valueOf needs the exact enum constant name, such as "DIAMOND_SWORD"; any other spelling
        // throws IllegalArgumentException.
        ItemStack itemStack = new ItemStack(Material.valueOf(materialName));
        setItemMeta(itemStack, displayName, lore);
        return itemStack;
    }

    /**
     * Keeps the current display name and swaps only the lore; a stack without item meta makes this
     * throw a NullPointerException.
     */
    public static ItemStack setLore(@NotNull ItemStack itemStack, @NotNull List<String> lore) {
        return setItemMeta(itemStack, itemStack.getItemMeta().getDisplayName(), lore);
    }

    public static ItemStack setItemMeta(@NotNull ItemStack itemStack, @Nullable String name) {
        // Keeps the current lore and replaces only the name; requireNonNull throws at once when
        // the stack has no meta.
        return setItemMeta(itemStack, name, Objects.requireNonNull(itemStack.getItemMeta()).getLore());
    }

    public static ItemStack setItemMeta(@NotNull ItemStack itemStack, @Nullable String name, @Nullable List<String> lore) {
        ItemMeta itemMeta = itemStack.getItemMeta();
        assert itemMeta != null;

        itemMeta.setDisplayName(ColorManager.format(name));
        itemMeta.setLore(ColorManager.format(lore));
        // Name and lore are passed through ColorManager on every call, so callers may hand in raw
        // text.
        itemStack.setItemMeta(itemMeta);
        return itemStack;
    }

    public static ItemStack addLore(@NotNull ItemStack itemStack, String str) {
        ItemMeta itemMeta = itemStack.getItemMeta();
        assert itemMeta != null;

        //lore 불러오기
        List<String> lore = itemMeta.getLore();
        // Items without lore report null, so a fresh list is started.
        if (lore == null) {
            lore = new ArrayList<>();
        }
        // The line is appended as given, without the ColorManager formatting that setItemMeta
        // applies.
        lore.add(str);
        itemMeta.setLore(lore);
        itemStack.setItemMeta(itemMeta);
        return itemStack;
    }

    public static ItemStack addLore(@NotNull ItemStack itemStack, List<String> lore) {
        // Each line goes through the single-line overload, so the meta is read and written back
        // once per line; an empty list leaves the stack untouched.
        for (String s : lore) {
            addLore(itemStack, s);
        }
        return itemStack;
    }

    public static ItemStack removeLore(@NotNull ItemStack itemStack, String condition) {
        ItemMeta itemMeta = itemStack.getItemMeta();
        assert itemMeta != null;

        //lore 불러오기
        List<String> lore = itemMeta.getLore();
        if (lore == null) {
            return itemStack;
        }
        // Drops every line containing the substring; an empty condition matches all lines and so
        // clears the lore.
        lore.removeIf(s -> s.contains(condition));
        itemMeta.setLore(lore);
        itemStack.setItemMeta(itemMeta);
        return itemStack;
    }

    public static void clearLore(ItemStack itemStack) {
        ItemMeta itemMeta = itemStack.getItemMeta();
        // An empty list is stored rather than null.
        itemMeta.setLore(new ArrayList<>());
        itemStack.setItemMeta(itemMeta);
    }

    public static ItemStack setCustomModelData(@NotNull ItemStack itemStack, int customModelData) {
        // -1 means leave the model data as it is.
        if (customModelData == -1) {
            return itemStack;
        }
        ItemMeta itemMeta = itemStack.getItemMeta();
        assert itemMeta != null;

        //CMD 설정
        itemMeta.setCustomModelData(customModelData);
        itemStack.setItemMeta(itemMeta);
        return itemStack;
    }

    public static ItemStack setDurability(@NotNull ItemStack itemStack, short durability) {
        if (durability == -1) {
            return itemStack;
        }
        short maxDurability = itemStack.getType().getMaxDurability();
        // The argument is the durability left and Bukkit stores damage taken, so it is subtracted
        // from the maximum: a maximum of 250 with durability 200 stores 50 damage.
        itemStack.setDurability((short) (maxDurability - durability));
        return itemStack;
    }

    /**
     * Adds LURE at level 0; passing true bypasses the level restriction that would otherwise
     * reject a level below the enchantment's start level.
     */
    public static ItemStack setGlowing(@NotNull ItemStack itemStack) {
        ItemMeta itemMeta = itemStack.getItemMeta();
        assert itemMeta != null;

        //인첸트 설정
        itemMeta.addEnchant(Enchantment.LURE, 0, true);
        itemStack.setItemMeta(itemMeta);
        return itemStack;
    }

    /**
     * Removes LURE at whatever level, so a LURE enchantment the item carried for other reasons is
     * stripped too.
     */
    public static ItemStack removeGlowing(@NotNull ItemStack itemStack) {
        ItemMeta itemMeta = itemStack.getItemMeta();
        assert itemMeta != null;

        //인첸트 제거
        itemMeta.removeEnchant(Enchantment.LURE);
        itemStack.setItemMeta(itemMeta);
        return itemStack;
    }

    /**
     * Adds every ItemFlag the server defines in one call.
     */
    public static ItemStack hideAttributes(@NotNull ItemStack itemStack) {
        ItemMeta itemMeta = itemStack.getItemMeta();
        assert itemMeta != null;

        //아이템 플래그 설정
        itemMeta.addItemFlags(ItemFlag.values());
        itemStack.setItemMeta(itemMeta);
        return itemStack;
    }

    /**
     * Replaces every occurrence of oldStr in every lore line, keeping null lines null, then writes
     * the lore back.
     */
    public static ItemStack replaceLore(@NotNull ItemStack itemStack, String oldStr, String newStr) {
        ItemMeta itemMeta = itemStack.getItemMeta();
        if (itemMeta == null) {
            return itemStack;
        }

        //lore 불러오기
        List<String> lore = itemMeta.getLore();
        if (lore == null) {
            return itemStack;
        }
        // Quick check on the joined lore text: when oldStr occurs nowhere, the meta is not
        // rewritten.
        if (!lore.toString().contains(oldStr)) {
            return itemStack;
        }

        //lore 변경
        lore.replaceAll(s -> s == null ? null : s.replace(oldStr, newStr));
        ColorManager.format(lore);

        //아이템 설정
        itemMeta.setLore(lore);
        itemStack.setItemMeta(itemMeta);
        return itemStack;
    }

    public static ItemStack replaceLore(@NotNull ItemStack itemStack, String oldStr, List<String> newStr) {
        ItemMeta itemMeta = itemStack.getItemMeta();
        if (itemMeta == null) {
            return itemStack;
        }

        //lore 불러오기
        List<String> lore = itemMeta.getLore();
        if (lore == null) {
            return itemStack;
        }

        //lore 변경
        for (int i = 0; i < lore.size(); i++) {
            // Only the first line containing oldStr is handled: the whole line, not just the
            // match, is removed and newStr's lines are inserted in its place, so [a, {x} here, b]
            // with [1, 2] becomes [a, 1, 2, b]; with no match the lore is written back unchanged.
            if (lore.get(i).contains(oldStr)) {
                lore.remove(i);
                lore.addAll(i, newStr);
                break;
            }
        }

        //아이템 설정
        itemMeta.setLore(lore);
        itemStack.setItemMeta(itemMeta);
        return itemStack;
    }

    public static ItemStack replaceLore(@NotNull ItemStack itemStack, Map<String, String> replacements) {
        ItemMeta itemMeta = itemStack.getItemMeta();
        if (itemMeta == null) {
            return itemStack;
        }

        //lore 불러오기
        List<String> lore = itemMeta.getLore();
        if (lore == null) {
            return itemStack;
        }

        //lore 변경
        lore.replaceAll(s -> {
            if (s == null) {
                return null;
            }
            // Each line gets every entry in the map's iteration order, so a value that contains
            // another key may be replaced again, depending on that order.
            for (Map.Entry<String, String> entry : replacements.entrySet()) {
                s = s.replace(entry.getKey(), entry.getValue());
            }
            return s;
        });
        ColorManager.format(lore);

        //아이템 설정
        itemMeta.setLore(lore);
        itemStack.setItemMeta(itemMeta);
        return itemStack;
    }

    public static ItemStack cutLore(ItemStack itemStack, String placeHolder, String value, int cutLine) {
        // A null value just erases the placeholder text.
        if (value == null) {
            return replaceLore(itemStack, placeHolder, "");
        }
        ItemMeta itemMeta = itemStack.getItemMeta();
        if (itemMeta == null || !itemMeta.hasLore()) {
            return itemStack;
        }

        List<String> lore = itemMeta.getLore();

        int length = value.length();
        // Values that fit in one line replace the placeholder inline through replaceLore, which
        // reads and writes the meta itself.
        if (length <= cutLine) {
            replaceLore(itemStack, placeHolder, value);
            return itemStack;
        }

        List<String> loreList = new ArrayList<>();
        // Splits value into pieces of cutLine characters, the last one shorter; cutLine must be
        // positive for value to shrink. Each piece loses its color codes and gets a "§f" prefix,
        // so 90 characters with cutLine 40 give pieces of 40, 40 and 10.
        while (!value.isEmpty()) {
            String temp = value.substring(0, Math.min(cutLine, value.length()));
            /*
             설명 값이 3999의 길이가 있는데 cutLine이 38이라고 가정
             length = 3999
             temp = value.substring(0, 0 + 38)
             value에서 첫글자 0번째부터 0->38까지 잘라서 temp에 넣는다.
            */
            value = value.substring(Math.min(cutLine, value.length()));
            // 잘라낸 앞부분을 뺀 나머지로 value를 갱신한다.
            loreList.add("§f" + ChatColor.stripColor(temp));
        }
        for (int index = 0; index < lore.size(); index++) {
            // Only the first line holding the placeholder changes: the placeholder is cut out and
            // the pieces are inserted at that index, so the line "Desc: {d}" becomes the piece
            // lines followed by "Desc: ".
            if (lore.get(index).contains(placeHolder)) {
                lore.set(index, lore.get(index).replace(placeHolder, ""));
                lore.addAll(index, loreList);

                break;
            }
        }
        itemMeta.setLore(lore);
        itemStack.setItemMeta(itemMeta);
        return itemStack;
    }

    public static ItemStack replaceDisplayName(ItemStack itemStack, String oldStr, String newStr) {
        ItemMeta itemMeta = itemStack.getItemMeta();
        // Only a name that is already set is edited; going through setItemMeta re-formats the name
        // and the current lore as well.
        if (itemMeta == null || !itemMeta.hasDisplayName()) {
            return itemStack;
        }
        String displayName = itemMeta.getDisplayName();
        displayName = displayName.replace(oldStr, newStr);
        return setItemMeta(itemStack, displayName);
    }

    public static ItemStack setLeatherRGB(@NotNull ItemStack itemStack, String hexColorCode) {
        ItemMeta itemMeta = itemStack.getItemMeta();
        if (itemMeta == null) {
            return itemStack;
        }
        Material type = itemStack.getType();
        // Only these four leather armor types are dyed; any other type comes back unchanged.
        if (type != Material.LEATHER_CHESTPLATE &&
                type != Material.LEATHER_LEGGINGS &&
                type != Material.LEATHER_HELMET &&
                type != Material.LEATHER_BOOTS) {
            return itemStack;
        }
        // The code is normalised to hex digits without '#': "#ff8000" gives r 255, g 128, b 0. Any
        // length other than six is ignored, while a non-hex character makes Integer.valueOf throw
        // NumberFormatException.
        hexColorCode = hexColorCode.toUpperCase().replace("#", "");
        if (hexColorCode.length() != 6) {
            //HEX 코드가 잘못됨.
            return itemStack;
        }
        int r = Integer.valueOf(hexColorCode.substring(0, 2), 16);
        int g = Integer.valueOf(hexColorCode.substring(2, 4), 16);
        int b = Integer.valueOf(hexColorCode.substring(4, 6), 16);

        // The cast relies on the type check above.
        LeatherArmorMeta meta = (LeatherArmorMeta) itemMeta;
        meta.setColor(Color.fromRGB(r, g, b));
        itemStack.setItemMeta(meta);
        return itemStack;
    }

    public static <T, Z extends PersistentDataContainer, U> ItemStack setData(JavaPlugin plugin, @NotNull ItemStack itemStack, String key, T value, PersistentDataType<U, T> dataType) {
        ItemMeta itemMeta = itemStack.getItemMeta();
        if (itemMeta == null) {
            return itemStack;
        }
        // The key is namespaced by the plugin, so a value is found again only with the same plugin
        // and the same key; NamespacedKey throws IllegalArgumentException for a key with
        // characters it does not allow.
        NamespacedKey namespacedKey = new NamespacedKey(plugin, key);
        PersistentDataContainer container = itemMeta.getPersistentDataContainer();
        container.set(namespacedKey, dataType, value);
        itemStack.setItemMeta(itemMeta);
        return itemStack;
    }

    public static <T, Z extends PersistentDataContainer, U> T getData(JavaPlugin plugin, @NotNull ItemStack itemStack, String key, PersistentDataType<U, T> dataType) {
        ItemMeta itemMeta = itemStack.getItemMeta();
        if (itemMeta == null) {
            return null;
        }
        NamespacedKey namespacedKey = new NamespacedKey(plugin, key);
        PersistentDataContainer container = itemMeta.getPersistentDataContainer();
        // Returns null when nothing is stored under the key.
        return container.get(namespacedKey, dataType);
    }

    public static <T, Z extends PersistentDataContainer, U> ItemStack setData(@NotNull ItemStack itemStack, String key, T value, PersistentDataType<U, T> dataType) {
        // Uses the main plugin as namespace, so it pairs with the getData overload below, or with
        // an explicit call that passes that same plugin.
        return setData(TelriviaPlugin.getInstance(), itemStack, key, value, dataType);
    }

    public static <T, Z extends PersistentDataContainer, U> T getData(@NotNull ItemStack itemStack, String key, PersistentDataType<U, T> dataType) {
        return getData(TelriviaPlugin.getInstance(), itemStack, key, dataType);
    }

    public static ItemStack coloredAll(@NotNull ItemStack itemStack) {
        ItemMeta itemMeta = itemStack.getItemMeta();
        if (itemMeta == null) {
            return itemStack;
        }
        // Name and lore are re-formatted only when present, so absent ones stay unset.
        if (itemMeta.hasDisplayName()) {
            itemMeta.setDisplayName(ColorManager.format(itemMeta.getDisplayName()));
        }
        if (itemMeta.hasLore()) {
            itemMeta.setLore(ColorManager.format(itemMeta.getLore()));
        }
        itemStack.setItemMeta(itemMeta);
        return itemStack;
    }

    public static String getDisplayName(ItemStack itemStack) {
        ItemMeta itemMeta = itemStack.getItemMeta();
        if (itemMeta != null && itemMeta.hasDisplayName()) {
            return itemMeta.getDisplayName();
        }
        // Fallback for unnamed items is the material name in lower case with spaces, e.g.
        // DIAMOND_SWORD gives "diamond sword".
        return itemStack.getType().name()
                .toLowerCase()
                .replace("_", " ");
    }

    public static Collection<ItemStack> merge(Collection<ItemStack> items) {
        // Works in place: nulls are dropped, then the collection is cleared and refilled. It must
        // therefore be mutable, and its order afterwards follows the HashMap, not the input.
        items.removeIf(Objects::isNull);
        // A capacity equal to the input size with load factor 1 holds every key without a resize.
        Map<ItemStack, ItemStack> mergedItemsMap = new HashMap<>(items.size(), 1);

        for (ItemStack item : items) {
            // Stacks of the same item are combined: the key is the item at amount 1, since the
            // amount counts in equals and hashCode. The first is cloned so input stacks are not
            // altered, and the summed amount is not capped at the max stack size.
            ItemStack single = item.clone();
            single.setAmount(1);
            ItemStack existingItem = mergedItemsMap.putIfAbsent(single, item.clone());

            if (existingItem != null) {
                // e.g. stone stacks of 40 and 30 end as one stack of 70.
                existingItem.setAmount(existingItem.getAmount() + item.getAmount());
            }
        }

        items.clear();
        items.addAll(mergedItemsMap.values());
        return items;
    }

}
