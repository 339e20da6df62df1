package net.citizensnpcs.api.npc;

import net.citizensnpcs.api.CitizensAPI;
import net.citizensnpcs.api.event.*;
import net.citizensnpcs.npc.skin.SkinnableEntity;
import org.bukkit.*;
import org.bukkit.entity.Entity;

/** Stand-in for a Citizens NPC: an id, a place and a skin (its name at first); spawned, it is a SkinnableEntity. */
public class NPC {
    private final int id;
    public String skin;
    public Location location;
    private SkinnableEntity entity;
    public NPC(int id, String skin) { this.id = id; this.skin = skin; }
    public int getId() { return id; }
    public Entity getEntity() { return entity; }
    public boolean spawn(Location l) { location = l; entity = new SkinnableEntity(this, l); return true; }
    public boolean despawn(DespawnReason reason) { if (entity != null) entity.remove(); entity = null; return true; }
    public void destroy() { Bukkit.getPluginManager().callEvent(new NPCRemoveEvent(this)); despawn(DespawnReason.REMOVAL); CitizensAPI.getNPCRegistry().npcs.remove(id); }
}
