/*
 * Each run refreshes the hologram counters of the servers updater first, then the worlds updater.
 */
package com.solbemex.citizensserverselector.runnable;

import com.solbemex.citizensserverselector.Main;

import org.bukkit.scheduler.BukkitRunnable;

public class Task extends BukkitRunnable {

    @Override
    public void run() {
        Main.getServersUpdater().updateHolograms();
        Main.getWorldsUpdater().updateHolograms();
    }
}
