package net.citizensnpcs.npc.skin;

import net.citizensnpcs.api.npc.NPC;
import org.bukkit.Location;
import org.bukkit.entity.Entity;

/** Stand-in for a spawned Citizens NPC, whose skin can be set. */
public class SkinnableEntity extends Entity {
    public final NPC npc;
    public SkinnableEntity(NPC npc, Location l) { super(l); this.npc = npc; }
    public void setSkinName(String name) { npc.skin = name; }
}
