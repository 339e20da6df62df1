package org.bukkit.command;

import java.util.*;

/** Stand-in for the server's command map: commands by name. */
public class SimpleCommandMap {
    private final Map<String, Command> commands = new HashMap<>();
    /**
     * The fallback prefix and aliases are ignored, unlike Bukkit.
     */
    public boolean register(String fallbackPrefix, Command c) { return commands.putIfAbsent(c.getName(), c) == null; }
    public boolean dispatch(CommandSender sender, String line) {
        String[] w = line.split(" ");
        Command c = commands.get(w[0].toLowerCase());
        if (c == null) sender.sendMessage("Unknown command.");
        return c != null && c.execute(sender, w[0], Arrays.copyOfRange(w, 1, w.length));
    }
}
