// Stand-in for the HolographicDisplays API (com.gmail.filoghost.holographicdisplays): only the members PlayerIntensify calls, kept in memory.
package com.gmail.filoghost.holographicdisplays;

import org.bukkit.plugin.java.JavaPlugin;

/** The HolographicDisplays plug-in a test server can load with server.loadPlugin(new StringReader(PLUGIN_YML)). */
public class HolographicDisplays extends JavaPlugin {
    public static final String PLUGIN_YML = "name: HolographicDisplays\nmain: com.gmail.filoghost.holographicdisplays.HolographicDisplays\nversion: 2.4.9\n";
}
