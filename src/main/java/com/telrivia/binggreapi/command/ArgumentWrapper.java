/*
 * Copies a CommandArgument's settings into final fields once, at construction, so BetterCommand
 * reads the arg, minimum length, description, permission, its denial message and the player-only
 * flag from stored values; Lombok generates getters, toString and equals/hashCode.
 */
package com.telrivia.binggreapi.command;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@ToString
@EqualsAndHashCode
public class ArgumentWrapper {

    private final CommandArgument commandArgument;
    private final String arg;
    private final int length;
    private final String description;
    private final String permission;
    private final String permissionMessage;
    private final boolean onlyPlayer;

    public ArgumentWrapper(CommandArgument argument) {
        this.commandArgument = argument;
        this.arg = argument.getArg();
        this.length = argument.length();
        this.description = argument.getDescription();
        this.permission = argument.getPermission();
        this.permissionMessage = argument.getPermissionMessage();
        this.onlyPlayer = argument.onlyPlayer();
    }
}
