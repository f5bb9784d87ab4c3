/*
 * Handles a finished enhancement by tagging the item's display name with its new level, telling
 * the player the outcome, and broadcasting notable results to the server. It then updates that
 * player's statistics row in the database through PlayerIntensifyService. The tagged name is
 * written back onto the result before anything else, so the message, the broadcast and the stored
 * best-item name all use it. The database work runs on an async task. Locking on the listener
 * class makes each task's find-then-insert-or-update run one at a time.
 */
package com.beldetec.playerintensify.listener;

import cn.galladex.playerintensify.lib.annotation.HandyListener;
import cn.galladex.playerintensify.lib.api.MessageApi;
import cn.galladex.playerintensify.lib.util.BaseUtil;

import com.beldetec.playerintensify.PlayerIntensify;
import com.beldetec.playerintensify.entity.PlayerIntensifyEntity;
import com.beldetec.playerintensify.event.PlayerIntensifyEvent;
import com.beldetec.playerintensify.param.IntensifyResult;
import com.beldetec.playerintensify.service.PlayerIntensifyService;
import com.beldetec.playerintensify.util.IntensifyUtil;

import org.bukkit.GameMode;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * 强化事件监听器
 */
@HandyListener
public class PlayerIntensifyEventListener implements Listener {

    /**
     * 玩家强化执行
     *
     * @param event 强化事件
     */
    @EventHandler
    public void onPlayerIntensify(PlayerIntensifyEvent event) {
        IntensifyResult intensifyResult = event.getIntensifyResult();
        Player player = intensifyResult.getPlayer();
        // BaseUtil.delIntensifyLevel strips any existing level tag before the new one is added, so
        // tags never pile up. For example, level 5 gives "Name §f[+§a5§f]".
        String displayName = BaseUtil.delIntensifyLevel(intensifyResult.getDisplayName()).trim() + " §f[+§a" + intensifyResult.getLevel() + "§f]";
        intensifyResult.setDisplayName(displayName);
        // 强化结果提示
        if (player.isOnline()) {
            // The result code picks the language key, and each message except the one for code 3
            // has ${displayName} filled in. Codes outside 0–6 send no message, but the sound below
            // still plays.
            if (intensifyResult.getResult() == 2) {
                MessageApi.sendMessage(player, BaseUtil.getLangMsg("intensifyFailureMsg").replace("${displayName}", displayName));
            } else if (intensifyResult.getResult() == 1) {
                MessageApi.sendMessage(player, BaseUtil.getLangMsg("intensifyFailureLevelOffMsg").replace("${displayName}", displayName));
            } else if (intensifyResult.getResult() == 0) {
                MessageApi.sendMessage(player, BaseUtil.getLangMsg("intensifySucceedMsg").replace("${displayName}", displayName));
            } else if (intensifyResult.getResult() == 3) {
                MessageApi.sendMessage(player, BaseUtil.getLangMsg("intensifyTopMsg"));
            } else if (intensifyResult.getResult() == 4) {
                MessageApi.sendMessage(player, BaseUtil.getLangMsg("intensifyProtectionCardMsg").replace("${displayName}", displayName));
            } else if (intensifyResult.getResult() == 5) {
                MessageApi.sendMessage(player, BaseUtil.getLangMsg("intensifyCardFailureMsg").replace("${displayName}", displayName));
            } else if (intensifyResult.getResult() == 6) {
                // This is the only key here given a fallback text, used when the language file
                // lacks it.
                MessageApi.sendMessage(player, BaseUtil.getLangMsg("intensifyFailureTwoMsg","&c强化 &f${displayName} &c失败").replace("${displayName}", displayName));
            }
            // The anvil sound plays for every result code, but only for an online player.
            player.playSound(player.getLocation(), Sound.BLOCK_ANVIL_USE, 1.0f, 1.0f);
        }
        // 创造模式或OP不广播
        if (!GameMode.CREATIVE.equals(player.getGameMode()) && !player.isOp()) {
            // IntensifyUtil.sendMsg decides which codes and levels are worth a server-wide
            // broadcast.
            IntensifyUtil.sendMsg(intensifyResult);
        }
        // The task captures player and intensifyResult. It reads them later, off the main thread,
        // after this handler has returned.
        new BukkitRunnable() {
            @Override
            public void run() {
                // 同一时间只有一个统计任务读改写记录，连续强化不丢计数也不重复插入
                synchronized (PlayerIntensifyEventListener.class) {
                    // 写入数据库
                    PlayerIntensifyEntity playerIntensifyEntity = PlayerIntensifyService.getInstance().findByPlayerUuid(player.getUniqueId().toString());
                    // With no row yet, every counter starts at zero and sum at 1, and only the
                    // counters for this one result are then set to 1.
                    if (playerIntensifyEntity == null) {
                        playerIntensifyEntity = new PlayerIntensifyEntity();
                        playerIntensifyEntity.setSucceedNum(0);
                        playerIntensifyEntity.setTenNum(0);
                        playerIntensifyEntity.setFailureNum(0);
                        playerIntensifyEntity.setLevelOffNum(0);
                        playerIntensifyEntity.setVanishNum(0);
                        playerIntensifyEntity.setMaxLevel(0);
                        playerIntensifyEntity.setPlayerName(player.getName());
                        playerIntensifyEntity.setPlayerUuid(player.getUniqueId().toString());
                        playerIntensifyEntity.setSum(1);
                        // Only code 0 counts as a success. Every other code, including 3, 4, 5 and
                        // 6, adds to failureNum. Codes 1 and 2 also add to the level-off and
                        // vanish counters.
                        if (intensifyResult.getResult() == 0) {
                            playerIntensifyEntity.setSucceedNum(1);
                            playerIntensifyEntity.setMaxLevel(intensifyResult.getLevel());
                            playerIntensifyEntity.setMaxLevelName(intensifyResult.getDisplayName());
                            playerIntensifyEntity.setMaterialName(intensifyResult.getMaterialName());
                            // Success at level 10 or above also counts toward tenNum. For example,
                            // level 10 counts and level 9 does not.
                            if (intensifyResult.getLevel() >= 10) {
                                playerIntensifyEntity.setTenNum(1);
                            }
                        } else {
                            playerIntensifyEntity.setFailureNum(1);
                            if (intensifyResult.getResult() == 1) {
                                playerIntensifyEntity.setLevelOffNum(1);
                            }
                            if (intensifyResult.getResult() == 2) {
                                playerIntensifyEntity.setVanishNum(1);
                            }
                        }
                        // A new row is inserted once, and later results for the same uuid take the
                        // update branch.
                        PlayerIntensifyService.getInstance().add(playerIntensifyEntity);
                    } else {
                        // The name is refreshed on the entity, but the service's update does not
                        // write the name column.
                        playerIntensifyEntity.setPlayerName(player.getName());
                        playerIntensifyEntity.setSum(playerIntensifyEntity.getSum() + 1);
                        if (intensifyResult.getResult() == 0) {
                            playerIntensifyEntity.setSucceedNum(playerIntensifyEntity.getSucceedNum() + 1);
                            // The best level is replaced only when strictly higher, so a tie keeps
                            // the earlier item name and material. For example, stored 9 and a new
                            // 9 leave it unchanged.
                            if (intensifyResult.getLevel() > playerIntensifyEntity.getMaxLevel()) {
                                playerIntensifyEntity.setMaxLevel(intensifyResult.getLevel());
                                playerIntensifyEntity.setMaxLevelName(intensifyResult.getDisplayName());
                                playerIntensifyEntity.setMaterialName(intensifyResult.getMaterialName());
                            }
                            if (intensifyResult.getLevel() >= 10) {
                                playerIntensifyEntity.setTenNum(playerIntensifyEntity.getTenNum() + 1);
                            }
                        } else {
                            playerIntensifyEntity.setFailureNum(playerIntensifyEntity.getFailureNum() + 1);
                            if (intensifyResult.getResult() == 1) {
                                playerIntensifyEntity.setLevelOffNum(playerIntensifyEntity.getLevelOffNum() + 1);
                            }
                            if (intensifyResult.getResult() == 2) {
                                playerIntensifyEntity.setVanishNum(playerIntensifyEntity.getVanishNum() + 1);
                            }
                        }
                        // The update writes every non-null counter by the row's id, which came
                        // from the lookup above.
                        PlayerIntensifyService.getInstance().update(playerIntensifyEntity);
                    }
                }
            }
        }.runTaskAsynchronously(PlayerIntensify.getInstance());
    }
}
