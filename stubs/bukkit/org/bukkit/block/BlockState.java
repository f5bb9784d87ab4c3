// Stand-in for the Bukkit API (org.bukkit.block.BlockState): only the members PlayerIntensify calls.
package org.bukkit.block;

import org.bukkit.Material;

public class BlockState {
    private final Block block;
    private final Material type;

    public BlockState(Block block) {
        this.block = block;
        this.type = block.getType();
    }

    public Block getBlock() { return block; }
    public Material getType() { return type; }

    /** Nothing to write back in the stand-in (a furnace's state is the live object). */
    public boolean update() {
        return true;
    }
}
