// Stand-in for the Bukkit API's Command.
package org.bukkit.command;

import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public abstract class Command {

    private final String name;
}
