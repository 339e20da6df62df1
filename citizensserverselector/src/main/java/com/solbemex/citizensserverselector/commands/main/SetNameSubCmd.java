/*
 * Handles /css setname <name>. The joined arguments keep their & colours for the shown name, and
 * the colour-stripped text is passed to SpawnedNPC.rename as the new storage key. The usage check
 * runs before the target lookup.
 */
package com.solbemex.citizensserverselector.commands.main;

import com.solbemex.citizensserverselector.commands.ParentCommand;
import com.solbemex.citizensserverselector.commands.SubCommand;
import com.solbemex.citizensserverselector.utils.SpawnedNPC;

import net.md_5.bungee.api.chat.ClickEvent;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

/**
 * Renames the NPC the player is looking at; its storage section moves to the new key.
 */
public class SetNameSubCmd extends SubCommand {

    public SetNameSubCmd(ParentCommand p, String name) {
        super(p, name);
        setPriority(2);
        setDisplayInfo(MainCommand.createTC("§9" + MainCommand.getDot() + " §7/" + p.getName() + " " + getSubCommandName() + " §f- Rename the npc.",
                "/" + p.getName() + " " + getSubCommandName() + " ",
                "§fRename your target NPC,\n§fwith & colours.",
                ClickEvent.Action.SUGGEST_COMMAND));
        showInList(true);
    }

    @Override
    public boolean execute(String[] args, Player p) {
        if (!p.hasPermission("css.use")) return false;
        if (args.length < 1) {
            p.sendMessage("§9Usage: §7/css " + getSubCommandName() + " <name>");
            return true;
        }
        SpawnedNPC sNPC = getTargetNPC(p);
        if (sNPC == null) return true;
        String name = String.join(" ", args);
        // For &cHub the first argument is &cHub and the second is Hub. Renaming again to &aHub
        // gives the same key, Hub.
        sNPC.rename(name, ChatColor.stripColor(ChatColor.translateAlternateColorCodes('&', name)));
        p.sendMessage("§9" + MainCommand.getDot() + " Name changed for target npc!");
        return true;
    }
}
