// Stand-in for the Bukkit API (org.bukkit.entity.HumanEntity): only the members PlayerIntensify calls.
package org.bukkit.entity;

import java.util.UUID;
import org.bukkit.*;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class HumanEntity extends LivingEntity {
    private final PlayerInventory inventory = new PlayerInventory(this);
    private GameMode gameMode = GameMode.SURVIVAL;
    private ItemStack cursor;

    public HumanEntity(UUID uniqueId, String name, Location location) {
        super(uniqueId, name, location);
    }

    public PlayerInventory getInventory() { return inventory; }
    public GameMode getGameMode() { return gameMode; }
    public void setGameMode(GameMode mode) { this.gameMode = mode; }

    /** The live stack on the cursor, or a new AIR stack when there is none. */
    public ItemStack getItemOnCursor() {
        return cursor == null ? new ItemStack(Material.AIR) : cursor;
    }

    /** Stores a copy (null empties the cursor). */
    public void setItemOnCursor(ItemStack item) {
        this.cursor = item == null ? null : item.clone();
    }
}
