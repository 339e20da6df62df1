/*
 * Wraps one YAML file under the plugin's data folder. The file is read once in the constructor and
 * held in memory, reads go to that copy, and set writes the whole file again after each change. It
 * needs Main.getInstance(), so it can be built only during or after onEnable.
 */
package com.solbemex.citizensserverselector.configuration;

import com.solbemex.citizensserverselector.Main;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;

/**
 * A YAML file in the plugin's data folder. Each set is saved at once.
 */
public class ConfigManager {

    private final File file;
    private final YamlConfiguration yml;

    public ConfigManager(String fileName) {
        this.file = new File(Main.getInstance().getDataFolder(), fileName);
        // A missing file gives an empty configuration, so the first start finds no keys.
        this.yml = YamlConfiguration.loadConfiguration(file);
    }

    public YamlConfiguration getYml() {
        return yml;
    }

    public String getString(String path) {
        return yml.getString(path);
    }

    public boolean exists(String path) {
        // True for a section as well as a value; a path that was set to null counts as absent.
        return yml.get(path) != null;
    }

    public void set(String path, Object value) {
        yml.set(path, value);
        save();
    }

    public void save() {
        try {
            yml.save(file);
        } catch (IOException e) {
            // A failed save is only logged, and the value stays set in memory.
            Main.getInstance().getLogger().severe("I can't save " + file + ": " + e.getMessage());
        }
    }
}
