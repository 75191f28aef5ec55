// Stand-in for the Bukkit API's Enchantment: the one constant used here.
package org.bukkit.enchantments;

public abstract class Enchantment {

    public static final Enchantment LURE = new Enchantment() {
    };
}
