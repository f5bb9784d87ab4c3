/*
 * Gives a timed bonus when a player drinks the configured secret potion. On a match, it resets the
 * player's bonus under this plugin's name to the configured amount and schedules its removal.
 * CLEAR_TASK_MAP keeps one pending expiry task per player uuid, so a second potion cancels the old
 * timer and starts a fresh one.
 */
package com.beldetec.playerintensify.listener;

import cn.galladex.playerintensify.lib.annotation.HandyListener;
import cn.galladex.playerintensify.lib.util.BaseUtil;
import cn.galladex.playerintensify.lib.util.ItemStackUtil;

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
import org.bukkit.inventory.ItemStack;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scheduler.BukkitTask;

/**
 * 吃道具
 */
@HandyListener
public class PlayerItemConsumeEventListener implements Listener {

    /**
     * 玩家秘药到期任务
     */
    private static final Map<UUID, BukkitTask> CLEAR_TASK_MAP = new HashMap<>();

    /**
     * Runs at HIGH priority and skips events already cancelled by earlier listeners.
     */
    @EventHandler(priority = EventPriority.HIGH)
    public void onPlayerItemConsume(PlayerItemConsumeEvent event) {
        if (event.isCancelled()) {
            return;
        }
        Player player = event.getPlayer();
        // A fresh potion is built from the language config on each event and compared with the
        // consumed item using ItemStackUtil.isSimilar.
        ItemStack secretMedicines = IntensifyUtil.getSecretMedicines();
        // 吃的不是秘制药
        if (!ItemStackUtil.isSimilar(event.getItem(), secretMedicines)) {
            return;
        }
        // 清除加成事件
        IntensifyApi.getInstance().clear(PlayerIntensify.getInstance().getName(), player.getUniqueId());
        // 添加加成事件
        IntensifyApi.getInstance().add(PlayerIntensify.getInstance().getName(), player.getUniqueId(), ConfigUtil.CONFIG.getInt("secretMedicines"));
        // The bonus is cleared and re-added before this message, so the player sees it only after
        // the new amount is in place.
        player.sendMessage(BaseUtil.getLangMsg("secretMedicinesOpenMsg"));
        // 上一瓶的到期任务作废，新的一瓶重新计时
        BukkitTask oldTask = CLEAR_TASK_MAP.remove(player.getUniqueId());
        // Cancelling the previous expiry stops it from clearing the bonus early, before the new
        // potion's time is up.
        if (oldTask != null) {
            oldTask.cancel();
        }
        // The delay is secretMedicinesTime seconds times 20 ticks. For example, 300 gives 6000
        // ticks.
        CLEAR_TASK_MAP.put(player.getUniqueId(), new BukkitRunnable() {
            @Override
            public void run() {
                // The task drops its own map entry first, so the map holds only pending expiries.
                CLEAR_TASK_MAP.remove(player.getUniqueId());
                // 清除加成事件
                IntensifyApi.getInstance().clear(PlayerIntensify.getInstance().getName(), player.getUniqueId());
                player.sendMessage(BaseUtil.getLangMsg("secretMedicinesCloseMsg"));
            }
        }.runTaskLater(PlayerIntensify.getInstance(), ConfigUtil.CONFIG.getInt("secretMedicinesTime") * 20L));
    }
}
