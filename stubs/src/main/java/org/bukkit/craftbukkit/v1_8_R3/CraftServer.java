package org.bukkit.craftbukkit.v1_8_R3;

/** Stand-in for the v1_8_R3 server build. */
public class CraftServer extends org.bukkit.Server {}
