// Stand-in for the Bukkit API (org.bukkit.block.Furnace): only the members PlayerIntensify calls.
package org.bukkit.block;

import org.bukkit.inventory.FurnaceInventory;

public class Furnace extends BlockState {
    private final FurnaceInventory inventory = new FurnaceInventory();
    private short burnTime;
    private short cookTime;

    public Furnace(Block block) {
        super(block);
    }

    public short getBurnTime() { return burnTime; }
    public void setBurnTime(short burnTime) { this.burnTime = burnTime; }
    public short getCookTime() { return cookTime; }
    public void setCookTime(short cookTime) { this.cookTime = cookTime; }
    public FurnaceInventory getInventory() { return inventory; }
}
