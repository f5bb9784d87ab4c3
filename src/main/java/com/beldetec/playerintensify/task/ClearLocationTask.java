/*
 * Schedules a repeating asynchronous job that empties IntensifyConstants.CHUNK_SET once per
 * period.
 */
package com.beldetec.playerintensify.task;

import com.beldetec.playerintensify.PlayerIntensify;
import com.beldetec.playerintensify.constants.IntensifyConstants;
import com.beldetec.playerintensify.util.ConfigUtil;

import org.bukkit.scheduler.BukkitRunnable;

/**
 * 定时清理缓存
 *
 */
public class ClearLocationTask {

    /**
     * 定时清理缓存
     */
    public static void task() {
        new BukkitRunnable() {
            @Override
            public void run() {
                // The switch is read on every run, so turning it off stops the clearing without
                // cancelling the timer. chunkLimitTime is read only once and counts ticks, e.g.
                // 1800 gives 90 seconds, with the first run after 20 ticks.
                boolean isChunkLimit = ConfigUtil.CONFIG.getBoolean("isChunkLimit", true);
                if (!isChunkLimit) {
                    return;
                }
                IntensifyConstants.CHUNK_SET.clear();
            }
        }.runTaskTimerAsynchronously(PlayerIntensify.getInstance(), 20L, ConfigUtil.CONFIG.getInt("chunkLimitTime", 1800));
    }
}
