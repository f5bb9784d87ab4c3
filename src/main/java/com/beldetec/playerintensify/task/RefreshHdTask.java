/*
 * Keeps a ranking hologram up to date. On each timer run it fetches the ranking, then either
 * refreshes the hologram this plugin already owns or, if there is none, builds one at the
 * configured position. The job cancels itself once holographic displays are switched off.
 */
package com.beldetec.playerintensify.task;

import cn.galladex.playerintensify.lib.core.CollUtil;

import com.gmail.filoghost.holographicdisplays.api.Hologram;
import com.gmail.filoghost.holographicdisplays.api.HologramsAPI;
import com.beldetec.playerintensify.PlayerIntensify;
import com.beldetec.playerintensify.entity.PlayerIntensifyEntity;
import com.beldetec.playerintensify.service.PlayerIntensifyService;
import com.beldetec.playerintensify.util.ConfigUtil;
import com.beldetec.playerintensify.util.IntensifyUtil;

import java.util.Collection;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * 刷新全息排行
 *
 */
public class RefreshHdTask {

    public static void task() {
        // Runs on the main thread, which owns the holograms and the online players; hologram create
        // and update calls are passed on with runTask. hdLocation.refresh is in seconds and is read
        // only at scheduling, e.g. 30 gives 600 ticks.
        new BukkitRunnable() {
            @Override
            public void run() {
                // The flag is checked on every run, so clearing it ends the timer for good until
                // task() is called again.
                if (!PlayerIntensify.USE_HOLOGRAPHIC_DISPLAYS) {
                    cancel();
                    return;
                }
                List<PlayerIntensifyEntity> ranking = PlayerIntensifyService.getInstance().findRanking();
                // An empty ranking leaves any existing hologram showing its old lines rather than
                // blanking it.
                if (CollUtil.isEmpty(ranking)) {
                    return;
                }
                Hologram hologram = null;
                // Only the first hologram registered by this plugin is refreshed; any others are
                // left as they are.
                Collection<Hologram> holograms = HologramsAPI.getHolograms(PlayerIntensify.getInstance());
                for (Hologram hg : holograms) {
                    hologram = hg;
                    break;
                }
                if (hologram != null) {
                    Hologram finalHologram = hologram;
                    new BukkitRunnable() {
                        @Override
                        public void run() {
                            IntensifyUtil.createHd(ranking, finalHologram);
                        }
                    }.runTask(PlayerIntensify.getInstance());
                    // Once a hologram exists, the configured location is no longer consulted, so
                    // changing hdLocation does not move it.
                    return;
                }
                boolean rst = ConfigUtil.HOLOGRAM_CONFIG.getBoolean("hdLocation.enable");
                if (!rst) {
                    return;
                }
                Location location = null;
                String world = ConfigUtil.HOLOGRAM_CONFIG.getString("hdLocation.world");
                // A Location needs a world, so one is borrowed from a player standing in the
                // configured world.
                for (Player onlinePlayer : Bukkit.getOnlinePlayers()) {
                    if (!onlinePlayer.getWorld().getName().equals(world)) {
                        continue;
                    }
                    // 借用该世界中第一个玩家的位置对象
                    Location playerLocation = onlinePlayer.getLocation();
                    playerLocation.setX(ConfigUtil.HOLOGRAM_CONFIG.getDouble("hdLocation.x"));
                    playerLocation.setY(ConfigUtil.HOLOGRAM_CONFIG.getDouble("hdLocation.y"));
                    playerLocation.setZ(ConfigUtil.HOLOGRAM_CONFIG.getDouble("hdLocation.z"));
                    location = playerLocation;
                    break;
                }
                // With nobody online in that world, nothing is created on this run, and the
                // attempt repeats on the next cycle.
                if (location == null) {
                    return;
                }
                Location finalLocation = location;
                new BukkitRunnable() {
                    @Override
                    public void run() {
                        // This path runs only while no hologram exists; on later runs the lookup
                        // above finds the new hologram and refreshes it instead of creating
                        // another.
                        IntensifyUtil.createHd(ranking, HologramsAPI.createHologram(PlayerIntensify.getInstance(), finalLocation));
                    }
                }.runTask(PlayerIntensify.getInstance());
            }
        }.runTaskTimer(PlayerIntensify.getInstance(), 20L, 20L * ConfigUtil.HOLOGRAM_CONFIG.getInt("hdLocation.refresh"));
    }
}
