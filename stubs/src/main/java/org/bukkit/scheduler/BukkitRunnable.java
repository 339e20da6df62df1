package org.bukkit.scheduler;

import org.bukkit.plugin.java.JavaPlugin;

/** Stand-in for a timer task: the server keeps it, and each console tick runs it once. */
public abstract class BukkitRunnable implements Runnable {
    public void runTaskTimer(JavaPlugin plugin, long delay, long period) { plugin.getServer().tasks.add(this); }
}
