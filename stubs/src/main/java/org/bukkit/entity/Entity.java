package org.bukkit.entity;

import java.util.*;
import org.bukkit.Location;

/** Stand-in for an entity: a place in a world and a name tag. */
public class Entity {
    public Location location;
    private String customName;
    public Entity(Location location) { this.location = location; location.getWorld().entities.add(this); }
    public Location getLocation() { return location.clone(); }
    public void remove() { location.getWorld().entities.remove(this); }
    public String getCustomName() { return customName; }
    public void setCustomName(String name) { customName = name; }
    /**
     * Visibility is ignored here, whereas Bukkit would show or hide the name tag above the entity.
     */
    public void setCustomNameVisible(boolean visible) {}
    public List<Entity> getNearbyEntities(double x, double y, double z) {
        List<Entity> l = new ArrayList<>();
        for (Entity e : location.getWorld().entities) if (e != this && Math.abs(e.location.getX() - location.getX()) <= x && Math.abs(e.location.getY() - location.getY()) <= y && Math.abs(e.location.getZ() - location.getZ()) <= z) l.add(e);
        return l;
    }
}
