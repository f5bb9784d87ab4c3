/*
 * Grants a timed bonus when a player consumes an item similar to the secret medicine item. The
 * handler calls clear and then add on the plugin-named intensify entry, using the configured
 * "secretMedicines" value, and sends the open message. It then schedules a clear after
 * "secretMedicinesTime" seconds. CLEAR_TASK_MAP is shared by the handler and by each scheduled
 * task, and holds at most one pending clear task per player UUID.
 */
package com.beldetec.playerintensify.listener;

import cn.galladex.playerintensify.lib.annotation.HandyListener;
import cn.galladex.playerintensify.lib.util.BaseUtil;

import com.beldetec.playerintensify.PlayerIntensify;
import com.beldetec.playerintensify.api.IntensifyApi;
import com.beldetec.playerintensify.util.ConfigUtil;
import com.beldetec.playerintensify.util.IntensifyUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scheduler.BukkitTask;

/**
 * 喝秘药事件
 *
 */
@HandyListener
public class PlayerItemConsumeEventListener implements Listener {

    /**
     * 玩家秘药到期任务
     */
    private static final Map<UUID, BukkitTask> CLEAR_TASK_MAP = new HashMap<>();

    /**
     * HIGH priority lets earlier handlers cancel the consumption first; a cancelled event returns
     * before any bonus is given.
     */
    @EventHandler(priority = EventPriority.HIGH)
    public void onPlayerItemConsume(PlayerItemConsumeEvent event) {
        if (event.isCancelled()) {
            return;
        }
        final Player player = event.getPlayer();
        // isSimilar compares type and meta but ignores stack size, so a stack of several medicines
        // still matches.
        if (!event.getItem().isSimilar(IntensifyUtil.getSecretMedicines())) {
            return;
        }
        // clear runs before add, so a repeat drink resets the entry instead of adding to it.
        IntensifyApi.getInstance().clear(PlayerIntensify.getInstance().getName(), player.getUniqueId());
        IntensifyApi.getInstance().add(PlayerIntensify.getInstance().getName(), player.getUniqueId(), ConfigUtil.CONFIG.getInt("secretMedicines"));
        player.sendMessage(BaseUtil.getLangMsg("secretMedicinesOpenMsg"));
        // Each drink schedules its own clear and cancels the earlier one, so a second drink lasts its
        // full time.
        BukkitTask oldTask = CLEAR_TASK_MAP.remove(player.getUniqueId());
        if (oldTask != null) {
            oldTask.cancel();
        }
        // Bukkit schedules in ticks at 20 per second, so the seconds value is multiplied by 20;
        // for example, 60 becomes 1200 ticks.
        CLEAR_TASK_MAP.put(player.getUniqueId(), new BukkitRunnable() {
            public void run() {
                // The task removes its own map entry before clearing, so a finished task is never
                // cancelled later.
                CLEAR_TASK_MAP.remove(player.getUniqueId());
                IntensifyApi.getInstance().clear(PlayerIntensify.getInstance().getName(), player.getUniqueId());
                player.sendMessage(BaseUtil.getLangMsg("secretMedicinesCloseMsg"));
            }
        }.runTaskLater(PlayerIntensify.getInstance(), ConfigUtil.CONFIG.getInt("secretMedicinesTime") * 20L));
    }

}
