/*
 * Resets a player's PlayerParticle entry whenever they drop an item and the drop isn't cancelled.
 */
package com.beldetec.playerintensify.listener;

import cn.galladex.playerintensify.lib.annotation.HandyListener;

import com.beldetec.playerintensify.constants.IntensifyConstants;
import com.beldetec.playerintensify.param.PlayerParticle;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerDropItemEvent;

/**
 * @description 丢弃物品
 */
@HandyListener
public class PlayerDropItemEventListener implements Listener {

    /**
     * 丢弃物品
     *
     * @param event event
     */
    @EventHandler(priority = EventPriority.HIGH)
    public void onPlayerDropItem(PlayerDropItemEvent event) {
        if (event.isCancelled()) {
            return;
        }
        // Entries are keyed by player name, and any existing entry is replaced with
        // PlayerParticle(false, 0).
        IntensifyConstants.PLAYER_PARTICLE_MAP.put(event.getPlayer().getName(), new PlayerParticle(false, 0));
    }

}
