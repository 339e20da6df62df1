package org.bukkit.entity;

import java.util.*;
import net.md_5.bungee.api.chat.BaseComponent;
import org.bukkit.*;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;
import standin.BungeeProxy;

/** Stand-in for a player, online on the server; what it is sent is printed to the console. */
public class Player extends Entity implements CommandSender {
    private final String name;
    public final Set<String> permissions = new HashSet<>();
    public Player(String name, Location l) { super(l); this.name = name; Bukkit.getServer().players.add(this); }
    public String getName() { return name; }
    /**
     * Only names added to the set count; Bukkit also weighs op status and permission defaults.
     */
    public boolean hasPermission(String permission) { return permissions.contains(permission); }
    @Override public void sendMessage(String message) { System.out.println("[" + name + "] " + ChatColor.stripColor(message)); }
    public boolean performCommand(String line) { return Bukkit.getServer().getCommandMap().dispatch(this, line); }
    public Location getEyeLocation() { return getLocation().add(0, 1.62, 0); }
    public void sendPluginMessage(JavaPlugin plugin, String channel, byte[] message) { if (Bukkit.getServer().getMessenger().isOutgoingChannelRegistered(plugin, channel)) BungeeProxy.receive(this, channel, message); }
    public Spigot spigot() { return new Spigot(); }
    public class Spigot { public void sendMessage(BaseComponent c) { Player.this.sendMessage(c.toLegacyText()); } }
}
