package com.solbemex.citizensserverselector.updater;

import com.solbemex.citizensserverselector.utils.CounterType;
import com.solbemex.citizensserverselector.utils.SpawnedNPC;

import java.util.HashMap;

/**
 * Holds player counts by key; only keys registered through addCounterKey can ever be updated.
 */
public abstract class PlayerCounter {

    private HashMap<String, Integer> counter = new HashMap<>();

    /**
     * A new key starts at zero; an existing key keeps its count.
     */
    public void addCounterKey(String newKey) {
        if (!counter.containsKey(newKey)) {
            counter.put(newKey, 0);
        }
    }

    /**
     * Get a clone of the counter hashmap
     */
    public HashMap<String, Integer> getCounter() {
        return new HashMap<>(counter);
    }

    /**
     * Does nothing if the key isn't already included.
     */
    public void update(String key, Integer value) {
        if (!counter.containsKey(key)) return;
        this.counter.replace(key, value);
    }

    /**
     * Unknown keys count as zero instead of failing.
     */
    public int getCounter(String key) {
        if (!counter.containsKey(key)) return 0;
        return counter.get(key);
    }

    /**
     * Update servers held npcs.
     */
    public abstract void updateHolograms();

    /**
     * Refreshes the counter line of every NPC that counts this type.
     */
    protected void updateNPCs(CounterType type) {
        for (SpawnedNPC npc : SpawnedNPC.getNpcList()) {
            if (npc.getCounterType() == type) npc.updatePlayerCounter();
        }
    }
}
