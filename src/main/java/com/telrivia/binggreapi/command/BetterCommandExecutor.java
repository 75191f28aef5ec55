/*
 * Extends Bukkit's CommandExecutor with the root command name, a single-command flag and the
 * argument handlers that BetterCommand registers.
 */
package com.telrivia.binggreapi.command;

import java.util.List;

import org.bukkit.command.CommandExecutor;

public interface BetterCommandExecutor extends CommandExecutor {

    String getCommand();

    boolean isSingleCommand();

    List<CommandArgument> getArguments();
}
