/*
 * Gives a chance of one ryanCokes item when a player kills a Monster, drawn from one shared
 * lottery. Drops can optionally be limited to one per chunk.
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
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Monster;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;

/**
 * @description 怪物死亡
 */
@HandyListener
public class EntityDeathEventListener implements Listener {

    /**
     * 怪物死亡
     *
     * @param event event
     */
    @EventHandler
    public void onEntityDeath(EntityDeathEvent event) {
        LivingEntity entity = event.getEntity();
        Player player = entity.getKiller();
        // Deaths without a player killer never drop anything.
        if (player == null) {
            return;
        }
        if (!(entity instanceof Monster)) {
            return;
        }
        // One lottery covers all monster types, and a null value disables the drop.
        LotteryUtil lotteryUtil = IntensifyConstants.MONSTER_LOTTERY;
        if (lotteryUtil != null && lotteryUtil.randomIndex() == 0) {
            Location location = player.getLocation();
            // The limit defaults to on when the key is missing from the config.
            boolean isChunkLimit = ConfigUtil.CONFIG.getBoolean("isChunkLimit", true);
            if (isChunkLimit) {
                Chunk chunk = location.getChunk();
                // CHUNK_SET is shared with the fishing listener, so a chunk that already paid out
                // from either source is skipped; the chunk is the killer's, not the victim's.
                if (IntensifyConstants.CHUNK_SET.contains(location.getChunk())) {
                    return;
                }
                IntensifyConstants.CHUNK_SET.add(chunk);
            }
            // The item drops at the player's location, not where the monster died.
            player.getWorld().dropItem(location, IntensifyUtil.getRyanCokes());
            player.sendMessage("§a意外之喜,额外掉落:" + BaseUtil.getLangMsg("ryanCokes.name"));
        }
    }

}
