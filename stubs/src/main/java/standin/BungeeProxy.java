package standin;

import java.io.*;
import java.util.*;
import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

/** Stand-in for the BungeeCord proxy: answers PlayerCount from the counts typed at the console. */
public class BungeeProxy {
    static final Map<String, Integer> counts = new HashMap<>();

    /** A server that the proxy doesn't know gets no answer. */
    public static void receive(Player player, String channel, byte[] message) {
        try {
            DataInputStream in = new DataInputStream(new ByteArrayInputStream(message));
            if (!channel.equals("BungeeCord") || !in.readUTF().equals("PlayerCount")) return;
            String server = in.readUTF();
            if (!counts.containsKey(server)) return;
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bytes);
            out.writeUTF("PlayerCount");
            out.writeUTF(server);
            out.writeInt(counts.get(server));
            Bukkit.getServer().getMessenger().dispatchIncomingMessage(player, channel, bytes.toByteArray());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
