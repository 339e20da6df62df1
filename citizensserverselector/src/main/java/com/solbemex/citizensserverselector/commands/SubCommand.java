/*
 * Base class for each /css word. The constructor stores the name and registers the instance with
 * its parent; the subclass constructor then sets the priority, list text and shown flag used by
 * the parent's help list. execute returns false to make the parent show the list instead, and
 * getTargetNPC is the shared lookup of the NPC a player looks at.
 */
package com.solbemex.citizensserverselector.commands;

import com.solbemex.citizensserverselector.utils.CitizensUtils;
import com.solbemex.citizensserverselector.utils.SpawnedNPC;

import net.citizensnpcs.api.npc.NPC;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.entity.Player;

/**
 * One word of a ParentCommand; it adds itself to the parent, which lists it by priority.
 */
public abstract class SubCommand {

    private final String subCommandName;
    /**
     * Defaults to 0, and the parent sorts its list ascending by it.
     */
    private int priority;
    private TextComponent displayInfo;
    private boolean shownInList;

    public SubCommand(ParentCommand parent, String name) {
        this.subCommandName = name;
        // Building the object is enough to register it; the subclass setters run after the parent
        // already holds it.
        parent.addSubCommand(this);
    }

    public String getSubCommandName() {
        return subCommandName;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public TextComponent getDisplayInfo() {
        return displayInfo;
    }

    public void setDisplayInfo(TextComponent displayInfo) {
        this.displayInfo = displayInfo;
    }

    public boolean isShownInList() {
        return shownInList;
    }

    public void showInList(boolean shownInList) {
        this.shownInList = shownInList;
    }

    public abstract boolean execute(String[] args, Player p);

    /**
     * The managed NPC the player looks at; else the player is told why and null returned.
     */
    protected SpawnedNPC getTargetNPC(Player p) {
        NPC npc = CitizensUtils.getTarget(p);
        if (npc == null) {
            p.sendMessage("§9Error: §7You must look at a NPC in order to use this command.");
            return null;
        }
        // Only NPCs in SpawnedNPC's id map count. Any other Citizens NPC gets the second message
        // and null.
        SpawnedNPC sNPC = SpawnedNPC.getNpcById().get(npc.getId());
        if (sNPC == null) {
            p.sendMessage("§9Error: §7The target NPC is not managed by this plugin.");
        }
        return sNPC;
    }
}
