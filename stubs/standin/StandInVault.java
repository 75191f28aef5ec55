// Stand-in for the Vault plugin with an economy plugin behind it: an in-memory Economy, balances by player UUID.
package standin;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.EconomyResponse;

import org.bukkit.OfflinePlayer;
import org.bukkit.plugin.ServicePriority;
import org.bukkit.plugin.java.JavaPlugin;

public class StandInVault extends JavaPlugin implements Economy {

    private final Map<UUID, Double> balances = new HashMap<>();

    public StandInVault() {
        super("Vault");
    }

    @Override
    public void onEnable() {
        getServer().getServicesManager().register(Economy.class, this, this, ServicePriority.Normal);
    }

    @Override
    public boolean hasAccount(OfflinePlayer player) {
        return balances.containsKey(player.getUniqueId());
    }

    @Override
    public boolean createPlayerAccount(OfflinePlayer player) {
        return balances.putIfAbsent(player.getUniqueId(), 0.0) == null;
    }

    @Override
    public double getBalance(OfflinePlayer player) {
        return balances.getOrDefault(player.getUniqueId(), 0.0);
    }

    @Override
    public EconomyResponse depositPlayer(OfflinePlayer player, double amount) {
        return new EconomyResponse(amount, balances.merge(player.getUniqueId(), amount, Double::sum));
    }

    @Override
    public EconomyResponse withdrawPlayer(OfflinePlayer player, double amount) {
        // Economy plugins behind Vault usually refuse a withdrawal the balance can't cover; this
        // stub doesn't check funds, so balances can go negative.
        return new EconomyResponse(amount, balances.merge(player.getUniqueId(), -amount, Double::sum));
    }
}
