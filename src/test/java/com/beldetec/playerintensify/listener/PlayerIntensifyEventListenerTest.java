/*
 * Fires PlayerIntensifyEvent through the plugin manager and checks what the listener sends to the
 * enhancing player, to a second online player, and to the stored statistics. Each call goes
 * through fire, which keeps the item fixed and varies only the result code and level, so the
 * expected text follows from those two numbers. The tests tick the server between firing and
 * reading rows so that work scheduled on the server clock has run before findAll.
 */
package com.beldetec.playerintensify.listener;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.beldetec.playerintensify.PluginTestBase;
import com.beldetec.playerintensify.entity.PlayerIntensifyEntity;
import com.beldetec.playerintensify.event.PlayerIntensifyEvent;
import com.beldetec.playerintensify.param.IntensifyResult;
import com.beldetec.playerintensify.service.PlayerIntensifyService;
import java.util.List;
import org.bukkit.*;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class PlayerIntensifyEventListenerTest extends PluginTestBase {

    private Player player;
    private Player alex;

    @BeforeEach
    void setUp() {
        player = join("Steve", Material.AIR);
        // Alex only watches: every line he gets is a broadcast about Steve.
        alex = join("Alex", Material.AIR);
    }

    /**
     * The display name always carries +1, yet the messages show the level passed in: fire(0, 8)
     * yields "剑 §f[+§a8§f]", so the listener rebuilds the name from the level.
     */
    private void fire(int code, int level) {
        IntensifyResult result = new IntensifyResult();
        result.setPlayer(player);
        result.setResult(code);
        result.setLevel(level);
        result.setDisplayName("剑 §f[+§a1§f]");
        result.setMaterialName("DIAMOND_SWORD");
        Bukkit.getPluginManager().callEvent(new PlayerIntensifyEvent(result));
    }

    @Test
    void everyTryIsAnnouncedAndCounted() {
        // Code 0 is a success; Steve gets his own line and also the broadcast, since he is online
        // and not op here.
        fire(0, 8);
        assertEquals(List.of("§a强化成功: §f剑 §f[+§a8§f]", "§e恭喜 Steve 将 §f剑 §f[+§a8§f] §e强化成功"), player.getMessages());
        assertEquals(List.of(Sound.BLOCK_ANVIL_USE), player.getPlayedSounds());
        server.tick();
        fire(2, 10);
        server.tick();
        List<PlayerIntensifyEntity> rows = PlayerIntensifyService.getInstance().findAll();
        // Both tries are Steve's, so they fold into a single row.
        assertEquals(1, rows.size());
        PlayerIntensifyEntity row = rows.get(0);
        // Worked: two tries, one success at 8 and one vanish (code 2) at 10. The failed try at 10
        // leaves the maximum level at 8 and the ten counter at 0.
        assertEquals(List.of(2, 1, 0, 1, 0, 1, 8), List.of(row.getSum(), row.getSucceedNum(), row.getTenNum(),
                row.getFailureNum(), row.getLevelOffNum(), row.getVanishNum(), row.getMaxLevel()));
        assertEquals("剑 §f[+§a8§f]", row.getMaxLevelName());
    }

    @Test
    void messagesAndBroadcastsOfEachResult() {
        // As op, Steve gets no broadcasts, so the list below is one personal line per code.
        player.setOp(true);
        for (int code = 0; code <= 6; code++) {
            fire(code, 3);
        }
        String n = "§f剑 §f[+§a3§f]";
        // The order maps codes 0 to 6 to success, downgrade, vanish, already at maximum, saved by
        // protection, card failed, and plain failure.
        assertEquals(List.of("§a强化成功: " + n, "§c强化失败，" + n + " §c降级了", "§c强化失败，" + n + " §c消失了", "§e已经强化到最高等级",
                "§e强化失败，保护符保住了 " + n, "§c强化卡使用失败，" + n + " §c未变化", "§c强化 " + n + " §c失败"), player.getMessages());
        // OP 与创造模式不广播
        player.setGameMode(GameMode.CREATIVE);
        player.setOp(false);
        // A vanish at level 12 would be broadcast under the level rule, so only the game mode
        // keeps it from Alex.
        fire(2, 12);
        assertEquals(List.of(), alex.getMessages());
        // 低于 8 级只广播消失与保护符
        player.setGameMode(GameMode.SURVIVAL);
        for (int code = 0; code <= 6; code++) {
            fire(code, 3);
        }
        // A downgrade at exactly 8 is broadcast, which shows that the threshold includes 8.
        fire(1, 8);
        assertEquals(List.of("§cSteve 强化 " + n + " §c失败，物品消失了", "§eSteve 强化 " + n + " §e失败，保护符保住了物品",
                "§cSteve 强化 §f剑 §f[+§a8§f] §c失败，降级了"), alex.getMessages());
    }
}
