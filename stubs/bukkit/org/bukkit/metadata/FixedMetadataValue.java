// Stand-in for the Bukkit API (org.bukkit.metadata.FixedMetadataValue).
package org.bukkit.metadata;

import org.bukkit.plugin.Plugin;

/**
 * Bukkit's class also offers asInt, asBoolean and similar typed reads.
 */
public class FixedMetadataValue implements MetadataValue {
    private final Plugin owningPlugin;
    private final Object value;

    public FixedMetadataValue(Plugin owningPlugin, Object value) {
        this.owningPlugin = owningPlugin;
        this.value = value;
    }

    @Override public Object value() { return value; }

    @Override public String asString() { return value == null ? "" : value.toString(); }

    @Override public Plugin getOwningPlugin() { return owningPlugin; }
}
