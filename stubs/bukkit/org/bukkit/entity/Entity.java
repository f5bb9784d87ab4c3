// Stand-in for the Bukkit API (org.bukkit.entity.Entity): only the members PlayerIntensify calls.
// Host side: setDead(boolean).
package org.bukkit.entity;

import java.util.List;
import java.util.UUID;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.metadata.*;
import org.bukkit.plugin.Plugin;

public class Entity implements Metadatable {
    private final UUID uniqueId;
    private final String name;
    private final MetadataStore metadata = new MetadataStore();
    private Location location;
    private boolean dead;

    public Entity(UUID uniqueId, String name, Location location) {
        this.uniqueId = uniqueId;
        this.name = name;
        this.location = location.clone();
    }

    /** Copy of the entity's location. */
    public Location getLocation() { return location.clone(); }
    public World getWorld() { return location.getWorld(); }
    public UUID getUniqueId() { return uniqueId; }
    public String getName() { return name; }

    /**
     * Always succeeds and only copies the target location, while Bukkit can refuse a teleport and
     * return false.
     */
    public boolean teleport(Location target) {
        location = target.clone();
        return true;
    }

    public boolean isDead() { return dead; }
    public void remove() { dead = true; }

    // host side
    public void setDead(boolean dead) { this.dead = dead; }

    @Override public void setMetadata(String key, MetadataValue value) { metadata.setMetadata(key, value); }
    @Override public List<MetadataValue> getMetadata(String key) { return metadata.getMetadata(key); }
    @Override public boolean hasMetadata(String key) { return metadata.hasMetadata(key); }
    @Override public void removeMetadata(String key, Plugin owningPlugin) { metadata.removeMetadata(key, owningPlugin); }
}
