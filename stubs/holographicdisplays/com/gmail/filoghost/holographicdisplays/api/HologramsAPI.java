// Stand-in for the HolographicDisplays API (com.gmail.filoghost.holographicdisplays): only the members PlayerIntensify calls, kept in memory.
package com.gmail.filoghost.holographicdisplays.api;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.plugin.Plugin;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Creates and lists holograms per plug-in; needs the HolographicDisplays plug-in enabled. */
public class HologramsAPI {
    private static final Map<Plugin, List<Hologram>> HOLOGRAMS = new LinkedHashMap<>();

    public static synchronized Hologram createHologram(Plugin plugin, Location location) {
        checkEnabled();
        Hologram hologram = new Hologram(location);
        HOLOGRAMS.computeIfAbsent(plugin, p -> new ArrayList<>()).add(hologram);
        return hologram;
    }

    /** The plug-in's holograms that are not deleted, in creation order. */
    public static synchronized Collection<Hologram> getHolograms(Plugin plugin) {
        checkEnabled();
        List<Hologram> list = new ArrayList<>(HOLOGRAMS.getOrDefault(plugin, List.of()));
        list.removeIf(Hologram::isDeleted);
        return list;
    }

    private static void checkEnabled() {
        if (!Bukkit.getPluginManager().isPluginEnabled("HolographicDisplays")) {
            throw new IllegalStateException("HolographicDisplays is not enabled");
        }
    }
}
