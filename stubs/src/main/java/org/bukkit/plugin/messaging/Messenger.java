package org.bukkit.plugin.messaging;

import java.util.*;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

/** Stand-in for plug-in messaging: the channels opened to the proxy and the listeners of its answers. */
public class Messenger {
    private final Set<String> outgoing = new HashSet<>();
    private final Map<String, PluginMessageListener> incoming = new HashMap<>();
    public void registerOutgoingPluginChannel(JavaPlugin plugin, String channel) { outgoing.add(channel); }
    /**
     * A later listener on the same channel replaces the earlier one, whereas Bukkit keeps all of
     * them.
     */
    public void registerIncomingPluginChannel(JavaPlugin plugin, String channel, PluginMessageListener l) { incoming.put(channel, l); }
    public boolean isOutgoingChannelRegistered(JavaPlugin plugin, String channel) { return outgoing.contains(channel); }
    public void dispatchIncomingMessage(Player source, String channel, byte[] message) { if (incoming.containsKey(channel)) incoming.get(channel).onPluginMessageReceived(channel, source, message); }
}
