// Stand-in for the Bukkit API (org.bukkit.command.CommandSender): only the members PlayerIntensify calls.
package org.bukkit.command;

import org.bukkit.Server;

public interface CommandSender {
    void sendMessage(String message);

    void sendMessage(String... messages);

    boolean hasPermission(String name);

    boolean isOp();

    String getName();

    Server getServer();
}
