/*
 * Reacts to each PlayerIntensifyEvent, which the furnace smelt and inventory click listeners fire
 * after an enhancement attempt. It rewrites the result's display name with a level suffix,
 * messages the player by result code, and plays an anvil sound if the player is online. It also
 * hands the result to IntensifyUtil.sendMsg for players who are neither in creative mode nor op.
 * Last, it schedules an async task that creates or updates the player's statistics row.
 */
package com.beldetec.playerintensify.listener;

import cn.galladex.playerintensify.lib.annotation.HandyListener;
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
 * 物品强化成功,或者失败
 */
@HandyListener
public class PlayerIntensifyEventListener implements Listener {

    /**
     * 强化物品
     *
     * @param event 强化事件
     */
    @EventHandler
    public void onPlayerIntensify(PlayerIntensifyEvent event) {
        IntensifyResult intensifyResult = event.getIntensifyResult();
        Player player = intensifyResult.getPlayer();
        // Any level marker already in the name is stripped first so suffixes don't pile up; for
        // example, level 5 gives the name followed by " §f[+§a5§f]", where § starts a color code.
        String displayName = BaseUtil.delIntensifyLevel(intensifyResult.getDisplayName()).trim() + " §f[+§a" + intensifyResult.getLevel() + "§f]";
        // Storing the new name back on the result matters because the stats task below saves it as
        // maxLevelName.
        intensifyResult.setDisplayName(displayName);
        // Messages and the sound need the player online, but the statistics below are recorded
        // either way.
        if (player.isOnline()) {
            if (intensifyResult.getResult() == 2) {
                player.sendMessage(BaseUtil.getLangMsg("intensifyFailureMsg").replace("${displayName}", displayName));
            } else if (intensifyResult.getResult() == 1) {
                player.sendMessage(BaseUtil.getLangMsg("intensifyFailureLevelOffMsg").replace("${displayName}", displayName));
            } else if (intensifyResult.getResult() == 0) {
                player.sendMessage(BaseUtil.getLangMsg("intensifySucceedMsg").replace("${displayName}", displayName));
            } else if (intensifyResult.getResult() == 3) {
                // Code 3 sends its message without any display name substitution.
                player.sendMessage(BaseUtil.getLangMsg("intensifyTopMsg"));
            } else if (intensifyResult.getResult() == 4) {
                player.sendMessage(BaseUtil.getLangMsg("intensifyProtectionCardMsg").replace("${displayName}", displayName));
            } else if (intensifyResult.getResult() == 5) {
                player.sendMessage(BaseUtil.getLangMsg("intensifyCardFailureMsg").replace("${displayName}", displayName));
            } else if (intensifyResult.getResult() == 6) {
                // This key supplies a default text, used when the language file lacks it.
                player.sendMessage(BaseUtil.getLangMsg("intensifyFailureTwoMsg", "&c强化 &f${displayName} &c失败").replace("${displayName}", displayName));
            }
            // The sound plays for every code, including codes that match no branch above.
            player.playSound(player.getLocation(), Sound.BLOCK_ANVIL_USE, 1, 1);
        }
        // Both conditions must hold, so an op in survival mode is also skipped.
        if (!GameMode.CREATIVE.equals(player.getGameMode()) && !player.isOp()) {
            IntensifyUtil.sendMsg(intensifyResult);
        }
        // 异步记录玩家强化统计
        new BukkitRunnable() {
            @Override
            public void run() {
                // One stats task at a time reads and writes the row, so quick attempts in a row lose
                // no count and insert no second row.
                synchronized (PlayerIntensifyEventListener.class) {
                    // Rows are keyed by the UUID string, so a player who changes their name keeps
                    // the same row.
                    PlayerIntensifyEntity playerIntensifyEntity = PlayerIntensifyService.getInstance().findByPlayerUuid(player.getUniqueId().toString());
                    // With no row yet, every counter starts at zero and sum at 1, so this attempt
                    // is the first one counted.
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
                        // Only code 0 counts as a success, and every other code adds to
                        // failureNum, including 3 to 6.
                        if (intensifyResult.getResult() == 0) {
                            // 成功
                            playerIntensifyEntity.setSucceedNum(1);
                            playerIntensifyEntity.setMaxLevel(intensifyResult.getLevel());
                            playerIntensifyEntity.setMaxLevelName(intensifyResult.getDisplayName());
                            playerIntensifyEntity.setMaterialName(intensifyResult.getMaterialName());
                            // tenNum counts successful attempts at level 10 or above, not distinct
                            // items.
                            if (intensifyResult.getLevel() >= 10) {
                                playerIntensifyEntity.setTenNum(1);
                            }
                        } else {
                            // 失败
                            playerIntensifyEntity.setFailureNum(1);
                            if (intensifyResult.getResult() == 1) {
                                playerIntensifyEntity.setLevelOffNum(1);
                            }
                            // Level-off and vanish are subsets of failureNum, so a code 2 result
                            // raises both failureNum and vanishNum.
                            if (intensifyResult.getResult() == 2) {
                                playerIntensifyEntity.setVanishNum(1);
                            }
                        }
                        // A new row is inserted here, while an existing row goes through update
                        // below.
                        PlayerIntensifyService.getInstance().add(playerIntensifyEntity);
                    } else {
                        // The name is refreshed on every attempt so the row follows renames.
                        playerIntensifyEntity.setPlayerName(player.getName());
                        // 累加
                        playerIntensifyEntity.setSum(playerIntensifyEntity.getSum() + 1);
                        if (intensifyResult.getResult() == 0) {
                            // 成功
                            playerIntensifyEntity.setSucceedNum(playerIntensifyEntity.getSucceedNum() + 1);
                            // The check is strict, so a tie keeps the earlier name and material;
                            // with a stored max of 7, another success at 7 changes nothing.
                            if (intensifyResult.getLevel() > playerIntensifyEntity.getMaxLevel()) {
                                playerIntensifyEntity.setMaxLevel(intensifyResult.getLevel());
                                playerIntensifyEntity.setMaxLevelName(intensifyResult.getDisplayName());
                                playerIntensifyEntity.setMaterialName(intensifyResult.getMaterialName());
                            }
                            // For example, successes reaching 10, 11 and 12 add 3 to tenNum.
                            if (intensifyResult.getLevel() >= 10) {
                                playerIntensifyEntity.setTenNum(playerIntensifyEntity.getTenNum() + 1);
                            }
                        } else {
                            // 失败
                            playerIntensifyEntity.setFailureNum(playerIntensifyEntity.getFailureNum() + 1);
                            if (intensifyResult.getResult() == 1) {
                                playerIntensifyEntity.setLevelOffNum(playerIntensifyEntity.getLevelOffNum() + 1);
                            }
                            if (intensifyResult.getResult() == 2) {
                                playerIntensifyEntity.setVanishNum(playerIntensifyEntity.getVanishNum() + 1);
                            }
                        }
                        PlayerIntensifyService.getInstance().update(playerIntensifyEntity);
                    }
                }
            }
        }.runTaskAsynchronously(PlayerIntensify.getInstance());
    }

}
