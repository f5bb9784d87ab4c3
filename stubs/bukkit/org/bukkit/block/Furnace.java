// Stand-in for the Bukkit API (org.bukkit.block.Furnace): only the members PlayerIntensify calls.
package org.bukkit.block;

import org.bukkit.inventory.FurnaceInventory;

public class Furnace extends BlockState {
    private final FurnaceInventory inventory = new FurnaceInventory();
    private short burnTime;

    public Furnace(Block block) {
        super(block);
    }

    public short getBurnTime() { return burnTime; }
    public void setBurnTime(short burnTime) { this.burnTime = burnTime; }
    public FurnaceInventory getInventory() { return inventory; }
}
