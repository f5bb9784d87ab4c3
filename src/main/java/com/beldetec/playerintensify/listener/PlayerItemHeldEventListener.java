/*
 * Resets a player's particle state when they change hotbar slot. If the new slot holds a real
 * item, it then applies that item's effect through IntensifyUtil.setParticle.
 */
package com.beldetec.playerintensify.listener;

import cn.galladex.playerintensify.lib.annotation.HandyListener;

import com.beldetec.playerintensify.constants.IntensifyConstants;
import com.beldetec.playerintensify.param.PlayerParticle;
import com.beldetec.playerintensify.util.IntensifyUtil;

import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerItemHeldEvent;
import org.bukkit.inventory.ItemStack;

/**
 * 切换物品
 *
 */
@HandyListener
public class PlayerItemHeldEventListener implements Listener {

    @EventHandler
    public void onPlayerItemHeld(PlayerItemHeldEvent event) {
        // The reset runs before the empty check, so switching to an empty slot leaves the effect
        // off.
        IntensifyConstants.PLAYER_PARTICLE_MAP.put(event.getPlayer().getName(), new PlayerParticle(false, 0));
        final int newSlot = event.getNewSlot();
        // The item is read from the new slot because this event fires before the held item
        // changes; reading the main hand here would return the old item.
        final ItemStack item = event.getPlayer().getInventory().getItem(newSlot);
        // Both null and AIR count as an empty slot.
        if (item == null || Material.AIR.equals(item.getType())) {
            return;
        }
        // 设置特效
        IntensifyUtil.setParticle(event.getPlayer(), item);
    }

}
