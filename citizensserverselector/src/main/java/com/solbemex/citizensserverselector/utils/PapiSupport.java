package com.solbemex.citizensserverselector.utils;

import me.clip.placeholderapi.PlaceholderAPI;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

/**
 * Fills PlaceholderAPI placeholders when that plugin is loaded; otherwise the text is left as it is.
 */
public class PapiSupport {

    private final boolean enabled = Bukkit.getPluginManager().getPlugin("PlaceholderAPI") != null;

    public String replacePlaceholders(Player player, String text) {
        return enabled ? PlaceholderAPI.setPlaceholders(player, text) : text;
    }
}
