package net.citizensnpcs.api.event;

import net.citizensnpcs.api.npc.NPC;
import org.bukkit.event.Event;

/** Stand-in for Citizens' event: an NPC is being removed for good. */
public class NPCRemoveEvent extends Event {
    private final NPC npc;
    public NPCRemoveEvent(NPC npc) { this.npc = npc; }
    public NPC getNPC() { return npc; }
}
