package org.bukkit.util;

/** Stand-in for a 3D vector. */
public class Vector {
    private final double x, y, z;
    public Vector(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public Vector subtract(Vector v) { return new Vector(x - v.x, y - v.y, z - v.z); }
    /**
     * Returns a double, where Bukkit's angle gives a float.
     */
    public double angle(Vector v) { return Math.acos((x * v.x + y * v.y + z * v.z) / Math.sqrt((x * x + y * y + z * z) * (v.x * v.x + v.y * v.y + v.z * v.z))); }
}
