// Stand-in for the Bukkit API's NamespacedKey: "namespace:key", the namespace being the plugin's name.
package org.bukkit;

import java.util.Locale;

import org.bukkit.plugin.Plugin;

public final class NamespacedKey {

    private final String namespace;
    private final String key;

    public NamespacedKey(Plugin plugin, String key) {
        this.namespace = plugin.getName().toLowerCase(Locale.ROOT);
        // Key kept as given, unlike Bukkit, which lowercases and validates it.
        this.key = key;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof NamespacedKey && obj.toString().equals(toString());
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    @Override
    public String toString() {
        return namespace + ":" + key;
    }
}
