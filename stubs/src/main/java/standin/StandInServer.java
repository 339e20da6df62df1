package standin;

import java.io.*;
import java.util.Map;
import net.citizensnpcs.api.CitizensAPI;
import net.citizensnpcs.api.event.NPCRightClickEvent;
import net.citizensnpcs.api.npc.*;
import org.bukkit.*;
import org.bukkit.entity.*;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/** Stand-in for the Minecraft server's start: enables the plug-in of plugin.yml here, then reads console lines. */
public class StandInServer {
    public static void main(String[] args) throws Exception {
        System.setProperty("java.util.logging.SimpleFormatter.format", "[%3$s] %4$s: %5$s%n");
        String version = args.length > 0 ? args[0] : "v1_12_R1";
        try {
            Bukkit.server = (Server) Class.forName("org.bukkit.craftbukkit." + version + ".CraftServer").newInstance();
        } catch (ClassNotFoundException e) {
            Bukkit.server = new Server();
        }
        // Steve is online and holds css.use before any plug-in is enabled, unlike a freshly
        // started server with nobody on.
        Player steve = new Player("Steve", new Location(world("world"), 0, 64, 0, 0, 0));
        steve.permissions.add("css.use");
        NPCRegistry npcs = CitizensAPI.getNPCRegistry();
        npcs.load();
        PluginManager pm = Bukkit.getPluginManager();
        // A PlaceholderAPI folder only makes a bare plug-in of that name, with none of
        // PlaceholderAPI's behaviour.
        if (new File("plugins/PlaceholderAPI").isDirectory()) pm.enablePlugin("PlaceholderAPI", new JavaPlugin());
        Map<String, Object> yml = new Yaml().load(StandInServer.class.getResourceAsStream("/plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).newInstance();
        pm.enablePlugin((String) yml.get("name"), plugin);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.equals("stop"); ) {
            String[] w = line.split(" ");
            try {
                if (line.startsWith("/")) steve.performCommand(line.substring(1));
                else if (w[0].equals("tp")) steve.location = parse("world," + String.join(",", w).substring(3));
                else if (w[0].equals("join")) new Player(w[1], new Location(world(w[2]), 0, 64, 0, 0, 0));
                else if (w[0].equals("proxy")) BungeeProxy.counts.put(w[1], Integer.parseInt(w[2]));
                else if (w[0].equals("tick")) Bukkit.getServer().tasks.forEach(Runnable::run);
                else if (w[0].equals("click")) pm.callEvent(new NPCRightClickEvent(npcs.getById(Integer.parseInt(w[1])), steve));
                else if (w[0].equals("npcremove")) npcs.getById(Integer.parseInt(w[1])).destroy();
                else if (w[0].equals("list")) list(npcs);
                else System.out.println("Unknown console line: " + line);
            } catch (RuntimeException e) {
                e.printStackTrace(System.out);
            }
        }
        pm.disablePlugin(plugin);
        npcs.save();
    }

    private static World world(String name) {
        return Bukkit.getServer().worlds.computeIfAbsent(name, World::new);
    }

    /** A place written as world,x,y,z,yaw,pitch. */
    public static Location parse(String s) {
        String[] p = s.split(",");
        return new Location(world(p[0]), Double.parseDouble(p[1]), Double.parseDouble(p[2]), Double.parseDouble(p[3]), Float.parseFloat(p[4]), Float.parseFloat(p[5]));
    }

    private static void list(NPCRegistry npcs) {
        for (NPC npc : npcs) System.out.println("npc " + npc.getId() + " at " + npc.location + " skin " + npc.skin + (npc.getEntity() == null ? " (despawned)" : ""));
        for (World world : Bukkit.getWorlds()) for (Entity e : world.entities) if (e instanceof ArmorStand) System.out.println("stand at " + e.location + ": " + ChatColor.stripColor(e.getCustomName()));
    }
}
