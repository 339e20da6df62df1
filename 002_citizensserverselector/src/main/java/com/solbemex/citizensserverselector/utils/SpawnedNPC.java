/*
 * Wraps a Citizens NPC together with an optional name stand and an optional counter stand, and
 * keeps its settings in the config section named by pathName. The constructor reads counter-type,
 * command and target-counter from storage and picks the servers or worlds updater as the counter
 * source. Only then does it register the object in the shared static registries and draw the
 * counter line. The setters write each change to storage and to the in-memory fields, while
 * updatePlayerCounter turns the current target keys and the stored counter-line into the second
 * stand's text. delete undoes the registration and erases the config section.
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
     * Registry keyed by Citizens NPC id, shared by every instance; commands find an NPC's wrapper
     * through getNpcById.
     */
    private static HashMap<Integer, SpawnedNPC> npcById = new HashMap<>();
    private static List<SpawnedNPC> npcList = new ArrayList<>();
    private ArmorStand firstLine, secondLine;
    /**
     * command stays empty when the config has no command key.
     */
    private String pathName, command = "";
    /**
     * Default source when counter-type is absent from the config.
     */
    private CounterType counterType = CounterType.SERVER;
    private NPC npc;
    private List<String> targetCounter = new ArrayList<>();
    private PlayerCounter playerCounter;
    public SpawnedNPC(String configKey, ArmorStand firstLine, ArmorStand secondLine, NPC npc) {
        this.firstLine = firstLine;
        this.secondLine = secondLine;
        this.pathName = configKey;
        this.npc = npc;

        // get counter type
        if (Main.getStorage().getYml().get("%key%.counter-type".replace("%key%", pathName)) != null) {
            // The stored text must be the exact, case-sensitive name of a CounterType constant for
            // valueOf to resolve it.
            this.counterType = CounterType.valueOf(Main.getStorage().getString("%key%.counter-type".replace("%key%", pathName))) == null ?
                    CounterType.SERVER : CounterType.valueOf(Main.getStorage().getString("%key%.counter-type".replace("%key%", pathName)));
        }
        // get npc command
        if (Main.getStorage().getYml().get("%key%.command".replace("%key%", pathName)) != null) {
            command = Main.getStorage().getString("%key%.command".replace("%key%", pathName));
        }

        // A SERVER counter needs the servers updater, so without it both stands and the NPC are
        // removed. The early return skips registration, which leaves playerCounter unset.
        if (counterType == CounterType.SERVER && Main.getServersUpdater() == null){
            firstLine.remove();
            secondLine.remove();
            npc.despawn(DespawnReason.PLUGIN);
            Main.getInstance().getLogger().severe("I can't spawn " + configKey + " because you didn't set bungeecord to true in spigot.yml");
            return;
        }

        // Every type other than SERVER counts through the worlds updater.
        this.playerCounter = counterType == CounterType.SERVER ? Main.getServersUpdater() : Main.getWorldsUpdater();

        // get target counters
        if (Main.getStorage().getYml().get("%key%.target-counter".replace("%key%", pathName)) != null) {
            // The "+" is escaped because split takes a regex, so "lobby+survival" gives ["lobby",
            // "survival"].
            String[] keys = Main.getStorage().getString("%key%.target-counter".replace("%key%", pathName)).split("\\+");
            for (String s : keys){

                // avoid duplications
                if (!targetCounter.contains(s)) {
                    targetCounter.add(s);
                }

                // add key if there is no key found
                if (counterType == CounterType.SERVER){
                    Main.getServersUpdater().addCounterKey(s);
                }
            }
        }

        // Registering last means a wrapper that failed the updater check never appears in the
        // registries.
        npcById.put(npc.getId(), this);
        npcList.add(this);
        updatePlayerCounter();
    }

    public void updatePlayerCounter() {
        // Without a counter stand there is nothing to draw.
        if (secondLine == null) return;
        int amount = 0;
        // Sums the counts of all target keys, for example 3 for "a" plus 5 for "b" makes {players}
        // read 8.
        for (String s : targetCounter){
            amount += playerCounter.getCounter(s);
        }
        // Color codes are translated first, then {players} is replaced with the sum, and the
        // result goes through placeholder replacement with no player.
        secondLine.setCustomName(Main.getPapiSupport().replacePlaceholders(null, ChatColor.translateAlternateColorCodes('&', Main.getStorage().getString("%key%.counter-line".replace("%key%", pathName))).replace("{players}", String.valueOf(amount))));
    }

    public void setSecondLine(String counterLine) {
        // The text is stored before the redraw because updatePlayerCounter reads counter-line back
        // from storage.
        Main.getStorage().set("%key%.counter-line".replace("%key%", pathName), counterLine);
        if (secondLine == null) {
            // A missing counter stand is created 0.25 blocks below the NPC entity's location.
            secondLine = CitizensUtils.createArmorStand(npc.getEntity().getLocation().clone().subtract(0, 0.25, 0));
            secondLine.setMarker(false);
        }
        updatePlayerCounter();
        this.secondLine.setCustomNameVisible(true);
    }

    /**
     * Copies the NPC's keys to newPath and deletes the old section if the path differs. Nothing
     * changes when there is no name stand.
     */
    public void rename(String newName, String newPath){
        if (firstLine == null) return;
        firstLine.setCustomName(ChatColor.translateAlternateColorCodes('&', newName));

        /* Modify config */
        ConfigManager s = Main.getStorage();
        // name-line, location and citizens-id are always written to the new path; the other keys
        // are copied only when they exist at the old one.
        s.set("%key%.name-line".replace("%key%", newPath), newName);
        s.set("%key%.location".replace("%key%", newPath), s.getString("%key%.location".replace("%key%", pathName)));
        s.set("%key%.citizens-id".replace("%key%", newPath), npc.getId());
        if (s.exists("%key%.counter-line".replace("%key%", pathName))) s.set("%key%.counter-line".replace("%key%", newPath), s.getString("%key%.counter-line".replace("%key%", pathName)));
        if (s.exists("%key%.counter-type".replace("%key%", pathName))) s.set("%key%.counter-type".replace("%key%", newPath), s.getString("%key%.counter-type".replace("%key%", pathName)));
        if (s.exists("%key%.command".replace("%key%", pathName))) s.set("%key%.command".replace("%key%", newPath), s.getString("%key%.command".replace("%key%", pathName)));
        if (s.exists("%key%.target-counter".replace("%key%", pathName))) s.set("%key%.target-counter".replace("%key%", newPath), s.getString("%key%.target-counter".replace("%key%", pathName)));
        if (s.exists("%key%.skin-name".replace("%key%", pathName))) s.set("%key%.skin-name".replace("%key%", newPath), s.getString("%key%.skin-name".replace("%key%", pathName)));
        // When the path is unchanged, the keys were simply rewritten in place, so the section must
        // not be cleared.
        if (!newPath.equals(pathName)) s.set(pathName, null);
        // Later setters and delete now use the new section.
        pathName = newPath;
    }

    /**
     * Add different servers
     * @param counterKeys expected: "server1+server2+server3"
     * The players from those servers will count together.
     */
    public void setPlayerCounter(String counterKeys){
        String[] keys = counterKeys.split("\\+");
        // The raw string is stored with any duplicates, while the in-memory list below is
        // deduplicated.
        Main.getStorage().set("%key%.target-counter".replace("%key%", pathName), counterKeys);
        // A fresh list drops keys from the previous setting.
        targetCounter = new ArrayList<>();
        for (String s : keys){

            // avoid duplications
            if (!targetCounter.contains(s)) {
                targetCounter.add(s);
            }

            // add key if there is no key found
            if (counterType == CounterType.SERVER){
                Main.getServersUpdater().addCounterKey(s);
            }
        }
    }

    public void setCounterType(CounterType counterType) {
        this.counterType = counterType;
        this.playerCounter = counterType == CounterType.SERVER ? Main.getServersUpdater() : Main.getWorldsUpdater();
        // Switching to SERVER registers the existing target keys, which world mode never
        // registered.
        if (counterType == CounterType.SERVER) targetCounter.forEach(Main.getServersUpdater()::addCounterKey);
        // The enum name is stored so the constructor's valueOf can read it back.
        Main.getStorage().set("%key%.counter-type".replace("%key%", pathName), counterType.toString());
        updatePlayerCounter();
    }

    public CounterType getCounterType() {
        return this.counterType;
    }

    public void setSkin(String skin){
        // The skin reaches the live entity only if it is skinnable, but it is always stored in the
        // config.
        if (npc.getEntity() instanceof SkinnableEntity){
            ((SkinnableEntity) npc.getEntity()).setSkinName(skin);
        }
        Main.getStorage().set("%key%.skin-name".replace("%key%", pathName), skin);
    }

    public String getCommand() {
        return command;
    }

    public void setCommand(String command) {
        this.command = command;
        Main.getStorage().set("%key%.command".replace("%key%", pathName), command);
    }

    /**
     * When event is true, the Citizens NPC is left in place and only this wrapper's stands,
     * registry entries and config are removed.
     */
    public void delete(boolean event) {
        npcList.remove(this);
        npcById.remove(npc.getId());
        if (firstLine != null) firstLine.remove();
        if (secondLine != null) secondLine.remove();
        // Clears the whole section and saves at once.
        Main.getStorage().getYml().set(pathName, null);
        Main.getStorage().save();
        if (!event){
            npc.destroy();
        }
    }

    public static List<SpawnedNPC> getNpcList() {
        // A copy, so a caller can delete entries while iterating over the result.
        return new ArrayList<>(npcList);
    }

    public static HashMap<Integer, SpawnedNPC> getNpcById() {
        return new HashMap<>(npcById);
    }
}
