// Stand-in for the Bukkit API's PluginCommand: runs its executor, completes with its tab completer.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

import lombok.Setter;

import org.bukkit.plugin.Plugin;

@Setter
public final class PluginCommand extends Command {

    private CommandExecutor executor;
    private TabCompleter tabCompleter;

    public PluginCommand(String name, Plugin owner) {
        super(name);
    }

    public boolean execute(CommandSender sender, String commandLabel, String[] args) {
        // Unlike Bukkit: no permission test, no usage message when this returns false.
        return executor != null && executor.onCommand(sender, this, commandLabel, args);
    }

    public List<String> tabComplete(CommandSender sender, String alias, String[] args) {
        return tabCompleter == null ? new ArrayList<>() : tabCompleter.onTabComplete(sender, this, alias, args);
    }
}
