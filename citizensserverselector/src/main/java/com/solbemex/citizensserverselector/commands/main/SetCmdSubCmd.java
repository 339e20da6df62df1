/*
 * Handles /css setcmd <command>. The arguments are joined with spaces and stored on the managed
 * NPC the player is looking at, and NPCListener later has the clicking player perform that text.
 * performCommand takes the command without its leading slash, so setcmd css runs /css.
 */
package com.solbemex.citizensserverselector.commands.main;

import com.solbemex.citizensserverselector.commands.ParentCommand;
import com.solbemex.citizensserverselector.commands.SubCommand;
import com.solbemex.citizensserverselector.utils.SpawnedNPC;

import net.md_5.bungee.api.chat.ClickEvent;

import org.bukkit.entity.Player;

/**
 * Sets the command, without its slash, that a click on the NPC looked at runs.
 */
public class SetCmdSubCmd extends SubCommand {

    public SetCmdSubCmd(ParentCommand p, String name) {
        super(p, name);
        setPriority(6);
        setDisplayInfo(MainCommand.createTC("§9" + MainCommand.getDot() + " §7/" + p.getName() + " " + getSubCommandName() + " §f- Set the click command.",
                "/" + p.getName() + " " + getSubCommandName() + " ",
                "§fSet the command a player runs\n§fby clicking your target NPC.",
                ClickEvent.Action.SUGGEST_COMMAND));
        showInList(true);
    }

    @Override
    public boolean execute(String[] args, Player p) {
        if (!p.hasPermission("css.use")) return false;
        // This check runs before the target lookup, so a bare /css setcmd gives the usage line
        // even when no NPC is looked at.
        if (args.length < 1) {
            p.sendMessage("§9Usage: §7/css " + getSubCommandName() + " <command>");
            return true;
        }
        SpawnedNPC sNPC = getTargetNPC(p);
        // A null means getTargetNPC already sent the error. Returning true stops ParentCommand
        // from also listing subcommands.
        if (sNPC == null) return true;
        sNPC.setCommand(String.join(" ", args));
        p.sendMessage("§9" + MainCommand.getDot() + " Command set for target npc!");
        return true;
    }
}
