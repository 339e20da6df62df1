package org.bukkit.craftbukkit.v1_13_R2;

/** Stand-in for the v1_13_R2 server build. */
public class CraftServer extends org.bukkit.Server {}
