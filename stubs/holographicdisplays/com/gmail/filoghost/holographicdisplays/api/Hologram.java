// Stand-in for the HolographicDisplays API (com.gmail.filoghost.holographicdisplays): only the members PlayerIntensify calls, kept in memory.
package com.gmail.filoghost.holographicdisplays.api;

import org.bukkit.Location;
import org.bukkit.inventory.ItemStack;

import java.util.ArrayList;
import java.util.List;

/** A floating list of text and item lines at a location (made by HologramsAPI.createHologram). */
public class Hologram {
    private final Location location;
    private final List<Object> lines = new ArrayList<>();
    private boolean deleted;

    Hologram(Location location) {
        this.location = location.clone();
    }

    /**
     * This stub returns nothing. The HolographicDisplays API returns the appended TextLine.
     */
    public void appendTextLine(String text) {
        lines.add(text);
    }

    public void appendItemLine(ItemStack itemStack) {
        lines.add(itemStack.clone());
    }

    public void clearLines() {
        lines.clear();
    }

    public int size() {
        return lines.size();
    }

    public Location getLocation() {
        return location.clone();
    }

    public void delete() {
        deleted = true;
        lines.clear();
    }

    public boolean isDeleted() {
        return deleted;
    }

    /** Host side: the lines in order (String for text lines, ItemStack for item lines). */
    public List<Object> getLines() {
        return new ArrayList<>(lines);
    }
}
