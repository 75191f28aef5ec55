/*
 * JUnit tests for the item helpers: ColorManager's '&' codes, ItemManager's creation, lore, looks
 * and stored data, the merging of stacks, CustomItemStack read from JSON, and InventoryManager and
 * PageInventory slot handling. One server is started for the whole class before any test runs. The
 * helpers lore and withLore read lore back and build the plain stone items that the lore tests
 * start from. Most tests build their own items, and all of them share the one server.
 */
package com.telrivia.binggreapi;

import com.telrivia.binggreapi.functions.PageInventory;
import com.telrivia.binggreapi.objects.items.CustomItemStack;
import com.telrivia.binggreapi.utils.ColorManager;
import com.telrivia.binggreapi.utils.InventoryManager;
import com.telrivia.binggreapi.utils.ItemManager;
import com.telrivia.binggreapi.utils.file.FileManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.persistence.PersistentDataType;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.StandInPlayer;
import standin.StandInServer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ItemTest {

    static StandInServer server;

    @BeforeAll
    static void start() throws Exception {
        // Started once for all tests; setData keys on TelriviaPlugin.getInstance() and the
        // inventory test uses Bukkit.createInventory, so both need a running plugin and server.
        server = StandInServer.start();
    }

    static List<String> lore(ItemStack itemStack) {
        // Null when the item has no lore, which is what clearLore leaves behind.
        return itemStack.getItemMeta().getLore();
    }

    static ItemStack withLore(String... lines) {
        // A mutable copy, as the tests hand it to create; ColorManager.format(List) rewrites its
        // list in place, which the immutable List.of would refuse.
        return ItemManager.create(Material.STONE, "name", new ArrayList<>(List.of(lines)));
    }

    @Test
    void colorsTurnAmpersandCodesIntoColors() {
        // &a and &L both become § codes, with &L written as lower-case §l, while &z stays as it is
        // because z is not a colour code.
        assertEquals("§aGreen §lbold &z", ColorManager.format("&aGreen &Lbold &z"));
        List<String> list = new ArrayList<>(List.of("&1a", "b"));
        // The same list object comes back, changed in place.
        assertSame(list, ColorManager.format(list));
        assertEquals(List.of("§1a", "b"), list);
        // The cast picks the String overload; both overloads pass null straight through.
        assertNull(ColorManager.format((String) null));
        assertNull(ColorManager.format((List<String>) null));
    }

    @Test
    void createColorsNameAndLoreAndNamesItems() {
        ItemStack sword = ItemManager.create("DIAMOND_SWORD", "&bBlade", new ArrayList<>(List.of("&7sharp")));
        assertEquals(Material.DIAMOND_SWORD, sword.getType());
        assertEquals("§bBlade", ItemManager.getDisplayName(sword));
        assertEquals(List.of("§7sharp"), lore(sword));
        // With no name given, the display name is the material name in lower case, with spaces in
        // place of underscores.
        assertEquals("diamond sword", ItemManager.getDisplayName(ItemManager.create(Material.DIAMOND_SWORD)));
        // create(String) wants the exact Material name; lower-case "diamond_sword" throws
        // IllegalArgumentException, unlike CustomItemStack below, which accepts "diamond sword".
        assertThrows(IllegalArgumentException.class, () -> ItemManager.create("diamond_sword"));

        // The replacement text is coloured too: "Blade" in "§bBlade" becomes "Long &bBlade", and
        // colouring that gives "§bLong §bBlade".
        assertEquals("§bLong §bBlade", ItemManager.getDisplayName(ItemManager.replaceDisplayName(sword, "Blade", "Long &bBlade")));
        ItemMeta meta = sword.getItemMeta();
        // Raw '&' text set through ItemMeta stays uncoloured until coloredAll runs on the item.
        meta.setDisplayName("&cRed");
        meta.setLore(List.of("&cline"));
        sword.setItemMeta(meta);
        ItemManager.coloredAll(sword);
        assertEquals("§cRed", ItemManager.getDisplayName(sword));
        assertEquals(List.of("§cline"), lore(sword));
    }

    @Test
    void loreIsSetAddedRemovedAndCleared() {
        ItemStack item = ItemManager.create(Material.STONE, "&aRock");
        // setLore colours its lines and keeps the display name as it was.
        ItemManager.setLore(item, new ArrayList<>(List.of("&1one")));
        assertEquals("§aRock", ItemManager.getDisplayName(item));
        ItemManager.addLore(item, "two");
        ItemManager.addLore(item, List.of("three", "twenty"));
        assertEquals(List.of("§1one", "two", "three", "twenty"), lore(item));
        // removeLore("tw") takes out both "two" and "twenty" and keeps the other lines.
        ItemManager.removeLore(item, "tw");
        assertEquals(List.of("§1one", "three"), lore(item));
        ItemManager.clearLore(item);
        // Cleared lore is null, not an empty list.
        assertNull(lore(item));
        // addLore also works on an item that has no lore yet.
        assertEquals(List.of("x"), lore(ItemManager.addLore(ItemManager.create(Material.STONE), "x")));
    }

    @Test
    void replaceLoreTakesAStringLinesOrAMap() {
        // Every line holding the placeholder is replaced, and the new text is coloured.
        assertEquals(List.of("cost §a5", "cost §a5"), lore(ItemManager.replaceLore(withLore("cost {p}", "cost {p}"), "{p}", "&a5")));
        // A list replaces the whole line that holds the placeholder with its own lines, in place:
        // [a, {list}, c, b] gives [a, x, y, c, b].
        assertEquals(List.of("a", "x", "y", "c", "b"), lore(ItemManager.replaceLore(withLore("a", "{list}", "c", "b"), "{list}", List.of("x", "y"))));
        // Each map entry is applied to the line and the result is coloured, so "&e{a} {b}" gives
        // "§e1 2".
        assertEquals(List.of("§e1 2"), lore(ItemManager.replaceLore(withLore("&e{a} {b}"), Map.of("{a}", "1", "{b}", "2"))));
        // When no line holds the placeholder, the lore is left untouched, '&' codes and all.
        assertEquals(List.of("&7keep"), lore(ItemManager.replaceLore(ItemManager.addLore(ItemManager.create(Material.STONE), "&7keep"), "none", "x")));
    }

    @Test
    void cutLoreSplitsLongValuesAtThePlaceholder() {
        // With a limit of 5, the 11 raw characters of "§c234567890" make three pieces, "§c234",
        // "56789" and "0", which are expected back with §f in front and no §c; the text after the
        // placeholder, "end", moves to a line of its own.
        assertEquals(List.of("§f234", "§f56789", "§f0", "end", "after"),
                lore(ItemManager.cutLore(withLore("{d}end", "after"), "{d}", "§c234567890", 5)));
        // A value within the limit stays on its line and is coloured, so "&cshort" becomes
        // "§cshort".
        assertEquals(List.of("desc: §cshort"), lore(ItemManager.cutLore(withLore("desc: {d}"), "{d}", "&cshort", 10)));
        // A null value just takes the placeholder out.
        assertEquals(List.of("desc: "), lore(ItemManager.cutLore(withLore("desc: {d}"), "{d}", null, 10)));
    }

    @Test
    void looksChangeModelDataDurabilityGlowFlagsAndLeatherColor() {
        ItemStack sword = ItemManager.create(Material.DIAMOND_SWORD);
        assertEquals(7, ItemManager.setCustomModelData(sword, 7).getItemMeta().getCustomModelData());
        // A negative value leaves the model data it had, here 7; the same holds for durability two
        // lines down.
        assertEquals(7, ItemManager.setCustomModelData(sword, -1).getItemMeta().getCustomModelData());
        // setDurability takes the uses left rather than the damage: 100 left of a diamond sword's
        // 1561 gives a damage of 1461.
        assertEquals(1461, ItemManager.setDurability(sword, (short) 100).getDurability());
        assertEquals(1461, ItemManager.setDurability(sword, (short) -1).getDurability());
        // The glow is the LURE enchantment, and removeGlowing takes it off again.
        assertTrue(ItemManager.setGlowing(sword).getItemMeta().hasEnchant(Enchantment.LURE));
        assertFalse(ItemManager.removeGlowing(sword).getItemMeta().hasEnchant(Enchantment.LURE));
        // hideAttributes sets every ItemFlag there is.
        assertEquals(ItemFlag.values().length, ItemManager.hideAttributes(sword).getItemMeta().getItemFlags().size());

        ItemStack boots = ItemManager.create(Material.LEATHER_BOOTS);
        LeatherArmorMeta meta = (LeatherArmorMeta) ItemManager.setLeatherRGB(boots, "#ff8800").getItemMeta();
        // "#ff8800" is read as hex pairs, ff, 88 and 00, which are 255, 136 and 0.
        assertEquals(List.of(255, 136, 0), List.of(meta.getColor().getRed(), meta.getColor().getGreen(), meta.getColor().getBlue()));
        ItemStack before = boots.clone();
        // The too-short "#ff88" leaves the boots as they were.
        assertEquals(before, ItemManager.setLeatherRGB(boots, "#ff88"));
        ItemStack stone = ItemManager.create(Material.STONE);
        // An item that is not leather armour comes back unchanged.
        assertEquals(ItemManager.create(Material.STONE), ItemManager.setLeatherRGB(stone, "#ff8800"));
    }

    @Test
    void dataIsStoredUnderAPluginsKey() {
        ItemStack item = ItemManager.create(Material.STONE);
        ItemManager.setData(item, "level", 3, PersistentDataType.INTEGER);
        assertEquals(3, ItemManager.getData(item, "level", PersistentDataType.INTEGER));
        // Without a plugin, the key is built from TelriviaPlugin's instance and the given name.
        assertEquals(3, item.getItemMeta().getPersistentDataContainer()
                .get(new NamespacedKey(TelriviaPlugin.getInstance(), "level"), PersistentDataType.INTEGER));
        JavaPlugin other = (JavaPlugin) server.getPlugin("MMOPlayerData");
        ItemManager.setData(other, item, "level", "other", PersistentDataType.STRING);
        assertEquals("other", ItemManager.getData(other, item, "level", PersistentDataType.STRING));
        assertEquals(3, ItemManager.getData(item, "level", PersistentDataType.INTEGER));
    }

    @Test
    void mergeSumsStacksOfTheSameItem() {
        ItemStack three = ItemManager.create(Material.STONE);
        three.setAmount(3);
        ItemStack five = three.clone();
        five.setAmount(5);
        List<ItemStack> items = new ArrayList<>(List.of(three, five, ItemManager.create(Material.DIRT)));
        items.add(null);
        // merge adds up similar stacks and drops the null: stone 3 + 5 makes one stack of 8, dirt
        // stays at 1, and four entries become two.
        ItemManager.merge(items);
        assertEquals(2, items.size());
        assertTrue(items.stream().anyMatch(item -> item.getType() == Material.STONE && item.getAmount() == 8));
        assertTrue(items.stream().anyMatch(item -> item.getType() == Material.DIRT && item.getAmount() == 1));
        // The stack of three is itself left unchanged.
        assertEquals(3, three.getAmount());
    }

    @Test
    void customItemStackFromJsonGivesACopyEachCall() {
        // The type is given as "diamond sword", in lower case with a space, yet getType reports
        // the Material name "DIAMOND_SWORD".
        CustomItemStack custom = FileManager.toObject("{\"slot\":1,\"type\":\"diamond sword\",\"displayName\":\"&bBlade\","
                + "\"lore\":[\"&7sharp\"],\"amount\":2,\"customModelData\":5}", CustomItemStack.class);
        ItemStack item = custom.getItemStack();
        assertEquals(Material.DIAMOND_SWORD, item.getType());
        assertEquals("DIAMOND_SWORD", custom.getType());
        assertEquals("§bBlade", ItemManager.getDisplayName(item));
        assertEquals(List.of("§7sharp"), lore(item));
        assertEquals(2, item.getAmount());
        assertEquals(5, item.getItemMeta().getCustomModelData());
        item.setAmount(64);
        // Each getItemStack call builds a new ItemStack, so setting one to 64 leaves the next one
        // at 2.
        assertNotSame(item, custom.getItemStack());
        assertEquals(2, custom.getItemStack().getAmount());
    }

    @Test
    void inventoriesCountEmptySlotsAndShowThePage() {
        StandInPlayer steve = server.player("Steve");
        // A new player inventory has 36 free slots; once one slot holds stone, 36 no longer fit.
        assertTrue(InventoryManager.hasEmpty(steve, 36));
        steve.getInventory().setItem(0, ItemManager.create(Material.STONE));
        assertFalse(InventoryManager.hasEmpty(steve, 36));
        Inventory inventory = Bukkit.createInventory(null, 9);
        assertTrue(InventoryManager.hasEmpty(inventory, 9));

        inventory.setItem(0, ItemManager.create(Material.ARROW));
        inventory.setItem(8, ItemManager.create(Material.ARROW));
        // next and previous do nothing here; setPageAmount only needs the slot and page getters.
        PageInventory pages = new PageInventory() {
            public void next() {
            }

            public void previous() {
            }

            public int getNextSlot() {
                return 8;
            }

            public int getPreviousSlot() {
                return 0;
            }

            public int getPage() {
                return 3;
            }
        };
        // The page number, 3, becomes the amount of the arrows in slots 0 and 8.
        pages.setPageAmount(inventory, 0, 8);
        assertEquals(3, inventory.getItem(0).getAmount());
        assertEquals(3, inventory.getItem(8).getAmount());
        pages.setPageAmount(inventory, 0, 4);
    }
}
