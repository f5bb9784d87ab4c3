/*
 * Clears per-player caches when a player is kicked or quits. Both events go to removeCache.
 */
package com.beldetec.playerintensify.listener;

import cn.galladex.playerintensify.lib.annotation.HandyListener;

import com.beldetec.playerintensify.constants.IntensifyConstants;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerQuitEvent;

/**
 * 玩家退出事件监听
 *
 */
@HandyListener
public class PlayerQuitEventListener implements Listener {

    @EventHandler
    public void onKick(PlayerKickEvent event) {
        removeCache(event.getPlayer());
    }

    @EventHandler
    public void onQuit(PlayerQuitEvent event) {
        removeCache(event.getPlayer());
    }

    /**
     * The two maps use different keys, name and UUID, so each removal must use the matching key.
     * Removing an absent key does nothing, so running after both kick and quit is harmless.
     */
    private void removeCache(Player player) {
        IntensifyConstants.PLAYER_PARTICLE_MAP.remove(player.getName());
        IntensifyConstants.PLAYER_PROBABILITY_MAP.remove(player.getUniqueId());
    }

}
