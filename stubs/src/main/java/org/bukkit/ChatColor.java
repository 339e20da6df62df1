package org.bukkit;

/** Stand-in for Bukkit's colour codes; hands on to BungeeCord's ChatColor. */
public class ChatColor {
    public static String translateAlternateColorCodes(char c, String text) { return net.md_5.bungee.api.ChatColor.translateAlternateColorCodes(c, text); }
    public static String stripColor(String text) { return net.md_5.bungee.api.ChatColor.stripColor(text); }
}
