package org.bukkit.command.defaults;

import org.bukkit.command.Command;

/** Stand-in for a command that a plug-in adds at run time. */
public abstract class BukkitCommand extends Command {
    protected BukkitCommand(String name) { super(name); }
}
