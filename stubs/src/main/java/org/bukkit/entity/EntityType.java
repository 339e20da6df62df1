package org.bukkit.entity;

/** Stand-in for the kinds of entity the plug-in spawns. */
public enum EntityType { PLAYER, ARMOR_STAND }
