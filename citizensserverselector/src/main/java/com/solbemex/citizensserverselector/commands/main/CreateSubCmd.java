/*
 * Handles /css create <name>. The joined arguments are the name with & colours, and its
 * colour-stripped form is both the Citizens NPC name and the storage key. It spawns the NPC at the
 * player's location, puts the coloured name on a stand 2.25 above, writes name-line, location and
 * citizens-id under the key, and hands everything to a new SpawnedNPC with no counter line.
 */
package com.solbemex.citizensserverselector.commands.main;

import com.solbemex.citizensserverselector.Main;
import com.solbemex.citizensserverselector.commands.ParentCommand;
import com.solbemex.citizensserverselector.commands.SubCommand;
import com.solbemex.citizensserverselector.utils.CitizensUtils;
import com.solbemex.citizensserverselector.utils.SpawnedNPC;

import net.citizensnpcs.api.CitizensAPI;
import net.citizensnpcs.api.npc.NPC;
import net.md_5.bungee.api.chat.ClickEvent;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;

/**
 * Creates a plugin-managed NPC with a name hologram where the player stands.
 */
public class CreateSubCmd extends SubCommand {

    public CreateSubCmd(ParentCommand p, String name) {
        super(p, name);
        setPriority(1);
        setDisplayInfo(MainCommand.createTC("§9" + MainCommand.getDot() + " §7/" + p.getName() + " " + getSubCommandName() + " §f- Create a NPC.",
                "/" + p.getName() + " " + getSubCommandName() + " ",
                "§fCreate a NPC where you stand,\n§fnamed with & colours.",
                ClickEvent.Action.SUGGEST_COMMAND));
        showInList(true);
    }

    @Override
    public boolean execute(String[] args, Player p) {
        // Returning false when the permission is missing makes ParentCommand show the list instead
        // of a message.
        if (!p.hasPermission("css.use")) return false;
        if (args.length < 1) {
            p.sendMessage("§9Usage: §7/css " + getSubCommandName() + " <name>");
            return true;
        }
        // Words are joined with single spaces, so &bLobby Two stays one name.
        String name = String.join(" ", args);
        // The key is the name without colours.
        String key = ChatColor.stripColor(ChatColor.translateAlternateColorCodes('&', name));
        Location l = p.getLocation();
        // For &bLobby Two, the key and the Citizens name are Lobby Two, while name-line keeps
        // &bLobby Two.
        NPC npc = CitizensAPI.getNPCRegistry().createNPC(EntityType.PLAYER, key);
        npc.spawn(l);
        ArmorStand firstLine = CitizensUtils.createArmorStand(l.clone().add(0, 2.25, 0));
        firstLine.setCustomName(ChatColor.translateAlternateColorCodes('&', name));
        // Each set saves the file, so the three fields are written in three saves. Other fields
        // already under the same key are left as they were.
        Main.getStorage().set(key + ".name-line", name);
        // Coordinates use Double's string form, for example world,1.0,64.0,2.0,0.0,0.0, which Main
        // splits on commas at start-up.
        Main.getStorage().set(key + ".location", l.getWorld().getName() + "," + l.getX() + "," + l.getY() + "," + l.getZ() + "," + l.getYaw() + "," + l.getPitch());
        Main.getStorage().set(key + ".citizens-id", npc.getId());
        new SpawnedNPC(key, firstLine, null, npc);
        p.sendMessage("§9" + MainCommand.getDot() + " NPC " + key + " created!");
        return true;
    }
}
