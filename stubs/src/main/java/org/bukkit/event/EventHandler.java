package org.bukkit.event;

import java.lang.annotation.*;

/** Stand-in for the mark on a method that receives an event. */
@Retention(RetentionPolicy.RUNTIME)
public @interface EventHandler {}
