// Stand-in for the Bukkit API (org.bukkit.plugin.PluginDescriptionFile): the plugin.yml fields the stand-in uses.
package org.bukkit.plugin;

import java.io.Reader;
import java.util.LinkedHashMap;
import java.util.Map;
import org.yaml.snakeyaml.Yaml;

public final class PluginDescriptionFile {
    private final String name;
    private final String version;
    private final String main;
    private final Map<String, Map<String, Object>> commands = new LinkedHashMap<>();

    /** Reads name, version, main and the commands map of a plugin.yml. */
    public PluginDescriptionFile(Reader reader) {
        Object loaded = new Yaml().load(reader);
        if (!(loaded instanceof Map)) {
            throw new IllegalArgumentException("plugin.yml is not a map");
        }
        Map<?, ?> map = (Map<?, ?>) loaded;
        // Bukkit reports a bad plugin.yml with the checked InvalidDescriptionException, but this
        // stub throws IllegalArgumentException instead.
        if (map.get("name") == null || map.get("main") == null) {
            throw new IllegalArgumentException("plugin.yml needs name and main");
        }
        this.name = String.valueOf(map.get("name"));
        this.main = String.valueOf(map.get("main"));
        // A missing version becomes an empty string here, whereas Bukkit rejects a plugin.yml that
        // has no version.
        this.version = map.get("version") == null ? "" : String.valueOf(map.get("version"));
        if (map.get("commands") instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) map.get("commands")).entrySet()) {
                Map<String, Object> props = new LinkedHashMap<>();
                if (e.getValue() instanceof Map) {
                    ((Map<?, ?>) e.getValue()).forEach((k, v) -> props.put(String.valueOf(k), v));
                }
                commands.put(String.valueOf(e.getKey()), props);
            }
        }
    }

    public String getName() { return name; }
    public String getVersion() { return version; }
    public String getMain() { return main; }
    public Map<String, Map<String, Object>> getCommands() { return commands; }
}
