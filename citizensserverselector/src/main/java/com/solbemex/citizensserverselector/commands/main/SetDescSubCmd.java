/*
 * Handles the subcommand that sets the counter hologram text on the NPC the player is looking at.
 * It checks permission, requires at least one argument, a targeted NPC and a wrapper for that NPC
 * in SpawnedNPC's registry. The arguments are joined with single spaces and passed to
 * setSecondLine. The player is then shown the color-translated text.
 */
package com.solbemex.citizensserverselector.commands.main;

import com.solbemex.citizensserverselector.commands.ParentCommand;
import com.solbemex.citizensserverselector.commands.SubCommand;
import com.solbemex.citizensserverselector.utils.CitizensUtils;
import com.solbemex.citizensserverselector.utils.SpawnedNPC;

import net.citizensnpcs.api.npc.NPC;
import net.md_5.bungee.api.chat.ClickEvent;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class SetDescSubCmd extends SubCommand {
    public SetDescSubCmd(ParentCommand p, String name) {
        super(p, name);
        setPriority(3);
        setDisplayInfo(MainCommand.createTC("§9" + MainCommand.getDot() + " §7/" + p.getName() + " " + getSubCommandName() + " §f- Add or change the counter hologram.",
                "/" + p.getName() + " " + getSubCommandName() + " ",
                "§fAdd or change the second hologram \n§fcontaining the player counter.\n§fUse the §c{players} §f placeholder.",
                ClickEvent.Action.SUGGEST_COMMAND));
        showInList(true);
    }

    @Override
    public boolean execute(String[] args, Player p) {
        if (!p.hasPermission("css.use")) return false;
        // At least one word is required; more words are joined into one line.
        if (args.length < 1){
            p.spigot().sendMessage(MainCommand.createTC("§9Usage: §7/css " + getSubCommandName() + " <name>",
                    "/css " + getSubCommandName() + " ",
                    "§fAdd or change the second hologram \n§fcontaining the player counter.\n§fUse the &c{player} §f placeholder.",
                    ClickEvent.Action.SUGGEST_COMMAND));
            return true;
        }
        NPC npc = CitizensUtils.getTarget(p);
        if (npc == null){
            p.sendMessage("§9Error: §7You must look at a NPC in order to use this command.");
            return true;
        }
        // An NPC not created through this plugin has no wrapper in the registry and is rejected.
        SpawnedNPC sNPC = SpawnedNPC.getNpcById().get(npc.getId());
        if (sNPC == null){
            p.sendMessage("§9Error: §7The target NPC is not managed by this plugin.");
            return true;
        }
        // Each word gets a trailing space: ["&a{players}", "online"] becomes "&a{players} online ".
        StringBuilder secondLine = new StringBuilder();
        for (String arg : args) {
            secondLine.append(arg).append(" ");
        }
        // Drops the final space, turning "&a{players} online " into "&a{players} online"; args
        // holds at least one word, so the builder is never empty here.
        secondLine = new StringBuilder(secondLine.substring(0, secondLine.length() - 1));
        sNPC.setSecondLine(secondLine.toString());
        // The echo translates color codes but leaves {players} unreplaced.
        p.sendMessage("§9NPC counter set to " + ChatColor.translateAlternateColorCodes('&', secondLine.toString()) + "§7.");
        return true;
    }
}
