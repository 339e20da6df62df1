package org.bukkit.configuration.file;

import java.io.*;
import java.util.*;
import org.yaml.snakeyaml.*;

/** Stand-in for Bukkit's YAML file: dotted paths into nested maps; SnakeYAML reads and writes it. */
public class YamlConfiguration {
    private Map<String, Object> root = new LinkedHashMap<>();

    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration c = new YamlConfiguration();
        try (Reader r = new FileReader(file)) {
            Map<String, Object> m = new Yaml().load(r);
            if (m != null) c.root = m;
        } catch (IOException e) { /* a missing file is empty, as in Bukkit */ }
        return c;
    }
    public Object get(String path) {
        Object o = root;
        for (String k : path.split("\\.")) o = o instanceof Map ? ((Map<?, ?>) o).get(k) : null;
        return o;
    }
    public String getString(String path) { Object o = get(path); return o == null ? null : o.toString(); }
    public boolean getBoolean(String path) { return Boolean.TRUE.equals(get(path)); }
    public int getInt(String path, int def) { Object o = get(path); return o instanceof Number ? ((Number) o).intValue() : def; }
    /**
     * The deep flag is ignored, so only top-level keys come back; with true, Bukkit also lists
     * nested paths.
     */
    public Set<String> getKeys(boolean deep) { return new LinkedHashSet<>(root.keySet()); }
    @SuppressWarnings("unchecked")
    public void set(String path, Object value) {
        String[] k = path.split("\\.");
        Map<String, Object> m = root;
        for (int i = 0; i < k.length - 1; i++) m = (Map<String, Object>) m.computeIfAbsent(k[i], x -> new LinkedHashMap<>());
        if (value == null) m.remove(k[k.length - 1]); else m.put(k[k.length - 1], value);
    }
    public void save(File file) throws IOException {
        file.getAbsoluteFile().getParentFile().mkdirs();
        DumperOptions o = new DumperOptions();
        o.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        try (Writer w = new FileWriter(file)) { new Yaml(o).dump(root, w); }
    }
}
