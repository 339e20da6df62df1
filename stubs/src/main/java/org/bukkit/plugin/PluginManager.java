package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.*;
import org.bukkit.event.*;
import org.bukkit.plugin.java.JavaPlugin;

/** Stand-in for the plug-in manager: plug-ins by name, and events handed to @EventHandler methods. */
public class PluginManager {
    private final Map<String, JavaPlugin> plugins = new HashMap<>();
    private final List<Listener> listeners = new ArrayList<>();
    public JavaPlugin getPlugin(String name) { return plugins.get(name); }
    public void enablePlugin(String name, JavaPlugin p) { p.name = name; plugins.put(name, p); p.enabled = true; p.onEnable(); }
    public void disablePlugin(JavaPlugin p) { if (p.enabled) { p.enabled = false; p.getLogger().info("Disabling " + p.getName()); p.onDisable(); } }
    public void registerEvents(Listener l, JavaPlugin p) { listeners.add(l); }
    public void callEvent(Event e) {
        for (Listener l : listeners) for (Method m : l.getClass().getMethods()) if (m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes()[0].isInstance(e)) {
            // A handler's exception is rethrown and ends the call, whereas Bukkit logs it and goes
            // on to the other handlers.
            try { m.invoke(l, e); } catch (ReflectiveOperationException x) { throw new RuntimeException(x); }
        }
    }
}
