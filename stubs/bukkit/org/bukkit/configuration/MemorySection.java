// Stand-in for the Bukkit API (org.bukkit.configuration.MemorySection): an ordered in-memory section.
// Map values given to set() become sub-sections.
package org.bukkit.configuration;

import java.util.*;

public class MemorySection implements ConfigurationSection {
    protected final Map<String, Object> map = new LinkedHashMap<>();

    protected MemorySection() {
    }

    /** The section holding the path's last element (made on the way when create), or null. */
    private MemorySection sectionFor(String[] parts, boolean create) {
        MemorySection s = this;
        for (int i = 0; i < parts.length - 1; i++) {
            Object o = s.map.get(parts[i]);
            if (!(o instanceof MemorySection)) {
                if (!create) {
                    return null;
                }
                s.map.put(parts[i], o = new MemorySection());
            }
            s = (MemorySection) o;
        }
        return s;
    }

    @Override public Set<String> getKeys(boolean deep) { return new LinkedHashSet<>(getValues(deep).keySet()); }

    @Override
    public Map<String, Object> getValues(boolean deep) {
        Map<String, Object> out = new LinkedHashMap<>();
        map.forEach((key, value) -> {
            out.put(key, value);
            if (deep && value instanceof MemorySection s) {
                s.getValues(true).forEach((k, v) -> out.put(key + "." + k, v));
            }
        });
        return out;
    }

    @Override public boolean contains(String path) { return get(path) != null; }
    @Override public boolean isSet(String path) { return get(path) != null; }
    @Override public Object get(String path) { return get(path, null); }

    @Override
    public Object get(String path, Object def) {
        if (path.isEmpty()) {
            return this;
        }
        // Paths always split on '.', while Bukkit lets the configuration options change the path
        // separator.
        String[] parts = path.split("\\.", -1);
        MemorySection s = sectionFor(parts, false);
        Object v = s == null ? null : s.map.get(parts[parts.length - 1]);
        return v == null ? def : v;
    }

    /** Makes sections as needed; null removes; a Map becomes a section. */
    @Override
    public void set(String path, Object value) {
        String[] parts = path.split("\\.", -1);
        MemorySection s = sectionFor(parts, value != null);
        // Turning a Map value into a sub-section here goes beyond Bukkit, whose set stores the Map
        // as given; only createSection with a map or loading YAML converts there.
        if (value instanceof Map<?, ?> m) {
            MemorySection child = new MemorySection();
            m.forEach((k, v) -> child.set(String.valueOf(k), v));
            value = child;
        }
        if (value != null) {
            s.map.put(parts[parts.length - 1], value);
        } else if (s != null) {
            s.map.remove(parts[parts.length - 1]);
        }
    }

    @Override
    public ConfigurationSection createSection(String path) {
        MemorySection child = new MemorySection();
        set(path, child);
        return child;
    }

    @Override public String getString(String path) { return getString(path, null); }

    /** A non-string scalar is given as its toString(). */
    @Override
    public String getString(String path, String def) {
        Object v = get(path);
        return v == null || v instanceof ConfigurationSection ? def : v.toString();
    }

    @Override public int getInt(String path) { return getInt(path, 0); }
    @Override public int getInt(String path, int def) { Number n = number(path); return n == null ? def : n.intValue(); }
    @Override public long getLong(String path) { return getLong(path, 0L); }
    @Override public long getLong(String path, long def) { Number n = number(path); return n == null ? def : n.longValue(); }
    @Override public double getDouble(String path) { return getDouble(path, 0D); }
    @Override public double getDouble(String path, double def) { Number n = number(path); return n == null ? def : n.doubleValue(); }

    /** A Number, or a numeric String parsed; else null. */
    private Number number(String path) {
        Object v = get(path);
        try {
            // A numeric String is parsed here, so getInt on "42" gives 42, while Bukkit's getters
            // give the default for any value that is not a Number.
            return v instanceof Number n ? n : v instanceof String s ? Double.valueOf(s.trim()) : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    @Override public boolean getBoolean(String path) { return getBoolean(path, false); }
    @Override public boolean getBoolean(String path, boolean def) { return get(path) instanceof Boolean b ? b : def; }
    @Override public List<?> getList(String path) { return get(path) instanceof List<?> l ? l : null; }

    /** Never null; elements via String.valueOf (nulls skipped). */
    @Override
    public List<String> getStringList(String path) {
        List<String> out = new ArrayList<>();
        List<?> list = getList(path);
        if (list != null) {
            list.stream().filter(o -> o != null).forEach(o -> out.add(String.valueOf(o)));
        }
        return out;
    }

    @Override
    public ConfigurationSection getConfigurationSection(String path) {
        return get(path) instanceof ConfigurationSection s ? s : null;
    }

    @Override public boolean isConfigurationSection(String path) { return get(path) instanceof ConfigurationSection; }
}
