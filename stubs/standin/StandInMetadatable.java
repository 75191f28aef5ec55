// Stand-in for a server's metadata store: each plugin's values under a key, shared by players and worlds.
package standin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.metadata.MetadataValue;
import org.bukkit.metadata.Metadatable;
import org.bukkit.plugin.Plugin;

public abstract class StandInMetadatable implements Metadatable {

    private final Map<String, List<MetadataValue>> metadata = new HashMap<>();

    @Override
    public void setMetadata(String metadataKey, MetadataValue newMetadataValue) {
        removeMetadata(metadataKey, newMetadataValue.getOwningPlugin());
        metadata.computeIfAbsent(metadataKey, key -> new ArrayList<>()).add(newMetadataValue);
    }

    @Override
    public List<MetadataValue> getMetadata(String metadataKey) {
        // This returns a copy that can be changed, and changes never reach the store. The server's
        // metadata store returns an unmodifiable list instead.
        return new ArrayList<>(metadata.getOrDefault(metadataKey, List.of()));
    }

    @Override
    public boolean hasMetadata(String metadataKey) {
        return !getMetadata(metadataKey).isEmpty();
    }

    @Override
    public void removeMetadata(String metadataKey, Plugin owningPlugin) {
        metadata.getOrDefault(metadataKey, new ArrayList<>()).removeIf(value -> value.getOwningPlugin() == owningPlugin);
    }
}
