package com.solbemex.citizensserverselector.runnable;

import com.solbemex.citizensserverselector.Main;

import org.bukkit.scheduler.BukkitRunnable;

/**
 * Refreshes both the server and world counter holograms on each run.
 */
public class RefreshTask extends BukkitRunnable {

    @Override
    public void run() {
        Main.getServersUpdater().updateHolograms();
        Main.getWorldsUpdater().updateHolograms();
    }
}
