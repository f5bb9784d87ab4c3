// Stand-in for the Bukkit API (org.bukkit.inventory.FurnaceInventory): slot 0 smelting, 1 fuel, 2 result.
package org.bukkit.inventory;

public class FurnaceInventory extends Inventory {
    public FurnaceInventory() {
        super(3);
    }

    public ItemStack getSmelting() { return getItem(0); }
    public void setSmelting(ItemStack stack) { setItem(0, stack); }
    public ItemStack getFuel() { return getItem(1); }
    public ItemStack getResult() { return getItem(2); }
    public void setResult(ItemStack stack) { setItem(2, stack); }
}
