/*
 * Handles /css remove. After the permission check it finds the managed NPC the player is looking
 * at and calls delete(false) on it; arguments are ignored. NPCListener calls delete(true) for
 * removals that Citizens reports, so the flag differs between the two callers.
 */
package com.solbemex.citizensserverselector.commands.main;

import com.solbemex.citizensserverselector.commands.ParentCommand;
import com.solbemex.citizensserverselector.commands.SubCommand;
import com.solbemex.citizensserverselector.utils.SpawnedNPC;

import net.md_5.bungee.api.chat.ClickEvent;

import org.bukkit.entity.Player;

/**
 * Removes the NPC the player is looking at, with its holograms and its storage section.
 */
public class RemoveSubCmd extends SubCommand {
    public RemoveSubCmd(ParentCommand p, String name) {
        super(p, name);
        setPriority(7);
        setDisplayInfo(MainCommand.createTC("§9" + MainCommand.getDot() + " §7/" + p.getName() + " " + getSubCommandName() + " §f- Remove the npc.",
                "/" + p.getName() + " " + getSubCommandName(),
                "§fRemove your target NPC.",
                ClickEvent.Action.SUGGEST_COMMAND));
        showInList(true);
    }

    @Override
    public boolean execute(String[] args, Player p) {
        if (!p.hasPermission("css.use")) return false;
        SpawnedNPC sNPC = getTargetNPC(p);
        // getTargetNPC has already told the player why. Returning true keeps ParentCommand from
        // also sending the list.
        if (sNPC == null) return true;
        sNPC.delete(false);
        p.sendMessage("§9" + MainCommand.getDot() + " Target npc removed!");
        return true;
    }
}
