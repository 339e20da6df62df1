package com.solbemex.citizensserverselector.updater;

import com.solbemex.citizensserverselector.utils.CounterType;

import org.bukkit.Bukkit;
import org.bukkit.World;

/**
 * Counts the players of every world, then updates the WORLD NPCs.
 */
public class WorldsUpdater extends PlayerCounter {

    @Override
    public void updateHolograms() {
        for (World world : Bukkit.getWorlds()) {
            addCounterKey(world.getName());
            update(world.getName(), world.getPlayers().size());
        }
        updateNPCs(CounterType.WORLD);
    }
}
