/*
 * Wraps one Citizens NPC and its two armor-stand text lines, backed by a config section whose key
 * is pathName. The constructor reads the counter type, command and target counter keys from that
 * section, picks the servers or worlds PlayerCounter, registers the instance in the static list
 * and id map, and draws the counter line. Each setter writes its change to storage under the
 * current pathName, so keys move only through rename. updatePlayerCounter sums the counts of all
 * target keys into the second line's name.
 */
package com.solbemex.citizensserverselector.utils;

import com.solbemex.citizensserverselector.Main;
import com.solbemex.citizensserverselector.configuration.ConfigManager;
import com.solbemex.citizensserverselector.updater.PlayerCounter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.citizensnpcs.api.event.DespawnReason;
import net.citizensnpcs.api.npc.NPC;
import net.citizensnpcs.npc.skin.SkinnableEntity;

import org.bukkit.ChatColor;
import org.bukkit.entity.ArmorStand;

public class SpawnedNPC {

    /**
     * Live instances keyed by Citizens NPC id; both statics are filled only when the constructor
     * reaches its end, and emptied by delete.
     */
    private static HashMap<Integer, SpawnedNPC> npcById = new HashMap<>();
    private static List<SpawnedNPC> npcList = new ArrayList<>();

    private ArmorStand firstLine;
    private String pathName;
    private String command = "";
    private ArmorStand secondLine;
    private CounterType counterType = CounterType.SERVER; // default SERVER
    private NPC npc;
    /**
     * Counter keys summed for the second line, kept without duplicates.
     */
    private List<String> targetCounter = new ArrayList<>();
    private PlayerCounter playerCounter;

    public SpawnedNPC(String configKey, ArmorStand firstLine, ArmorStand secondLine, NPC npc) {
        this.firstLine = firstLine;
        this.secondLine = secondLine;
        this.pathName = configKey;
        this.npc = npc;


        //get config values
        if (Main.getStorage().getYml().get("%key%.counter-type".replace("%key%", this.pathName)) != null) {
            // The stored text is parsed as a CounterType constant name, such as SERVER or WORLD.
            counterType = CounterType.valueOf(Main.getStorage().getString("%key%.counter-type".replace("%key%", this.pathName))) == null ? CounterType.SERVER : CounterType.valueOf(Main.getStorage().getString("%key%.counter-type".replace("%key%", this.pathName)));
        }

        if (Main.getStorage().getYml().get("%key%.command".replace("%key%", this.pathName)) != null) {
            this.command = Main.getStorage().getString("%key%.command".replace("%key%", this.pathName));
        }

        // A server counter with no servers updater removes both lines and despawns the NPC, then
        // returns before registration, so this object ends up in neither static collection.
        if (counterType == CounterType.SERVER && Main.getServersUpdater() == null) {
            if (firstLine != null) firstLine.remove();
            if (secondLine != null) secondLine.remove();
            npc.despawn(DespawnReason.PLUGIN);
            Main.getInstance().getLogger().severe("I can't spawn " + configKey + " because you didn't set bungeecord to true in spigot.yml");
            return;
        }

        playerCounter = counterType == CounterType.SERVER ? Main.getServersUpdater() : Main.getWorldsUpdater();

        if (Main.getStorage().getYml().get("%key%.target-counter".replace("%key%", this.pathName)) != null) {
            // Splits on runs of slashes, so lobby//survival gives lobby and survival. Server keys
            // are also added to the servers updater, which starts a new key at 0 so it can later
            // be updated.
            String[] keys = Main.getStorage().getString("%key%.target-counter".replace("%key%", this.pathName)).split("/+");
            for (String s : keys) {
                if (!this.targetCounter.contains(s)) {
                    this.targetCounter.add(s);
                }
                if (counterType == CounterType.SERVER) {
                    Main.getServersUpdater().addCounterKey(s);
                }
            }
        }

        // Registering before the first draw lets later updateNPCs calls find this NPC.
        npcById.put(npc.getId(), this);
        npcList.add(this);
        updatePlayerCounter();
    }

    /**
     * Sums the target keys' counts, where unknown keys count as 0, then sets the second line to
     * the stored counter-line after colour codes, {players} and placeholders are replaced.
     * Example: lobby at 3 and survival at 5 with &a{players} online give a green 8 online.
     */
    public void updatePlayerCounter() {
        if (secondLine == null) return;
        int amount = 0;
        for (String s : targetCounter) {
            amount += playerCounter.getCounter(s);
        }
        secondLine.setCustomName(Main.getPapiSupport().replacePlaceholders(null, ChatColor.translateAlternateColorCodes('&', Main.getStorage().getString("%key%.counter-line".replace("%key%", pathName))).replace("{players}", String.valueOf(amount))));
    }

    /**
     * Update second line
     *
     * @param counterLine where {players} will be replaced with the player amount
     */
    public void setSecondLine(String counterLine) {
        // Stored first because updatePlayerCounter reads the line text back from config.
        Main.getStorage().set("%key%.counter-line".replace("%key%", this.pathName), counterLine);
        if (secondLine == null) {
            this.secondLine = CitizensUtils.createArmorStand(this.npc.getEntity().getLocation().clone().subtract(0, 0.25, 0));
            secondLine.setMarker(false);
        }
        updatePlayerCounter();
        secondLine.setCustomNameVisible(true);
    }

    public void rename(String newName, String newPath) {
        // Without a name line nothing is renamed, and the config section stays at the old key.
        if (firstLine == null) return;
        firstLine.setCustomName(ChatColor.translateAlternateColorCodes('&', newName));

        ConfigManager storage = Main.getStorage();
        storage.set("%key%.name-line".replace("%key%", newPath), newName);
        // Only these keys move to newPath. The old section is then removed whole, unless the key
        // stays the same.
        storage.set("%key%.location".replace("%key%", newPath), storage.getString("%key%.location".replace("%key%", this.pathName)));
        storage.set("%key%.citizens-id".replace("%key%", newPath), npc.getId());
        if (storage.exists("%key%.counter-line".replace("%key%", this.pathName))) {
            storage.set("%key%.counter-line".replace("%key%", newPath), storage.getString("%key%.counter-line".replace("%key%", this.pathName)));
        }
        if (storage.exists("%key%.counter-type".replace("%key%", this.pathName))) {
            storage.set("%key%.counter-type".replace("%key%", newPath), storage.getString("%key%.counter-type".replace("%key%", this.pathName)));
        }
        if (storage.exists("%key%.command".replace("%key%", this.pathName))) {
            storage.set("%key%.command".replace("%key%", newPath), storage.getString("%key%.command".replace("%key%", this.pathName)));
        }
        if (storage.exists("%key%.target-counter".replace("%key%", this.pathName))) {
            storage.set("%key%.target-counter".replace("%key%", newPath), storage.getString("%key%.target-counter".replace("%key%", this.pathName)));
        }
        if (storage.exists("%key%.skin-name".replace("%key%", this.pathName))) {
            storage.set("%key%.skin-name".replace("%key%", newPath), storage.getString("%key%.skin-name".replace("%key%", this.pathName)));
        }
        // Setting the old key to null drops the whole old section; pathName changes only after all
        // copies so the reads above still use the old key.
        if (!newPath.equals(pathName)) storage.set(pathName, null);

        pathName = newPath;
    }

    /**
     * Stores the raw key string and rebuilds the target list the same way the constructor does;
     * the shown count changes only when updatePlayerCounter next runs.
     */
    public void setPlayerCounter(String counterKeys) {
        String[] keys = counterKeys.split("/+");
        Main.getStorage().set("%key%.target-counter".replace("%key%", this.pathName), counterKeys);

        targetCounter = new ArrayList<>();
        for (String s : keys) {
            if (!targetCounter.contains(s)) {
                targetCounter.add(s);
            }
            if (counterType == CounterType.SERVER) {
                Main.getServersUpdater().addCounterKey(s);
            }
        }
    }

    /**
     * Set counter type.
     */
    public void setCounterType(CounterType counterType) {
        this.counterType = counterType;
        this.playerCounter = counterType == CounterType.SERVER ? Main.getServersUpdater() : Main.getWorldsUpdater();
        if (counterType == CounterType.SERVER) targetCounter.forEach(Main.getServersUpdater()::addCounterKey);
        // toString gives the constant name that the constructor parses back with valueOf.
        Main.getStorage().set("%key%.counter-type".replace("%key%", this.pathName), counterType.toString());
        updatePlayerCounter();
    }

    public CounterType getCounterType() {
        return counterType;
    }

    public void setSkin(String skin) {
        // Only a skinnable entity changes now; the skin name is stored either way.
        if (this.npc.getEntity() instanceof SkinnableEntity) {
            ((SkinnableEntity) this.npc.getEntity()).setSkinName(skin);
        }
        Main.getStorage().set("%key%.skin-name".replace("%key%", this.pathName), skin);
    }

    public String getCommand() {
        return command;
    }

    public void setCommand(String command) {
        this.command = command;
        Main.getStorage().set("%key%.command".replace("%key%", this.pathName), command);
    }

    /**
     * Removes this NPC from both collections, drops its lines and config section, then saves. The
     * Citizens NPC is destroyed only when event is false.
     */
    public void delete(boolean event) {
        npcList.remove(this);
        npcById.remove(this.npc.getId());

        if (firstLine != null) firstLine.remove();
        if (secondLine != null) secondLine.remove();
        Main.getStorage().getYml().set(this.pathName, null);
        Main.getStorage().save();

        if (!event) {
            this.npc.destroy();
        }
    }


    //static

    public static List<SpawnedNPC> getNpcList() {
        // Returns a copy, so callers such as updateNPCs can iterate while delete changes the list.
        return new ArrayList<>(npcList);
    }

    public static HashMap<Integer, SpawnedNPC> getNpcById() {
        return new HashMap<>(npcById);
    }
}
