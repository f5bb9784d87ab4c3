// Stand-in for the Bukkit API (org.bukkit.inventory.PlayerInventory): only the members PlayerIntensify calls.
// 41 slots: 0-8 hotbar, 9-35 main, 36-39 armour, 40 off hand. addItem and friends use slots 0-35.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.entity.HumanEntity;

public class PlayerInventory extends Inventory {
    private final HumanEntity holder;
    private int heldItemSlot;

    public PlayerInventory(HumanEntity holder) {
        super(41, 36);
        this.holder = holder;
    }

    /** The live stack in the held slot; never null (a new AIR stack when empty). */
    public ItemStack getItemInMainHand() { return orAir(getItem(heldItemSlot)); }
    public void setItemInMainHand(ItemStack item) { setItem(heldItemSlot, item); }

    private static ItemStack orAir(ItemStack s) {
        return s == null ? new ItemStack(Material.AIR) : s;
    }
}
