package org.bukkit;

import java.util.*;
import org.bukkit.command.SimpleCommandMap;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.messaging.Messenger;

/** Stand-in for the Minecraft server: its worlds, players, plug-ins, timer tasks and command map. */
public class Server {
    public final Map<String, World> worlds = new LinkedHashMap<>();
    public final List<Player> players = new ArrayList<>();
    public final List<Runnable> tasks = new ArrayList<>();
    private final PluginManager pluginManager = new PluginManager();
    private final Messenger messenger = new Messenger();
    private final SimpleCommandMap commandMap = new SimpleCommandMap();
    public World getWorld(String name) { return worlds.get(name); }
    public List<World> getWorlds() { return new ArrayList<>(worlds.values()); }
    /**
     * Bukkit returns an unmodifiable view, but this stub returns its live list, which callers can
     * change.
     */
    public Collection<Player> getOnlinePlayers() { return players; }
    public PluginManager getPluginManager() { return pluginManager; }
    public Messenger getMessenger() { return messenger; }
    public SimpleCommandMap getCommandMap() { return commandMap; }
}
