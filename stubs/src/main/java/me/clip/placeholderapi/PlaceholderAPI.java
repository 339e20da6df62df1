package me.clip.placeholderapi;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

/** Stand-in for PlaceholderAPI: fills %online% with the number of players online. */
public class PlaceholderAPI {
    public static String setPlaceholders(Player player, String text) { return text.replace("%online%", String.valueOf(Bukkit.getOnlinePlayers().size())); }
}
