// Stand-in for the Bukkit API's CommandSender (with its Permissible and ServerOperator members).
package org.bukkit.command;

public interface CommandSender {

    void sendMessage(String message);

    String getName();

    boolean hasPermission(String name);

    boolean isOp();

    void setOp(boolean value);
}
