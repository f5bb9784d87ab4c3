// Stand-in for the Bukkit API (org.bukkit.command.CommandException): wraps what a command executor threw.
package org.bukkit.command;

public class CommandException extends RuntimeException {
    public CommandException(String message) {
        super(message);
    }

    public CommandException(String message, Throwable cause) {
        super(message, cause);
    }
}
