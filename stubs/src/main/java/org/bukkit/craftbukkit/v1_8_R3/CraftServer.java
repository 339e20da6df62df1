package org.bukkit.craftbukkit.v1_8_R3;

/** Stand-in v1_8_R3 server. */
public class CraftServer extends org.bukkit.Server {}
