/*
 * Checks in one pass what enabling the plugin leaves behind: default files, the command handler,
 * the furnace recipes, the lottery tables, the scheduled tasks, the SQLite statistics table and a
 * working join listener.
 */
package com.beldetec.playerintensify;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beldetec.playerintensify.command.PlayerIntensifyCommand;
import com.beldetec.playerintensify.constants.IntensifyConstants;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.inventory.FurnaceRecipe;
import org.bukkit.inventory.Recipe;
import org.junit.jupiter.api.Test;

class StartTest extends PluginTestBase {

    @Test
    void startRegistersEverythingAndWritesDefaults() throws Exception {
        assertTrue(plugin.isEnabled());
        assertTrue(PlayerIntensify.USE_HOLOGRAPHIC_DISPLAYS);
        // 默认文件
        for (String name : new String[]{"config.yml", "hologram.yml", "language/zh_CN.yml"}) {
            assertTrue(dataFile(name).isFile(), name);
        }
        // 命令与补全
        assertTrue(plugin.getCommand("playerIntensify").getExecutor() instanceof PlayerIntensifyCommand);
        assertTrue(plugin.getCommand("playerIntensify").getTabCompleter() instanceof PlayerIntensifyCommand);
        // 熔炉合成：每种可强化材质一个，原料即成品
        List<FurnaceRecipe> recipes = new ArrayList<>();
        server.recipeIterator().forEachRemaining((Recipe recipe) -> recipes.add((FurnaceRecipe) recipe));
        // 37 is the number of intensifiable materials, with one recipe each.
        assertEquals(37, recipes.size());
        // Input and result share a type, and cooking takes 120 ticks. That is the same burn time
        // FurnaceIntensifyTest expects from a Ryan coke, so one coke covers one smelt.
        assertTrue(recipes.stream().allMatch(r -> r.getInput().getType() == r.getResult().getType() && r.getCookingTime() == 120));
        // 抽奖
        assertEquals(20, IntensifyConstants.RYAN_COKES_MAP.size());
        assertNotNull(IntensifyConstants.BLOCK_LOTTERY_MAP.get("DIAMOND_ORE"));
        assertNotNull(IntensifyConstants.FISH_LOTTERY_MAP.get("COD"));
        assertNotNull(IntensifyConstants.MONSTER_LOTTERY);
        // 两个定时任务
        assertEquals(2, Bukkit.getScheduler().getPendingTasks().size());
        // 统计表
        try (Connection connection = DriverManager.getConnection("jdbc:sqlite:" + dataFile("PlayerIntensify.db"));
             ResultSet rs = connection.getMetaData().getTables(null, null, "player_intensify", null)) {
            // The table exists right after enable, before any player has intensified anything.
            assertTrue(rs.next());
        }
        // 监听器已注册：进服事件写入特效状态
        server.join("Alex");
        // A player who joins with nothing in hand gets an entry with the ring switched off, which
        // shows the join listener ran.
        assertFalse(IntensifyConstants.PLAYER_PARTICLE_MAP.get("Alex").getIsOpen());
    }
}
