package org.bukkit.command;

/** Stand-in for whoever can run a command. */
public interface CommandSender {
    void sendMessage(String message);
}
