package org.bukkit.entity;

import org.bukkit.Location;

/** Stand-in for an armor stand; how it is drawn is not kept, only its place and name tag. */
public class ArmorStand extends Entity {
    public ArmorStand(Location l) { super(l); }
    public void setVisible(boolean visible) {}
    public void setGravity(boolean gravity) {}
    public void setMarker(boolean marker) {}
}
