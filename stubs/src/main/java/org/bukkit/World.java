package org.bukkit;

import java.util.*;
import org.bukkit.entity.*;

/** Stand-in for a world: its name and the entities in it. */
public class World {
    private final String name;
    public final List<Entity> entities = new ArrayList<>();
    public World(String name) { this.name = name; }
    public String getName() { return name; }
    public List<Player> getPlayers() { List<Player> l = new ArrayList<>(); for (Entity e : entities) if (e instanceof Player) l.add((Player) e); return l; }
    /**
     * Any type but ARMOR_STAND yields a plain Entity, unlike Bukkit.
     */
    public Entity spawnEntity(Location l, EntityType type) { return type == EntityType.ARMOR_STAND ? new ArmorStand(l) : new Entity(l); }
}
