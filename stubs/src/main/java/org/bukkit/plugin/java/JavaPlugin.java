package org.bukkit.plugin.java;

import java.io.File;
import java.util.logging.Logger;
import org.bukkit.*;

/** Stand-in for a plug-in: its name, data folder, logger and server. */
public class JavaPlugin {
    public String name;
    public boolean enabled;
    public String getName() { return name; }
    public Server getServer() { return Bukkit.getServer(); }
    public Logger getLogger() { return Logger.getLogger(name); }
    public File getDataFolder() { return new File("plugins", name); }
    public void onEnable() {}
    public void onDisable() {}
}
