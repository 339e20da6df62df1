package org.bukkit;

import java.util.*;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

/** Stand-in for Bukkit's static access to the one running server. */
public class Bukkit {
    public static Server server;
    public static Server getServer() { return server; }
    public static Collection<Player> getOnlinePlayers() { return server.getOnlinePlayers(); }
    public static List<World> getWorlds() { return server.getWorlds(); }
    public static PluginManager getPluginManager() { return server.getPluginManager(); }
}
