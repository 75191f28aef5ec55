// Stand-in for a server's player: name, UUID, inventory, granted permissions and op; keeps and prints its messages.
package standin;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import lombok.Getter;
import lombok.Setter;

import org.bukkit.entity.Player;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.PlayerInventory;

@Getter
public class StandInPlayer extends StandInMetadatable implements Player, InventoryHolder {

    private final String name;
    private final UUID uniqueId;
    private final PlayerInventory inventory = new StandInInventory(this, 36);
    private final Set<String> permissions = new HashSet<>();
    private final List<String> messages = new ArrayList<>();
    @Setter
    private boolean op;

    public StandInPlayer(String name) {
        this.name = name;
        this.uniqueId = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public void sendMessage(String message) {
        messages.add(message);
        System.out.println("[" + name + "] " + message);
    }

    @Override
    public boolean hasPermission(String name) {
        // Op grants every permission here, where Bukkit denies an op any permission whose default
        // is false.
        return op || permissions.contains(name);
    }
}
