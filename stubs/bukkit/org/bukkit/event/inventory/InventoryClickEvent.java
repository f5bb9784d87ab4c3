// Stand-in for the Bukkit API (org.bukkit.event.inventory.InventoryClickEvent): only the members PlayerIntensify calls.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.*;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event implements Cancellable {
    private static final HandlerList HANDLERS = new HandlerList();
    private final HumanEntity whoClicked;
    private final int rawSlot;
    private final ClickType click;
    private final InventoryAction action;

    /**
     * Simplified: the view is the clicker's own inventory. Raw 9-35 are inventory slots 9-35, raw 36-44 the
     * hotbar slots 0-8; raw 0-8 (crafting and armour) map to no inventory slot.
     */
    public InventoryClickEvent(HumanEntity whoClicked, int rawSlot, ClickType click, InventoryAction action) {
        this.whoClicked = whoClicked;
        this.rawSlot = rawSlot;
        this.click = click;
        this.action = action;
    }

    public HumanEntity getWhoClicked() { return whoClicked; }
    public int getRawSlot() { return rawSlot; }
    public ClickType getClick() { return click; }
    public InventoryAction getAction() { return action; }

    /** The inventory slot (raw 36-44 -> 0-8, raw 9-35 unchanged); other raw slots are returned as they are. */
    public int getSlot() {
        return rawSlot >= 36 && rawSlot <= 44 ? rawSlot - 36 : rawSlot;
    }

    private boolean mapped() {
        return rawSlot >= 9 && rawSlot <= 44;
    }

    /** The clicker's item on the cursor (live), or null when empty. */
    public ItemStack getCursor() {
        ItemStack c = whoClicked.getItemOnCursor();
        return c.getType().isAir() || c.getAmount() < 1 ? null : c;
    }

    public void setCursor(ItemStack stack) { whoClicked.setItemOnCursor(stack); }

    /** The live stack in the clicked slot, or null. */
    public ItemStack getCurrentItem() {
        return mapped() ? whoClicked.getInventory().getItem(getSlot()) : null;
    }

    public void setCurrentItem(ItemStack stack) {
        // Raw slots 0-8 are ignored here; Bukkit would set the crafting or armour slot.
        if (mapped()) {
            whoClicked.getInventory().setItem(getSlot(), stack);
        }
    }

    private boolean cancelled;

    @Override public boolean isCancelled() { return cancelled; }
    @Override public void setCancelled(boolean cancel) { this.cancelled = cancel; }

    @Override public HandlerList getHandlers() { return HANDLERS; }
    public static HandlerList getHandlerList() { return HANDLERS; }
}
