// Stand-in for the Bukkit API (org.bukkit.block.Block): only the members PlayerIntensify calls.
// World.getBlockAt hands out one Block object per coordinate, so metadata, state and hashCode() persist.
package org.bukkit.block;

import java.util.List;
import org.bukkit.*;
import org.bukkit.metadata.*;
import org.bukkit.plugin.Plugin;

public class Block implements Metadatable {
    private final World world;
    private final int x;
    private final int y;
    private final int z;
    private final MetadataStore metadata = new MetadataStore();
    private Material type = Material.AIR;
    private Furnace furnace;

    public Block(World world, int x, int y, int z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Material getType() {
        return type;
    }

    /** Setting FURNACE gives the block a (live, persistent) Furnace state; other types drop it. */
    public void setType(Material type) {
        this.type = type;
        if (type != Material.FURNACE) {
            furnace = null;
        } else if (furnace == null) {
            furnace = new Furnace(this);
        }
    }

    /** The block's own Furnace object when it is a furnace, else a fresh plain BlockState. */
    public BlockState getState() {
        // Furnace changes apply at once here; Bukkit's state is a copy until update().
        return furnace != null ? furnace : new BlockState(this);
    }

    public World getWorld() { return world; }
    public int getX() { return x; }
    public int getY() { return y; }
    public int getZ() { return z; }

    public Location getLocation() {
        return new Location(world, x, y, z);
    }

    @Override public void setMetadata(String key, MetadataValue value) { metadata.setMetadata(key, value); }
    @Override public List<MetadataValue> getMetadata(String key) { return metadata.getMetadata(key); }
    @Override public boolean hasMetadata(String key) { return metadata.hasMetadata(key); }
    @Override public void removeMetadata(String key, Plugin owningPlugin) { metadata.removeMetadata(key, owningPlugin); }

    @Override
    public String toString() {
        return "Block{" + world.getName() + "," + x + "," + y + "," + z + ",type=" + type + "}";
    }
}
