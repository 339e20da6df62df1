/*
 * Starts the plugin: it opens storage.yml, loads a version class named after the server's package
 * to register /css, and disables itself when that class can't be loaded. It creates the server
 * counter and listens on the BungeeCord channel only when spigot.yml turns bungeecord on, so
 * getServersUpdater stays null otherwise. It then rebuilds the holograms of each saved NPC whose
 * Citizens id still exists and starts the refresh task. Commands, listeners and updaters read the
 * static fields through the getters, so those fields are filled only once onEnable has run.
 */
package com.solbemex.citizensserverselector;

import com.solbemex.citizensserverselector.commands.main.MainCommand;
import com.solbemex.citizensserverselector.configuration.ConfigManager;
import com.solbemex.citizensserverselector.listeners.NPCListener;
import com.solbemex.citizensserverselector.runnable.RefreshTask;
import com.solbemex.citizensserverselector.updater.ServersUpdater;
import com.solbemex.citizensserverselector.updater.WorldsUpdater;
import com.solbemex.citizensserverselector.utils.CitizensUtils;
import com.solbemex.citizensserverselector.utils.PapiSupport;
import com.solbemex.citizensserverselector.utils.SpawnedNPC;
import com.solbemex.citizensserverselector.versionsupport.VersionSupport;

import java.io.File;

import net.citizensnpcs.api.CitizensAPI;
import net.citizensnpcs.api.npc.NPC;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.ArmorStand;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Opens the storage, registers /css for this server build and brings back the saved NPCs.
 */
public class Main extends JavaPlugin {

    private static Main instance;
    private static ConfigManager storage;
    private static ServersUpdater serversUpdater;
    private static WorldsUpdater worldsUpdater;
    private static PapiSupport papiSupport;

    @Override
    public void onEnable() {
        instance = this;
        storage = new ConfigManager("storage.yml");

        // The text after the last dot of the server class's package names the version. For a
        // package ending in .v1_12_R1 that is v1_12_R1, which becomes the class name looked up
        // below.
        String version = getServer().getClass().getPackage().getName();
        version = version.substring(version.lastIndexOf('.') + 1);
        try {
            // A missing or unbuildable class throws a ReflectiveOperationException and ends in the
            // disable branch.
            VersionSupport versionSupport = (VersionSupport) Class.forName("com.solbemex.citizensserverselector.versionsupport." + version).newInstance();
            versionSupport.registerCommand(new MainCommand("css"));
        } catch (ReflectiveOperationException e) {
            getLogger().severe("Server version " + version + " is not supported.");
            getServer().getPluginManager().disablePlugin(this);
            // Returning here means no channel, listener, NPC or task is set up for the disabled
            // plugin.
            return;
        }

        // spigot.yml is read relative to the process's working directory, not the plugin's data
        // folder.
        if (YamlConfiguration.loadConfiguration(new File("spigot.yml")).getBoolean("settings.bungeecord")) {
            serversUpdater = new ServersUpdater();
            // The outgoing channel lets ServersUpdater send PlayerCount requests, and the incoming
            // listener receives the answers.
            getServer().getMessenger().registerOutgoingPluginChannel(this, "BungeeCord");
            getServer().getMessenger().registerIncomingPluginChannel(this, "BungeeCord", serversUpdater);
        }
        worldsUpdater = new WorldsUpdater();
        papiSupport = new PapiSupport();
        getServer().getPluginManager().registerEvents(new NPCListener(), this);

        // getKeys(false) gives the top-level sections, one per NPC, each keyed by the
        // colour-stripped NPC name.
        for (String key : storage.getYml().getKeys(false)) {
            // A missing citizens-id reads as -1. When Citizens has no NPC for the id, the section
            // is skipped: it keeps its data but gets no holograms.
            NPC npc = CitizensAPI.getNPCRegistry().getById(storage.getYml().getInt(key + ".citizens-id", -1));
            if (npc == null) continue;
            // location is stored as world,x,y,z,yaw,pitch, as CreateSubCmd writes it. For example,
            // world,0,64,3,180,0 gives x 0, y 64, z 3, yaw 180 and pitch 0.
            String[] l = storage.getString(key + ".location").split(",");
            Location location = new Location(getServer().getWorld(l[0]), Double.parseDouble(l[1]), Double.parseDouble(l[2]), Double.parseDouble(l[3]), Float.parseFloat(l[4]), Float.parseFloat(l[5]));
            // The name line floats 2.25 above the stored location, so y 64 puts it at 66.25.
            ArmorStand firstLine = CitizensUtils.createArmorStand(location.clone().add(0, 2.25, 0));
            firstLine.setCustomName(ChatColor.translateAlternateColorCodes('&', storage.getString(key + ".name-line")));
            ArmorStand secondLine = null;
            if (storage.exists(key + ".counter-line")) {
                // The counter line goes 0.25 below the location (y 63.75) and is turned back into
                // a non-marker stand. Its text is not set in this method.
                secondLine = CitizensUtils.createArmorStand(location.clone().subtract(0, 0.25, 0));
                secondLine.setMarker(false);
            }
            new SpawnedNPC(key, firstLine, secondLine, npc);
        }

        // The first run comes after 20 ticks, then one every 100 ticks.
        new RefreshTask().runTaskTimer(this, 20L, 100L);
    }

    public static Main getInstance() {
        return instance;
    }

    public static ConfigManager getStorage() {
        return storage;
    }

    public static ServersUpdater getServersUpdater() {
        return serversUpdater;
    }

    public static WorldsUpdater getWorldsUpdater() {
        return worldsUpdater;
    }

    public static PapiSupport getPapiSupport() {
        return papiSupport;
    }
}
