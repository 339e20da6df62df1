/*
 * Handles /css setcounter <server|world> <keys>. It needs exactly two arguments, and the first
 * must be server or world in any case. Server counters are refused when Main made no
 * ServersUpdater, which happens when bungeecord is off in spigot.yml. Otherwise it sets the
 * counter type and the counted keys on the managed NPC the player is looking at.
 */
package com.solbemex.citizensserverselector.commands.main;

import com.solbemex.citizensserverselector.Main;
import com.solbemex.citizensserverselector.commands.ParentCommand;
import com.solbemex.citizensserverselector.commands.SubCommand;
import com.solbemex.citizensserverselector.utils.CounterType;
import com.solbemex.citizensserverselector.utils.SpawnedNPC;

import net.md_5.bungee.api.chat.ClickEvent;

import org.bukkit.entity.Player;

/**
 * Sets whether the NPC looked at counts servers or worlds, and which ones.
 */
public class SetCounterSubCmd extends SubCommand {

    public SetCounterSubCmd(ParentCommand p, String name) {
        super(p, name);
        setPriority(5);
        setDisplayInfo(MainCommand.createTC("§9" + MainCommand.getDot() + " §7/" + p.getName() + " " + getSubCommandName() + " §f- Choose what the counter counts.",
                "/" + p.getName() + " " + getSubCommandName() + " ",
                "§fCount the players of these servers\n§for worlds for your target NPC.",
                ClickEvent.Action.SUGGEST_COMMAND));
        showInList(true);
    }

    @Override
    public boolean execute(String[] args, Player p) {
        if (!p.hasPermission("css.use")) return false;
        // (?i) makes the match ignore case, and matches() needs the whole word, so Server passes
        // but servers does not.
        if (args.length != 2 || !args[0].matches("(?i)server|world")) {
            p.sendMessage("§9Usage: §7/css " + getSubCommandName() + " <server|world> <key/key...>");
            return true;
        }
        if (args[0].equalsIgnoreCase("server") && Main.getServersUpdater() == null) {
            p.sendMessage("§9Error: §7Server counters need bungeecord set to true in spigot.yml.");
            return true;
        }
        SpawnedNPC sNPC = getTargetNPC(p);
        if (sNPC == null) return true;
        // toUpperCase turns server or World into the enum names SERVER or WORLD, which the regex
        // above limits valueOf to.
        sNPC.setCounterType(CounterType.valueOf(args[0].toUpperCase()));
        // The second argument is stored as given, for example lobby/hub; this command does not
        // split it.
        sNPC.setPlayerCounter(args[1]);
        p.sendMessage("§9" + MainCommand.getDot() + " Counter set for target npc!");
        return true;
    }
}
