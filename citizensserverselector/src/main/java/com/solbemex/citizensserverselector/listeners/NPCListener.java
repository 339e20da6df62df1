/*
 * Listens for two Citizens events and looks up each NPC by id in SpawnedNPC's map, so NPCs the
 * plugin does not manage are ignored.
 */
package com.solbemex.citizensserverselector.listeners;

import com.solbemex.citizensserverselector.utils.SpawnedNPC;

import net.citizensnpcs.api.event.NPCRemoveEvent;
import net.citizensnpcs.api.event.NPCRightClickEvent;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

/**
 * Runs the command of a clicked NPC, and forgets an NPC that Citizens removes.
 */
public class NPCListener implements Listener {

    @EventHandler
    public void onRightClick(NPCRightClickEvent e) {
        SpawnedNPC sNPC = SpawnedNPC.getNpcById().get(e.getNPC().getId());
        // An empty command is skipped. Otherwise the clicker runs the command as themselves,
        // without a slash.
        if (sNPC != null && !sNPC.getCommand().isEmpty()) {
            e.getClicker().performCommand(sNPC.getCommand());
        }
    }

    @EventHandler
    public void onRemove(NPCRemoveEvent e) {
        SpawnedNPC sNPC = SpawnedNPC.getNpcById().get(e.getNPC().getId());
        // This path calls delete(true), unlike /css remove, which calls delete(false).
        if (sNPC != null) sNPC.delete(true);
    }
}
