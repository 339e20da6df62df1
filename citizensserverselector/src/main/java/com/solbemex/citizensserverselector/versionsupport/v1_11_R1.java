/*
 * Registers a command by casting the server to the v1_11_R1 CraftServer and adding it to its
 * command map, with the command name as fallback prefix.
 */
package com.solbemex.citizensserverselector.versionsupport;

import com.solbemex.citizensserverselector.Main;

import org.bukkit.command.defaults.BukkitCommand;
import org.bukkit.craftbukkit.v1_11_R1.CraftServer;

public class v1_11_R1 extends VersionSupport {

    @Override
    public void registerCommand(BukkitCommand c) {
        ((CraftServer) Main.getInstance().getServer()).getCommandMap().register(c.getName(), c);
    }
}
