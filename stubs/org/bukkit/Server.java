// Stand-in for the Bukkit API's Server.
package org.bukkit;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;

public interface Server {

    ConsoleCommandSender getConsoleSender();

    boolean dispatchCommand(CommandSender sender, String commandLine);

    World getWorld(String name);

    PluginManager getPluginManager();

    ServicesManager getServicesManager();

    PluginCommand getPluginCommand(String name);

    Inventory createInventory(InventoryHolder owner, int size);
}
