// Stand-in for the Bukkit API's Material: the few kinds used here, with their real max durability.
package org.bukkit;

public enum Material {
    STONE(0), DIRT(0), ARROW(0), DIAMOND_SWORD(1561),
    LEATHER_HELMET(55), LEATHER_CHESTPLATE(80), LEATHER_LEGGINGS(75), LEATHER_BOOTS(65);

    private final short maxDurability;

    Material(int maxDurability) {
        this.maxDurability = (short) maxDurability;
    }

    public short getMaxDurability() {
        return maxDurability;
    }
}
