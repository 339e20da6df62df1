/*
 * Declares the per-server-version way to add a command to the server.
 */
package com.solbemex.citizensserverselector.versionsupport;

import org.bukkit.command.defaults.BukkitCommand;

public abstract class VersionSupport {

    public abstract void registerCommand(BukkitCommand c);
}
