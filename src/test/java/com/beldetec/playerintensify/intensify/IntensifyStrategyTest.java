/*
 * Calls IntensifyStrategy.intensify directly with every level's chance set to 0, so each attempt
 * fails and exposes the penalty for its target level. The level helper reads the level back from
 * the display name. This shows the passed item itself is changed in place.
 */
package com.beldetec.playerintensify.intensify;

import static org.junit.jupiter.api.Assertions.*;

import cn.galladex.playerintensify.lib.util.BaseUtil;
import com.beldetec.playerintensify.PluginTestBase;
import com.beldetec.playerintensify.param.IntensifyResult;
import com.beldetec.playerintensify.util.ConfigUtil;
import com.beldetec.playerintensify.util.IntensifyUtil;
import java.util.List;
import java.util.Map;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class IntensifyStrategyTest extends PluginTestBase {

    private Player player;
    private final IntensifyStrategy strategy = IntensifyStrategy.getInstance();

    @BeforeEach
    void setUp() {
        player = join("Steve", Material.AIR);
        // 每级都失败
        for (int i = 1; i <= 20; i++) {
            ConfigUtil.CONFIG.set("ryanCokes." + i, 0);
        }
    }

    private static int level(ItemStack item) {
        return BaseUtil.getIntensifyLevel(item.getItemMeta().getDisplayName());
    }

    @Test
    void levelOffVanishAndTopFollowTheRyanCokesLevels() {
        // 目标 1-7 级失败无惩罚, 8/9/10 级降 3-4/2-3/1-2 级, 11 级以上消失
        Map<Integer, List<Integer>> dropped = Map.of(7, List.of(3, 4), 8, List.of(5, 6), 9, List.of(7, 8));
        for (int l = 0; l < 20; l++) {
            ItemStack item = sword(l);
            IntensifyResult result = strategy.intensify(player, item, false);
            // Result codes by starting level: 0 to 6 give 6 (no penalty), 7 to 9 give 1 (level
            // off), and 10 to 19 give 2 (vanish).
            assertEquals(l < 7 ? 6 : l < 10 ? 1 : 2, result.getResult(), "level " + l);
            // Level off from 7 ends at 3 or 4, from 8 at 5 or 6, and from 9 at 7 or 8; every other
            // level keeps its level.
            assertTrue(dropped.getOrDefault(l, List.of(l)).contains(result.getLevel()));
            assertEquals(result.getLevel(), level(item));
        }
        // 降级不低于 0
        ItemStack low = sword(1);
        // Passing 8 makes this a level-off case for a level 1 sword. A drop of 3 or 4 from 1 would
        // go negative, so the level stops at 0.
        assertEquals(1, strategy.intensify(player, low, false, false, 8, false).getResult());
        assertEquals(0, level(low));
        // Level 20 is answered with 3, the code for an item already at the top.
        assertEquals(3, strategy.intensify(player, sword(20), false).getResult());
        // Dirt is not an intensifiable material, so the result is -1.
        assertEquals(-1, strategy.intensify(player, new ItemStack(Material.DIRT), false).getResult());
    }

    @Test
    void protectionCardTurnsVanishAndLevelOffIntoFour() {
        // Two cards, one for each of the two protected failures below.
        player.getInventory().addItem(IntensifyUtil.getProtectionCard(), IntensifyUtil.getProtectionCard());
        // A failure with no penalty at level 3 uses no card, as the empty inventory check later
        // confirms.
        assertEquals(6, strategy.intensify(player, sword(3), false).getResult());
        for (int l : new int[]{10, 7}) {
            ItemStack item = sword(l);
            // Vanish from 10 and level off from 7 both become 4 and keep the level, each costing
            // one card.
            assertEquals(4, strategy.intensify(player, item, false).getResult());
            assertEquals(l, level(item));
        }
        assertFalse(player.getInventory().containsAtLeast(IntensifyUtil.getProtectionCard(), 1));
        // With both cards used up, a failure from level 10 vanishes again.
        assertEquals(2, strategy.intensify(player, sword(10), false).getResult());
    }
}
