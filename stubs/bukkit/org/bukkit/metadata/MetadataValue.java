// Stand-in for the Bukkit API (org.bukkit.metadata.MetadataValue): only the members PlayerIntensify calls.
package org.bukkit.metadata;

import org.bukkit.plugin.Plugin;

public interface MetadataValue {
    Object value();

    String asString();

    Plugin getOwningPlugin();
}
