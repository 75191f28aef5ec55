// Stand-in for the MMOPlayerData plugin: one MMOPlayerData for each online player.
package com.telrivia.mmoplayerdata;

import com.telrivia.mmoplayerdata.objects.MMOPlayerData;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import lombok.Getter;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.java.JavaPlugin;

@Getter
public class MMOPlayerDataPlugin extends JavaPlugin implements Listener {

    @Getter
    private static MMOPlayerDataPlugin instance;
    private final Map<UUID, MMOPlayerData> playerRepository = new HashMap<>();

    public MMOPlayerDataPlugin() {
        super("MMOPlayerData");
    }

    @Override
    public void onEnable() {
        instance = this;
        getServer().getPluginManager().registerEvents(this, this);
    }

    @EventHandler
    public void onJoin(PlayerJoinEvent e) {
        playerRepository.put(e.getPlayer().getUniqueId(), new MMOPlayerData(e.getPlayer().getName()));
    }

    @EventHandler
    public void onQuit(PlayerQuitEvent e) {
        playerRepository.remove(e.getPlayer().getUniqueId());
    }
}
