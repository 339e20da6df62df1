package standin;

import com.google.common.io.*;
import java.util.*;
import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

/** Stand-in for the BungeeCord proxy: answers PlayerCount from the counts typed at the console. */
public class BungeeProxy {
    static final Map<String, Integer> counts = new HashMap<>();

    public static void receive(Player player, String channel, byte[] message) {
        ByteArrayDataInput in = ByteStreams.newDataInput(message);
        // Only PlayerCount is answered, and "ALL" is just a name here; BungeeCord sums every
        // server for it.
        if (!channel.equals("BungeeCord") || !in.readUTF().equals("PlayerCount")) return;
        String server = in.readUTF();
        if (!counts.containsKey(server)) return;
        ByteArrayDataOutput out = ByteStreams.newDataOutput();
        out.writeUTF("PlayerCount");
        out.writeUTF(server);
        out.writeInt(counts.get(server));
        Bukkit.getServer().getMessenger().dispatchIncomingMessage(player, channel, out.toByteArray());
    }
}
