/*
 * Handles the subcommand that sets the skin of the NPC the player is looking at. It checks
 * permission, exactly one argument and that the targeted NPC has a wrapper in SpawnedNPC's
 * registry. It then hands the skin name to setSkin, which applies it to the entity and stores it
 * in the config.
 */
package com.solbemex.citizensserverselector.commands.main;

import com.solbemex.citizensserverselector.commands.ParentCommand;
import com.solbemex.citizensserverselector.commands.SubCommand;
import com.solbemex.citizensserverselector.utils.CitizensUtils;
import com.solbemex.citizensserverselector.utils.SpawnedNPC;

import net.citizensnpcs.api.npc.NPC;
import net.md_5.bungee.api.chat.ClickEvent;

import org.bukkit.entity.Player;

public class SetSkinSubCmd extends SubCommand {
    public SetSkinSubCmd(ParentCommand p, String name) {
        super(p, name);
        setPriority(4);
        setDisplayInfo(MainCommand.createTC("§9" + MainCommand.getDot() + " §7/" + p.getName() + " " + getSubCommandName() + " §f- Change the skin for npc.",
                "/" + p.getName() + " " + getSubCommandName() + " ",
                "§fAdd or change the skin \n§fof your target NPC.",
                ClickEvent.Action.SUGGEST_COMMAND));
        showInList(true);
    }

    @Override
    public boolean execute(String[] args, Player p) {
        if (!p.hasPermission("css.use")) return false;
        // Exactly one word is accepted, so a skin name cannot contain spaces.
        if (args.length != 1){
            p.spigot().sendMessage(MainCommand.createTC("§9Usage: §7/css " + getSubCommandName() + " <name>",
                    "/css " + getSubCommandName() + " ",
                    "§fAdd or change the skin \n§fof your target NPC.",
                    ClickEvent.Action.SUGGEST_COMMAND));
            return true;
        }
        NPC npc = CitizensUtils.getTarget(p);
        if (npc == null){
            p.sendMessage("§9Error: §7You must look at a NPC in order to use this command.");
            return true;
        }
        // Only NPCs registered by SpawnedNPC can be changed.
        SpawnedNPC sNPC = SpawnedNPC.getNpcById().get(npc.getId());
        if (sNPC == null){
            p.sendMessage("§9Error: §7The target NPC is not managed by this plugin.");
            return true;
        }
        // The name is stored even when the NPC entity cannot show skins.
        sNPC.setSkin(args[0]);
        p.sendMessage("§9" + MainCommand.getDot() + " Skin changed for target npc!");
        return true;
    }
}
