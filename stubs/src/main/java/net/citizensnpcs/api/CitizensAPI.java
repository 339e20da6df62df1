/*
 * Always hands out one registry made when the class loads, rather than the running Citizens
 * plugin's.
 */
package net.citizensnpcs.api;

import net.citizensnpcs.api.npc.NPCRegistry;

/** Stand-in for Citizens' entry point. */
public class CitizensAPI {
    private static final NPCRegistry registry = new NPCRegistry();
    public static NPCRegistry getNPCRegistry() { return registry; }
}
