// Stand-in for the Bukkit API's Player.
package org.bukkit.entity;

import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public interface Player extends Entity, CommandSender, OfflinePlayer {

    PlayerInventory getInventory();
}
