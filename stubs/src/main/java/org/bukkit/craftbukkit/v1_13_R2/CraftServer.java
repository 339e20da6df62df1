package org.bukkit.craftbukkit.v1_13_R2;

/** Stand-in v1_13_R2 server. */
public class CraftServer extends org.bukkit.Server {}
