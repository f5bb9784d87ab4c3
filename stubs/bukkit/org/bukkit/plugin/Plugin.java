// Stand-in for the Bukkit API (org.bukkit.plugin.Plugin): only the members PlayerIntensify calls.
package org.bukkit.plugin;

import java.io.File;
import java.util.logging.Logger;
import org.bukkit.Server;

public interface Plugin {
    String getName();

    PluginDescriptionFile getDescription();

    File getDataFolder();

    Server getServer();

    boolean isEnabled();

    Logger getLogger();
}
