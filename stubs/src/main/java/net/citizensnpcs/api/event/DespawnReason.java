package net.citizensnpcs.api.event;

/** Stand-in for why an NPC is despawned. */
public enum DespawnReason { PLUGIN, REMOVAL }
