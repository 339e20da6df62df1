/*
 * Counts players on proxy servers. updateHolograms sends one PlayerCount request per key already
 * in the counter, through the first online player. Each answer arrives on the BungeeCord channel,
 * is stored with update and refreshes the SERVER NPCs. Only server names already present in the
 * counter are asked for.
 */
package com.solbemex.citizensserverselector.updater;

import com.solbemex.citizensserverselector.Main;
import com.solbemex.citizensserverselector.utils.CounterType;

import com.google.common.io.ByteArrayDataInput;
import com.google.common.io.ByteArrayDataOutput;
import com.google.common.io.ByteStreams;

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
            ByteArrayDataOutput out = ByteStreams.newDataOutput();
            out.writeUTF("PlayerCount");
            out.writeUTF(server);
            p.sendPluginMessage(Main.getInstance(), "BungeeCord", out.toByteArray());
        }
    }

    @Override
    public void onPluginMessageReceived(String channel, Player player, byte[] message) {
        if (!channel.equals("BungeeCord")) return;
        ByteArrayDataInput in = ByteStreams.newDataInput(message);
        // Other subchannels share the BungeeCord channel and are skipped. A PlayerCount answer
        // carries the server name, then the count, for example lobby then 3.
        if (!in.readUTF().equals("PlayerCount")) return;
        update(in.readUTF(), in.readInt());
        // Each answer refreshes the NPCs on its own, so with two servers the holograms update
        // twice per cycle.
        updateNPCs(CounterType.SERVER);
    }
}
