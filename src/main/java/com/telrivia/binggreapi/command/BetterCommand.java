/*
 * Routes a Bukkit command's first argument to one of several CommandArgument handlers and offers
 * those arguments as tab completions. register must run first: it fills argsMap, keyed by each
 * argument's word, and binds this object as executor and tab completer of the plugin command named
 * getCommand(). onCommand then checks, in order, that the argument exists, the player-only flag,
 * the permission and the minimum argument count before calling execute; any failed check sends
 * usage lines or an error and returns false. Subclasses also get parsing helpers that delegate to
 * NumberUtil and Boolean.
 */
package com.telrivia.binggreapi.command;

import com.telrivia.binggreapi.utils.NumberUtil;
import com.telrivia.binggreapi.utils.command.CommandManager;
import com.telrivia.mmoplayerdata.MMOPlayerDataPlugin;
import com.telrivia.mmoplayerdata.objects.MMOPlayerData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class BetterCommand implements BetterCommandExecutor, TabCompleter {

    /**
     * Created lazily by getArgsMap; register fills it, and onCommand reads the field directly
     * afterwards.
     */
    protected Map<String, ArgumentWrapper> argsMap = null;

    public Map<String, ArgumentWrapper> getArgsMap() {
        if (argsMap == null) {
            argsMap = new HashMap<>();
        }
        return argsMap;
    }

    /**
     * Stores each of getArguments() under its arg, then runs and completes the plugin's command named
     * getCommand() through this.
     */
    public void register(JavaPlugin plugin) {
        for (CommandArgument argument : getArguments()) {
            // Arguments with the same arg string replace one another, so the last one in
            // getArguments() is kept.
            getArgsMap().put(argument.getArg(), new ArgumentWrapper(argument));
        }
        // The plugin must declare this command name, since Bukkit's getCommand returns null for
        // undeclared commands.
        PluginCommand pluginCommand = plugin.getCommand(getCommand());
        pluginCommand.setExecutor(this);
        pluginCommand.setTabCompleter(this);
    }

    @Nullable
    @Override
    public List<String> onTabComplete(@NotNull CommandSender sender, @NotNull Command command, @NotNull String alias, @NotNull String[] args) {
        // Only the first word is completed, and only with the args the sender has permission for;
        // later positions get an empty list.
        if (args.length == 1) {
            return getPermissionArgs(sender).stream()
                    .map(ArgumentWrapper::getArg)
                    .collect(Collectors.toList());
        }
        return new ArrayList<>();
    }

    @Override
    public boolean onCommand(@NotNull CommandSender sender, @NotNull Command command, @NotNull String label, @NotNull String[] args) {
        // A bare command lists a usage line for each permitted argument, and returning false makes
        // Bukkit also send the command's usage text.
        if (args.length == 0) {
            sendDescriptions(sender);
            return false;
        }

        ArgumentWrapper argumentWrapper = argsMap.get(args[0]);
        if (argumentWrapper == null) {
            sendDescriptions(sender);
            return false;
        }
        if (argumentWrapper.isOnlyPlayer() && !(sender instanceof Player)) {
            sender.sendMessage("플레이어 전용 명령어입니다.");
            return false;
        }
        if (!sender.hasPermission(argumentWrapper.getPermission())) {
            sender.sendMessage(argumentWrapper.getPermissionMessage());
            return false;
        }
        // length is a minimum count that includes the subcommand word: with length 2, '/cmd give'
        // (args.length 1) prints that argument's usage line, while '/cmd give Steve' runs execute.
        if (args.length >= argumentWrapper.getLength()) {
            return argumentWrapper.getCommandArgument().execute(sender, command, label, args);
        }
        sendDescription(sender, argumentWrapper);
        return false;
    }

    protected String space(String[] args, int argNum) {
        return CommandManager.space(args, argNum);
    }

    protected int toInt(String s) {
        return NumberUtil.parseInt(s);
    }

    protected double toDouble(String s) {
        return NumberUtil.parseDouble(s);
    }

    protected long toLong(String s) {
        return NumberUtil.parseLong(s);
    }

    protected float toFloat(String s) {
        return NumberUtil.parseFloat(s);
    }

    protected short toShort(String s) {
        return NumberUtil.parseShort(s);
    }

    protected boolean toBoolean(String s) {
        return Boolean.parseBoolean(s);
    }

    /**
     * Collects the nickname of each entry held in the MMOPlayerData player repository.
     */
    protected List<String> getOnlinePlayerNames() {
        return MMOPlayerDataPlugin.getInstance().getPlayerRepository().values()
                .stream()
                .map(MMOPlayerData::getNickname)
                .collect(Collectors.toList());
    }

    private void sendDescription(CommandSender sender, ArgumentWrapper argumentWrapper) {
        // Builds one usage line from the root command, the argument word and its description,
        // separated by spaces.
        sender.sendMessage(String.format("/%s %s %s", getCommand(), argumentWrapper.getArg(), argumentWrapper.getDescription()));
    }

    /**
     * Order follows HashMap iteration, so completion and usage lists come out in no fixed order.
     */
    protected List<ArgumentWrapper> getPermissionArgs(CommandSender sender) {
        List<ArgumentWrapper> list = new ArrayList<>();
        for (ArgumentWrapper value : getArgsMap().values()) {
            if (sender.hasPermission(value.getPermission())) {
                list.add(value);
            }
        }
        return list;
    }

    private void sendDescriptions(CommandSender sender) {
        for (ArgumentWrapper arg : getPermissionArgs(sender)) {
            sendDescription(sender, arg);
        }
    }
}
