/*
 * Citizens declares NPCRegistry as an interface, not a class as here.
 */
package net.citizensnpcs.api.npc;

import java.io.*;
import java.util.*;
import net.citizensnpcs.npc.skin.SkinnableEntity;
import org.bukkit.entity.*;
import org.yaml.snakeyaml.Yaml;
import standin.StandInServer;

/** Stand-in for Citizens' NPC registry; its NPCs are kept in plugins/Citizens/saves.yml across restarts. */
public class NPCRegistry implements Iterable<NPC> {
    private static final File SAVES = new File("plugins/Citizens/saves.yml");
    final Map<Integer, NPC> npcs = new TreeMap<>();
    private int nextId;
    public NPC createNPC(EntityType type, String name) { NPC npc = new NPC(nextId++, name); npcs.put(npc.getId(), npc); return npc; }
    public NPC getById(int id) { return npcs.get(id); }
    public NPC getNPC(Entity e) { return e instanceof SkinnableEntity ? ((SkinnableEntity) e).npc : null; }
    @Override public Iterator<NPC> iterator() { return new ArrayList<>(npcs.values()).iterator(); }

    public void load() throws IOException {
        if (!SAVES.exists()) return;
        try (Reader r = new FileReader(SAVES)) {
            for (Map<String, Object> m : new Yaml().<List<Map<String, Object>>>load(r)) {
                NPC npc = new NPC((Integer) m.get("id"), (String) m.get("skin"));
                npcs.put(npc.getId(), npc);
                nextId = Math.max(nextId, npc.getId() + 1);
                npc.spawn(StandInServer.parse((String) m.get("location")));
            }
        }
    }
    public void save() throws IOException {
        List<Map<String, Object>> l = new ArrayList<>();
        for (NPC npc : npcs.values()) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", npc.getId());
            m.put("location", npc.location.toString());
            m.put("skin", npc.skin);
            l.add(m);
        }
        SAVES.getParentFile().mkdirs();
        try (Writer w = new FileWriter(SAVES)) { new Yaml().dump(l, w); }
    }
}
