// Stand-in for the Bukkit API's FixedMetadataValue: a value owned by a plugin.
package org.bukkit.metadata;

import lombok.AllArgsConstructor;
import lombok.Getter;

import org.bukkit.plugin.Plugin;

@AllArgsConstructor
public class FixedMetadataValue implements MetadataValue {

    @Getter
    private final Plugin owningPlugin;
    private final Object value;

    @Override
    public Object value() {
        return value;
    }
}
