// Host-side helper of the Bukkit stand-in (not Bukkit API): the metadata map behind Block and Entity.
// One value per plug-in per key; setting again with the same plug-in replaces the earlier value.
package org.bukkit.metadata;

import java.util.*;
import org.bukkit.plugin.Plugin;

public class MetadataStore implements Metadatable {
    private final Map<String, List<MetadataValue>> values = new HashMap<>();

    @Override
    public void setMetadata(String key, MetadataValue value) {
        List<MetadataValue> list = values.computeIfAbsent(key, k -> new ArrayList<>());
        list.removeIf(v -> v.getOwningPlugin() == value.getOwningPlugin());
        list.add(value);
    }

    @Override
    public List<MetadataValue> getMetadata(String key) {
        List<MetadataValue> list = values.get(key);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    @Override
    public boolean hasMetadata(String key) {
        List<MetadataValue> list = values.get(key);
        return list != null && !list.isEmpty();
    }

    @Override
    public void removeMetadata(String key, Plugin owningPlugin) {
        List<MetadataValue> list = values.get(key);
        if (list != null) {
            list.removeIf(v -> v.getOwningPlugin() == owningPlugin);
            if (list.isEmpty()) {
                values.remove(key);
            }
        }
    }
}
