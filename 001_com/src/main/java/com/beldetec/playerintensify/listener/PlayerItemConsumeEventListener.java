package com.beldetec.playerintensify.listener;

import cn.galladex.playerintensify.lib.annotation.HandyListener;
import cn.galladex.playerintensify.lib.util.BaseUtil;

import com.beldetec.playerintensify.PlayerIntensify;
import com.beldetec.playerintensify.api.IntensifyApi;
import com.beldetec.playerintensify.util.ConfigUtil;
import com.beldetec.playerintensify.util.IntensifyUtil;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * 喝秘药事件
 *
 */
@HandyListener
public class PlayerItemConsumeEventListener implements Listener {

    @EventHandler(priority = EventPriority.HIGH)
    public void onPlayerItemConsume(PlayerItemConsumeEvent event) {
        // At HIGH priority this runs after LOW and NORMAL listeners, so a cancel from those stops
        // the bonus.
        if (event.isCancelled()) {
            return;
        }
        final Player player = event.getPlayer();
        if (!event.getItem().isSimilar(IntensifyUtil.getSecretMedicines())) {
            return;
        }
        // Clearing before adding makes a second drink replace the bonus instead of stacking it.
        IntensifyApi.getInstance().clear(PlayerIntensify.getInstance().getName(), player.getUniqueId());
        IntensifyApi.getInstance().add(PlayerIntensify.getInstance().getName(), player.getUniqueId(), ConfigUtil.CONFIG.getInt("secretMedicines"));
        player.sendMessage(BaseUtil.getLangMsg("secretMedicinesOpenMsg"));
        // Each drink schedules its own clear, and earlier timers are not cancelled here.
        new BukkitRunnable() {
            public void run() {
                IntensifyApi.getInstance().clear(PlayerIntensify.getInstance().getName(), player.getUniqueId());
                player.sendMessage(BaseUtil.getLangMsg("secretMedicinesCloseMsg"));
            }
        }.runTaskLater(PlayerIntensify.getInstance(), ConfigUtil.CONFIG.getInt("secretMedicinesTime") * 20L);
    }

}
