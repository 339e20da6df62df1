/*
 * Helpers for holograms and targeting. createArmorStand spawns an invisible, gravity-free marker
 * stand whose visible custom name is one hologram line, and getTarget picks the Citizens NPC the
 * player is looking at.
 */
package com.solbemex.citizensserverselector.utils;

import net.citizensnpcs.api.CitizensAPI;
import net.citizensnpcs.api.npc.NPC;

import org.bukkit.Location;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;

public class CitizensUtils {

    public static ArmorStand createArmorStand(Location location) {
        ArmorStand stand = (ArmorStand) location.getWorld().spawnEntity(location, EntityType.ARMOR_STAND);
        stand.setVisible(false);
        stand.setGravity(false);
        stand.setMarker(true);
        stand.setCustomNameVisible(true);
        return stand;
    }

    /**
     * The Citizens NPC within 5 blocks closest to the player's line of sight (0.4 radians at most).
     */
    public static NPC getTarget(Player p) {
        Location eye = p.getEyeLocation();
        NPC target = null;
        // Starting at 0.4 means only NPCs at a smaller angle can win. The smallest angle seen
        // wins, and on a tie the first one stays.
        double best = 0.4;
        // getNearbyEntities takes half-sizes, so this is a box reaching 5 blocks each way on every
        // axis.
        for (Entity e : p.getNearbyEntities(5, 5, 5)) {
            NPC npc = CitizensAPI.getNPCRegistry().getNPC(e);
            if (npc == null) continue;
            // Aims one block above the entity's feet. With the eye at y 65.62 looking along +z, an
            // NPC at 0,64,3 gives the vector (0,-0.62,3), an angle of about 0.2, which is within
            // 0.4.
            double angle = eye.getDirection().angle(e.getLocation().add(0, 1, 0).toVector().subtract(eye.toVector()));
            if (angle < best) {
                best = angle;
                target = npc;
            }
        }
        return target;
    }
}
