/*
 * Gives a chance of one ryanCokes item when a player catches an item whose material name has a
 * lottery in FISH_LOTTERY_MAP. Drops can optionally be limited to one per chunk.
 */
package com.beldetec.playerintensify.listener;

import cn.galladex.playerintensify.lib.annotation.HandyListener;
import cn.galladex.playerintensify.lib.util.BaseUtil;
import cn.galladex.playerintensify.lib.util.LotteryUtil;

import com.beldetec.playerintensify.constants.IntensifyConstants;
import com.beldetec.playerintensify.util.ConfigUtil;
import com.beldetec.playerintensify.util.IntensifyUtil;

import org.bukkit.Chunk;
import org.bukkit.Location;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerFishEvent;
import org.bukkit.inventory.ItemStack;

/**
 * @description 钓鱼
 */
@HandyListener
public class PlayerFishEventListener implements Listener {

    /**
     * 钓鱼
     *
     * @param event 钓鱼事件
     */
    @EventHandler(priority = EventPriority.HIGH)
    public void onPlayerFish(PlayerFishEvent event) {
        if (event.isCancelled()) {
            return;
        }
        // Only the caught-fish state counts, not bites, casts or reel-ins.
        if (!PlayerFishEvent.State.CAUGHT_FISH.equals(event.getState())) {
            return;
        }
        // Catches that are not item entities give no drop.
        if (!(event.getCaught() instanceof Item)) {
            return;
        }
        Item item = (Item) event.getCaught();
        ItemStack fishItemStack = item.getItemStack();
        Player player = event.getPlayer();
        // The lottery is looked up by the caught item's material name, and an absent entry means
        // no chance.
        LotteryUtil lotteryUtil = IntensifyConstants.FISH_LOTTERY_MAP.get(fishItemStack.getType().name());
        if (lotteryUtil != null && lotteryUtil.randomIndex() == 0) {
            Location location = player.getLocation();
            // The limit defaults to on when the key is missing from the config.
            boolean isChunkLimit = ConfigUtil.CONFIG.getBoolean("isChunkLimit", true);
            if (isChunkLimit) {
                Chunk chunk = location.getChunk();
                // CHUNK_SET is shared with the monster-kill listener, so one payout in a chunk
                // from either source blocks further ones there.
                if (IntensifyConstants.CHUNK_SET.contains(location.getChunk())) {
                    return;
                }
                IntensifyConstants.CHUNK_SET.add(chunk);
            }
            // The item drops at the player's location, not at the hook.
            player.getWorld().dropItem(location, IntensifyUtil.getRyanCokes());
            player.sendMessage("§a意外之喜,额外获得:" + BaseUtil.getLangMsg("ryanCokes.name"));
        }
    }

}
