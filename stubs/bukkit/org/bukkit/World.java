// Stand-in for the Bukkit API (org.bukkit.World): only the members PlayerIntensify calls.
// Host side: getDroppedItems(), getSpawnedParticles() and the SpawnedParticle record.
package org.bukkit;

import java.util.*;
import org.bukkit.block.Block;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class World {
    private final String name;
    private final Map<List<Integer>, Block> blocks = new HashMap<>();
    private final Map<List<Integer>, Chunk> chunks = new HashMap<>();
    private final List<Item> droppedItems = new ArrayList<>();
    private final List<SpawnedParticle> spawnedParticles = new ArrayList<>();

    /** A particle spawned with spawnParticle (host side). */
    public record SpawnedParticle(Particle particle, double x, double y, double z, int count, Object data) {
    }

    public World(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** The same Block object for the same coordinates (AIR when first made). */
    public Block getBlockAt(int x, int y, int z) {
        return blocks.computeIfAbsent(List.of(x, y, z), k -> new Block(this, x, y, z));
    }

    public Block getBlockAt(Location location) {
        return getBlockAt(location.getBlockX(), location.getBlockY(), location.getBlockZ());
    }

    public Chunk getChunkAt(int x, int z) {
        return chunks.computeIfAbsent(List.of(x, z), k -> new Chunk(this, x, z));
    }

    public Item dropItem(Location location, ItemStack item) {
        Item drop = new Item(item, location);
        droppedItems.add(drop);
        return drop;
    }

    public <T> void spawnParticle(Particle particle, double x, double y, double z, int count,
                                  double offsetX, double offsetY, double offsetZ, T data) {
        // Offsets are ignored and nothing is shown; the call is only recorded.
        spawnedParticles.add(new SpawnedParticle(particle, x, y, z, count, data));
    }

    // ---- host side ----
    public List<Item> getDroppedItems() {
        return droppedItems;
    }

    public List<SpawnedParticle> getSpawnedParticles() {
        return spawnedParticles;
    }
}
