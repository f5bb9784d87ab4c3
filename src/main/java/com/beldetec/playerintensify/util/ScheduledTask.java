/*
 * Starts two repeating tasks when init is called: one empties CHUNK_SET on an interval while chunk
 * limits are on, and the other keeps a ranking hologram up to date. The hologram task either
 * rewrites the first hologram this plugin owns or, if none exists and hdLocation.enable is set,
 * creates one at the configured coordinates. All hologram writes are handed to a one-shot
 * main-thread task.
 */
package com.beldetec.playerintensify.util;

import cn.galladex.playerintensify.lib.core.CollUtil;

import com.gmail.filoghost.holographicdisplays.api.Hologram;
import com.gmail.filoghost.holographicdisplays.api.HologramsAPI;
import com.beldetec.playerintensify.PlayerIntensify;
import com.beldetec.playerintensify.constants.IntensifyConstants;
import com.beldetec.playerintensify.entity.PlayerIntensifyEntity;
import com.beldetec.playerintensify.service.PlayerIntensifyService;

import java.util.Collection;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class ScheduledTask {

    public static void init() {
        // clear location task
        clearLocationTask();
        refreshHdTask();
    }

    /**
     * 定时清空区块限制记录
     */
    public static void clearLocationTask() {
        // Runs off the main thread, first after 20 ticks and then every chunkLimitTime ticks (1800
        // by default). That period is read once here, so a later config change takes effect only
        // when the task is scheduled again.
        new BukkitRunnable() {
            @Override
            public void run() {
                // The flag is read on every run with true as the default, so it can be switched
                // without restarting the task. When it is off, the set is left as it is.
                boolean isChunkLimit = ConfigUtil.CONFIG.getBoolean("isChunkLimit", true);
                if (!isChunkLimit) {
                    return;
                }
                // Reset the collection
                IntensifyConstants.CHUNK_SET.clear();
            }
        }.runTaskTimerAsynchronously(PlayerIntensify.getInstance(), 20L, ConfigUtil.CONFIG.getInt("chunkLimitTime", 1800));
    }

    /**
     * 定时刷新强化排行榜全息图
     */
    public static void refreshHdTask() {
        // Runs on the main thread, where holograms, online players and their locations are meant to
        // be read; hologram calls are still handed on with runTask. The period
        // multiplies hdLocation.refresh by 20 to turn seconds into ticks. Turning off
        // USE_HOLOGRAPHIC_DISPLAYS cancels the task for good.
        new BukkitRunnable() {
            @Override
            public void run() {
                if (!PlayerIntensify.USE_HOLOGRAPHIC_DISPLAYS) {
                    this.cancel();
                    return;
                }
                // Nothing is drawn while the ranking is empty, which also keeps createHd from
                // reading the first entry of an empty list.
                List<PlayerIntensifyEntity> ranking = PlayerIntensifyService.getInstance().findRanking();
                if (CollUtil.isEmpty(ranking)) {
                    return;
                }
                // reuse an existing hologram of this plugin if there is one
                Hologram hologram = null;
                // Only the first hologram owned by this plugin is used; any others are left
                // untouched.
                Collection<Hologram> holograms = HologramsAPI.getHolograms(PlayerIntensify.getInstance());
                for (Hologram hg : holograms) {
                    hologram = hg;
                    break;
                }
                // An existing hologram is rewritten in place, so hdLocation's enable flag and
                // coordinates are not read again once one exists.
                if (hologram != null) {
                    Hologram finalHologram = hologram;
                    new BukkitRunnable() {
                        @Override
                        public void run() {
                            IntensifyUtil.createHd(ranking, finalHologram);
                        }
                    }.runTask(PlayerIntensify.getInstance());
                    return;
                }
                // whether to enable
                boolean rst = ConfigUtil.HOLOGRAM_CONFIG.getBoolean("hdLocation.enable");
                if (!rst) {
                    return;
                }
                // get location
                Location location = null;
                String world = ConfigUtil.HOLOGRAM_CONFIG.getString("hdLocation.world");
                // A Location needs a World, so one is taken from the first online player in the
                // configured world and its x, y and z are overwritten, keeping that player's yaw
                // and pitch. With nobody in that world, no hologram is made this round and the
                // next run tries again.
                for (Player onlinePlayer : Bukkit.getOnlinePlayers()) {
                    // skip the world that does not meet the requirements
                    if (!onlinePlayer.getWorld().getName().equals(world)) {
                        continue;
                    }
                    Location playerLocation = onlinePlayer.getLocation();
                    playerLocation.setX(ConfigUtil.HOLOGRAM_CONFIG.getDouble("hdLocation.x"));
                    playerLocation.setY(ConfigUtil.HOLOGRAM_CONFIG.getDouble("hdLocation.y"));
                    playerLocation.setZ(ConfigUtil.HOLOGRAM_CONFIG.getDouble("hdLocation.z"));
                    location = playerLocation;
                    break;
                }
                if (location == null) {
                    return;
                }
                Location finalLocation = location;
                new BukkitRunnable() {
                    @Override
                    public void run() {
                        // The hologram is created inside the one-shot task, and later runs find it
                        // through getHolograms and take the rewrite path.
                        IntensifyUtil.createHd(ranking, HologramsAPI.createHologram(PlayerIntensify.getInstance(), finalLocation));
                    }
                }.runTask(PlayerIntensify.getInstance());
            }
        }.runTaskTimer(PlayerIntensify.getInstance(), 20L, 20L * ConfigUtil.HOLOGRAM_CONFIG.getInt("hdLocation.refresh"));
    }

}
