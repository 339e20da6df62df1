package org.bukkit.event;

/** Stand-in for an event. */
public abstract class Event {}
