// Stand-in for the Bukkit API's JavaPlugin: named by the plugin.yml whose main: is its class, else by its class.
package org.bukkit.plugin.java;

import java.util.Properties;

import lombok.Getter;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;

import standin.StandInServer;

public abstract class JavaPlugin implements Plugin {

    @Getter
    private final String name;

    public JavaPlugin() {
        Properties pluginYml = StandInServer.pluginYml();
        boolean main = getClass().getName().equals(pluginYml.getProperty("main"));
        this.name = main ? pluginYml.getProperty("name") : getClass().getSimpleName();
    }

    protected JavaPlugin(String name) {
        this.name = name;
    }

    @Override
    public Server getServer() {
        return Bukkit.getServer();
    }

    /**
     * Creates the command for any name, unlike Bukkit, which gives null for one plugin.yml doesn't
     * declare.
     */
    public PluginCommand getCommand(String name) {
        return ((StandInServer) getServer()).command(name, this);
    }

    public void onEnable() {
    }

    public void onDisable() {
    }
}
