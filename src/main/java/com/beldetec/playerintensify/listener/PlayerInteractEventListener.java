/*
 * Records which player right-clicked an idle furnace. The player is stored on the block as
 * "intensifyPlayer" metadata for code that reads that key later.
 */
package com.beldetec.playerintensify.listener;

import cn.galladex.playerintensify.lib.annotation.HandyListener;

import com.beldetec.playerintensify.PlayerIntensify;

import org.bukkit.Material;
import org.bukkit.block.BlockState;
import org.bukkit.block.Furnace;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.metadata.FixedMetadataValue;

/**
 * 记录玩家锻造使用过的熔炉
 *
 */
@HandyListener
public class PlayerInteractEventListener implements Listener {

    /**
     * The hasBlock and null checks both run before getType, so the chain never dereferences a
     * missing block.
     */
    @SuppressWarnings("deprecation")
    @EventHandler
    public synchronized void onPlayerInteract(PlayerInteractEvent event) {
        // 右键熔炉
        if (!Action.RIGHT_CLICK_BLOCK.equals(event.getAction())
                || !event.hasBlock()
                || event.getClickedBlock() == null
                || !Material.FURNACE.equals(event.getClickedBlock().getType())) {
            return;
        }
        BlockState tileState = event.getClickedBlock().getState();
        // The instanceof check guards the cast, since the block state may not be a Furnace.
        if (!(tileState instanceof Furnace)) {
            return;
        }
        Furnace furnace = (Furnace) tileState;
        short burnTime = furnace.getBurnTime();
        // Only a furnace with zero burn time is tagged; a burning furnace keeps the player
        // recorded while it was idle.
        if (burnTime > 0) {
            return;
        }
        // The Player object itself is stored. Setting metadata again under the same plugin
        // replaces the earlier value, so the last clicker wins.
        event.getClickedBlock().setMetadata("intensifyPlayer", new FixedMetadataValue(PlayerIntensify.getInstance(), event.getPlayer()));
    }

}
