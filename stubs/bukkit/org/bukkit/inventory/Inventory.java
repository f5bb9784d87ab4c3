// Stand-in for the Bukkit API (org.bukkit.inventory.Inventory): only the members PlayerIntensify calls.
// setItem stores a copy; getItem hands out the stored stack itself (live, like Bukkit's mirrors).
package org.bukkit.inventory;

import java.util.Arrays;
import java.util.HashMap;
import org.bukkit.Material;

/**
 * A concrete class here; Bukkit's Inventory is an interface.
 */
public class Inventory {
    private final ItemStack[] contents;
    private final int storageSize;

    public Inventory(int size) {
        this(size, size);
    }

    /** storageSize: how many leading slots addItem, removeItem, containsAtLeast, contains and first look at. */
    protected Inventory(int size, int storageSize) {
        this.contents = new ItemStack[size];
        this.storageSize = storageSize;
    }

    public int getSize() { return contents.length; }
    public void setItem(int index, ItemStack item) { contents[index] = item == null ? null : item.clone(); }
    public boolean contains(Material material) { return first(material) >= 0; }
    public void clear() { Arrays.fill(contents, null); }

    /** The live stack, or null when the slot is empty, holds AIR or an amount below 1. */
    public ItemStack getItem(int index) {
        ItemStack s = contents[index];
        return s == null || s.getAmount() < 1 || s.getType() == null || s.getType().isAir() ? null : s;
    }

    /** Tops up similar stacks (to 64 or the material's max), then fills empty slots with copies; returns the rest. */
    public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
        HashMap<Integer, ItemStack> leftover = new HashMap<>();
        for (int n = 0; n < items.length; n++) {
            int remaining = items[n].getAmount();
            // Only the material's max applies; Bukkit also caps at the inventory's own max stack
            // size.
            int max = items[n].getType().getMaxStackSize();
            for (int i = 0; i < storageSize && remaining > 0; i++) {
                ItemStack s = getItem(i);
                if (s != null && s.getAmount() < max && s.isSimilar(items[n])) {
                    int move = Math.min(remaining, max - s.getAmount());
                    s.setAmount(s.getAmount() + move);
                    remaining -= move;
                }
            }
            for (int i = 0; i < storageSize && remaining > 0; i++) {
                if (getItem(i) == null) {
                    contents[i] = withAmount(items[n], Math.min(remaining, max));
                    remaining -= contents[i].getAmount();
                }
            }
            if (remaining > 0) {
                leftover.put(n, withAmount(items[n], remaining));
            }
        }
        return leftover;
    }

    /** Takes each stack's amount from similar stacks; returns what could not be removed. */
    public HashMap<Integer, ItemStack> removeItem(ItemStack... items) {
        HashMap<Integer, ItemStack> leftover = new HashMap<>();
        for (int n = 0; n < items.length; n++) {
            int remaining = items[n].getAmount();
            for (int i = 0; i < storageSize && remaining > 0; i++) {
                ItemStack s = getItem(i);
                if (s != null && s.isSimilar(items[n])) {
                    int take = Math.min(remaining, s.getAmount());
                    s.setAmount(s.getAmount() - take);
                    remaining -= take;
                }
            }
            if (remaining > 0) {
                leftover.put(n, withAmount(items[n], remaining));
            }
        }
        return leftover;
    }

    private static ItemStack withAmount(ItemStack item, int amount) {
        ItemStack copy = item.clone();
        copy.setAmount(amount);
        return copy;
    }

    public boolean containsAtLeast(ItemStack item, int amount) {
        int total = 0;
        for (int i = 0; i < storageSize; i++) {
            ItemStack s = getItem(i);
            total += s != null && s.isSimilar(item) ? s.getAmount() : 0;
        }
        return total >= amount;
    }

    public int first(Material material) {
        for (int i = 0; i < storageSize; i++) {
            if (getItem(i) != null && getItem(i).getType() == material) {
                return i;
            }
        }
        return -1;
    }
}
