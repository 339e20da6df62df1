package org.bukkit.craftbukkit.v1_10_R1;

/** Stand-in for the v1_10_R1 server build. */
public class CraftServer extends org.bukkit.Server {}
