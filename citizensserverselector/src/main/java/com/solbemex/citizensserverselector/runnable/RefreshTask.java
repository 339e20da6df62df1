package com.solbemex.citizensserverselector.runnable;

import com.solbemex.citizensserverselector.Main;

import org.bukkit.scheduler.BukkitRunnable;

/**
 * Refreshes the server counter holograms, when BungeeCord is on, and the world counter holograms
 * on each run.
 */
public class RefreshTask extends BukkitRunnable {

    @Override
    public void run() {
        if (Main.getServersUpdater() != null) Main.getServersUpdater().updateHolograms();
        Main.getWorldsUpdater().updateHolograms();
    }
}
