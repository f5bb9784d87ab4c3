// Stand-in for the Bukkit API (org.bukkit.command.ConsoleCommandSender): an op with every permission.
// Host side: the constructor and getMessages().
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;
import org.bukkit.Server;

public class ConsoleCommandSender implements CommandSender {
    private final Server server;
    private final List<String> messages = new ArrayList<>();

    public ConsoleCommandSender(Server server) {
        this.server = server;
    }

    @Override public void sendMessage(String message) { messages.add(message); }

    @Override
    public void sendMessage(String... messages) {
        for (String m : messages) {
            sendMessage(m);
        }
    }

    /**
     * Always true, unlike Bukkit, where false-default permissions stay denied.
     */
    @Override public boolean hasPermission(String name) { return true; }
    @Override public boolean isOp() { return true; }
    @Override public String getName() { return "CONSOLE"; }
    @Override public Server getServer() { return server; }

    /** Host side: every message the console got, in order (the live list). */
    public List<String> getMessages() { return messages; }
}
