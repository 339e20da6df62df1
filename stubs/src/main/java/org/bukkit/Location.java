package org.bukkit;

import org.bukkit.util.Vector;

/** Stand-in for a place in a world; yaw and pitch in degrees, yaw 0 facing +z. */
public class Location {
    private final World world;
    private double x, y, z;
    private final float yaw, pitch;
    public Location(World world, double x, double y, double z, float yaw, float pitch) { this.world = world; this.x = x; this.y = y; this.z = z; this.yaw = yaw; this.pitch = pitch; }
    public World getWorld() { return world; }
    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
    public float getYaw() { return yaw; }
    public float getPitch() { return pitch; }
    public Location add(double dx, double dy, double dz) { x += dx; y += dy; z += dz; return this; }
    public Location subtract(double dx, double dy, double dz) { return add(-dx, -dy, -dz); }
    public Location clone() { return new Location(world, x, y, z, yaw, pitch); }
    public Vector toVector() { return new Vector(x, y, z); }
    public Vector getDirection() { double r = Math.toRadians(yaw), p = Math.toRadians(pitch); return new Vector(-Math.sin(r) * Math.cos(p), -Math.sin(p), Math.cos(r) * Math.cos(p)); }
    /**
     * Bukkit's Location prints a Location{world=...} form, but this stub writes
     * world,x,y,z,yaw,pitch, which StandInServer.parse reads back.
     */
    @Override public String toString() { return world.getName() + "," + x + "," + y + "," + z + "," + yaw + "," + pitch; }
}
