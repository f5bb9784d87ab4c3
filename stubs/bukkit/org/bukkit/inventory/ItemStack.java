// Stand-in for the Bukkit API (org.bukkit.inventory.ItemStack): only the members PlayerIntensify calls.
package org.bukkit.inventory;

import java.util.*;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack implements Cloneable {
    private Material type;
    private int amount;
    private ItemMeta meta;

    public ItemStack(Material type) {
        this(type, 1);
    }

    public ItemStack(Material type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    public ItemStack(ItemStack stack) {
        this.type = stack.type;
        this.amount = stack.amount;
        this.meta = stack.meta == null ? null : stack.meta.clone();
    }

    public Material getType() { return type; }
    /**
     * Keeps the meta as it is here; Bukkit converts the meta for the new type through its item
     * factory.
     */
    public void setType(Material type) { this.type = type; }
    public int getAmount() { return amount; }
    public void setAmount(int amount) { this.amount = amount; }

    /** A copy of the meta (an empty one when none was set); null for AIR. */
    public ItemMeta getItemMeta() {
        if (type == null || type.isAir()) {
            return null;
        }
        return meta == null ? new ItemMeta() : meta.clone();
    }

    /** Stores a copy; null clears. False for AIR, which cannot carry meta. */
    public boolean setItemMeta(ItemMeta itemMeta) {
        if (itemMeta == null) {
            meta = null;
            return true;
        }
        if (type == null || type.isAir()) {
            return false;
        }
        meta = itemMeta.clone();
        return true;
    }

    public boolean hasItemMeta() {
        return meta != null && !meta.isEmpty();
    }

    private ItemMeta metaOrEmpty() {
        return meta == null ? new ItemMeta() : meta;
    }

    /** Same type and equal meta (no meta equals an empty one); the amount is ignored. */
    public boolean isSimilar(ItemStack other) {
        if (other == null) {
            return false;
        }
        if (other == this) {
            return true;
        }
        return type == other.type && metaOrEmpty().equals(other.metaOrEmpty());
    }

    public Map<Enchantment, Integer> getEnchantments() {
        return Collections.unmodifiableMap(metaOrEmpty().getEnchants());
    }

    public void addUnsafeEnchantment(Enchantment enchantment, int level) {
        ItemMeta m = metaOrEmpty().clone();
        m.addEnchant(enchantment, level, true);
        meta = m;
    }

    @Override
    public ItemStack clone() {
        return new ItemStack(this);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ItemStack && ((ItemStack) o).amount == amount && isSimilar((ItemStack) o);
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, amount, metaOrEmpty());
    }

    @Override
    public String toString() {
        return "ItemStack{" + type + " x " + amount + (hasItemMeta() ? ", " + meta : "") + "}";
    }
}
