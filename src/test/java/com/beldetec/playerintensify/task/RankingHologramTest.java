/*
 * Checks the scheduled task that shows a HolographicDisplays hologram of the players with the most
 * tries. Rows go straight into PlayerIntensifyService, the hologram is switched on in
 * HOLOGRAM_CONFIG, and the server clock is advanced to reach the task's runs. A second test loads
 * the plug-in on a fresh server without HolographicDisplays and checks that the task cancels
 * itself.
 */
package com.beldetec.playerintensify.task;

import static org.junit.jupiter.api.Assertions.*;

import com.beldetec.playerintensify.PluginTestBase;
import com.beldetec.playerintensify.entity.PlayerIntensifyEntity;
import com.beldetec.playerintensify.service.PlayerIntensifyService;
import com.beldetec.playerintensify.util.ConfigUtil;
import com.gmail.filoghost.holographicdisplays.api.Hologram;
import com.gmail.filoghost.holographicdisplays.api.HologramsAPI;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.bukkit.*;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class RankingHologramTest extends PluginTestBase {

    /**
     * Every try counts as a success, so line(n) expects n tries, n successes and 0 failures.
     */
    private void row(String name, int sum, String material) {
        PlayerIntensifyEntity e = new PlayerIntensifyEntity();
        e.setPlayerName(name);
        e.setSum(sum);
        e.setSucceedNum(sum);
        e.setFailureNum(0);
        e.setMaterialName(material);
        PlayerIntensifyService.getInstance().add(e);
    }

    private String line(int n) {
        return "§f玩家:§eP" + n + " §f强化次数:§e" + n + " §f成功次数:§e" + n + " §f失败次数:§e0";
    }

    @Test
    void hologramShowsTopTenOncePlayerIsInWorldAndRefreshes() {
        // Eleven rows with tries 1 to 11; only P11, the leader, has an axe.
        for (int i = 1; i <= 11; i++) {
            row("P" + i, i, i == 11 ? "DIAMOND_AXE" : "DIAMOND_SWORD");
        }
        ConfigUtil.HOLOGRAM_CONFIG.set("hdLocation.enable", true);
        server.tick(21);
        // 该世界无人：等下一轮
        assertTrue(HologramsAPI.getHolograms(plugin).isEmpty());
        server.join("Steve");
        // 600 more ticks reach a run that now finds Steve in the world.
        server.tick(600);
        Hologram hd = HologramsAPI.getHolograms(plugin).iterator().next();
        assertEquals(new Location(server.getWorld("world"), 0, 70, 0), hd.getLocation());
        List<Object> lines = hd.getLines();
        // 12 lines: an item, a header, then ten rows. Sorted by tries in descending order, P11
        // comes first and P2 last, so P1 falls off.
        assertEquals(12, lines.size());
        // The item line shows the material of the first-ranked row.
        assertEquals(Material.DIAMOND_AXE, ((ItemStack) lines.get(0)).getType());
        assertEquals("§e======全服强化排行榜======", lines.get(1));
        assertEquals(line(11), lines.get(2));
        assertEquals(line(2), lines.get(11));
        // 刷新：同一个全息
        row("P30", 30, "BOW");
        server.tick(600);
        assertEquals(1, HologramsAPI.getHolograms(plugin).size());
        assertEquals(Material.BOW, ((ItemStack) hd.getLines().get(0)).getType());
        assertEquals(line(30), hd.getLines().get(2));
    }

    @Test
    void taskStopsWithoutHolographicDisplays() throws Exception {
        // The new Server becomes Bukkit's current one, and only this plug-in is loaded on it, so
        // no HolographicDisplays plug-in is registered.
        server = new Server(folder.resolve("noHd").toFile());
        try (InputStreamReader reader = new InputStreamReader(getClass().getResourceAsStream("/plugin.yml"), StandardCharsets.UTF_8)) {
            server.loadPlugin(reader);
        }
        // Two tasks are pending after enable; after 20 ticks the ranking task has removed itself.
        assertEquals(2, Bukkit.getScheduler().getPendingTasks().size());
        server.tick(20);
        // 只剩清理区块的任务
        assertEquals(1, Bukkit.getScheduler().getPendingTasks().size());
    }
}
