// Stand-in for the Bukkit API (org.bukkit.entity.Item): a dropped item stack (made by World.dropItem).
package org.bukkit.entity;

import java.util.UUID;
import org.bukkit.Location;
import org.bukkit.inventory.ItemStack;

public class Item extends Entity {
    private ItemStack itemStack;

    public Item(ItemStack itemStack, Location location) {
        super(UUID.randomUUID(), "Item", location);
        this.itemStack = itemStack.clone();
    }

    /** A copy of the stack, as Bukkit gives. */
    public ItemStack getItemStack() { return itemStack.clone(); }
}
