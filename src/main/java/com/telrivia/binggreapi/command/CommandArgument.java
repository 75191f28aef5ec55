/*
 * Describes one subcommand: its word, minimum argument count, usage description, permission and
 * player-only flag. BetterCommand calls execute only after those checks pass, and passes the full
 * args array, so args[0] is the subcommand word itself.
 */
package com.telrivia.binggreapi.command;

import com.telrivia.binggreapi.utils.NumberUtil;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.jetbrains.annotations.NotNull;

public interface CommandArgument {

    boolean execute(@NotNull CommandSender sender, @NotNull Command command, @NotNull String label, @NotNull String[] args);

    String getArg();

    int length();

    String getDescription();

    String getPermission();

    boolean onlyPlayer();

    /**
     * The default denial text starts with a Minecraft colour code; implementations override this
     * method to change the message.
     */
    default String getPermissionMessage() {
        return "§c권한이 없습니다.";
    }

    /**
     * These parsing helpers match BetterCommand's own and delegate to NumberUtil, so
     * implementations need no base class.
     */
    default int toInt(String s) {
        return NumberUtil.parseInt(s);
    }

    default double toDouble(String s) {
        return NumberUtil.parseDouble(s);
    }

    default long toLong(String s) {
        return NumberUtil.parseLong(s);
    }

    default float toFloat(String s) {
        return NumberUtil.parseFloat(s);
    }

    default short toShort(String s) {
        return NumberUtil.parseShort(s);
    }

    default boolean toBoolean(String s) {
        return Boolean.parseBoolean(s);
    }
}
