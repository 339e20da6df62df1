package com.solbemex.citizensserverselector.updater;

import com.solbemex.citizensserverselector.Main;
import com.solbemex.citizensserverselector.utils.CounterType;
import com.solbemex.citizensserverselector.utils.SpawnedNPC;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Iterator;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.messaging.PluginMessageListener;

/**
 * Asks the BungeeCord proxy for the player count of each server; answers update the SERVER NPCs.
 */
public class ServersUpdater extends PlayerCounter implements PluginMessageListener {

    /**
     * Messages travel through a player: nothing is asked while nobody is online.
     */
    @Override
    public void updateHolograms() {
        Iterator<? extends Player> players = Bukkit.getOnlinePlayers().iterator();
        if (!players.hasNext()) return;
        Player p = players.next();
        for (String server : getCounter().keySet()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bytes);
            try {
                out.writeUTF("PlayerCount");
                out.writeUTF(server);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            p.sendPluginMessage(Main.getInstance(), "BungeeCord", bytes.toByteArray());
        }
    }

    @Override
    public void onPluginMessageReceived(String channel, Player player, byte[] message) {
        if (!channel.equals("BungeeCord")) return;
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(message));
        try {
            if (!in.readUTF().equals("PlayerCount")) return;
            update(in.readUTF(), in.readInt());
        } catch (IOException e) {
            return;
        }
        for (SpawnedNPC npc : SpawnedNPC.getNpcList()) {
            if (npc.getCounterType() == CounterType.SERVER) npc.updatePlayerCounter();
        }
    }
}
