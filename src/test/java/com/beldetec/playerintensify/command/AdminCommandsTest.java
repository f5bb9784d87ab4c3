/*
 * Runs the admin subcommands of playerIntensify as an opped player. It checks their effects on
 * data files, in-memory config and lottery tables, inventories, holograms and tab completion.
 * Setup joins Steve holding a diamond sword and ops him. The edit helper changes one key of a
 * data-folder YAML file on disk, so only the reload command can pick it up. The other tests
 * instead set ConfigUtil.CONFIG in memory and take effect at once.
 */
package com.beldetec.playerintensify.command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beldetec.playerintensify.PluginTestBase;
import com.beldetec.playerintensify.api.IntensifyApi;
import com.beldetec.playerintensify.constants.IntensifyConstants;
import com.beldetec.playerintensify.util.ConfigUtil;
import com.beldetec.playerintensify.util.IntensifyUtil;
import com.gmail.filoghost.holographicdisplays.api.Hologram;
import com.gmail.filoghost.holographicdisplays.api.HologramsAPI;

import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class AdminCommandsTest extends PluginTestBase {

    private Player steve;

    @BeforeEach
    void op() {
        steve = join("Steve", Material.DIAMOND_SWORD);
        // Opping gives Steve the permissions the admin subcommands check, which
        // RefusedCommandsTest shows a plain player lacks.
        steve.setOp(true);
    }

    private void edit(String name, String key, Object value) throws Exception {
        // Loads from disk, not from the plugin's in-memory config, so the change stays invisible
        // to the plugin until reload runs.
        YamlConfiguration yml = YamlConfiguration.loadConfiguration(dataFile(name));
        yml.set(key, value);
        yml.save(dataFile(name));
    }

    @Test
    void reloadReadsFilesAndLotteriesAgain() throws Exception {
        // Level 21 lies past the 20 default levels. After reload it must appear in RYAN_COKES_MAP,
        // where it is treated as a vanish level.
        edit("config.yml", "ryanCokes.21", 1);
        edit("config.yml", "block.STONE", 1.0);
        edit("config.yml", "fish.INK_SAC", 1.0);
        // Probability 1.0 makes the STONE and INK_SAC lotteries pick index 0, and 0.0 makes the
        // monster lottery pick index 1. Those fixed picks below prove that each table was rebuilt
        // from the file.
        edit("config.yml", "kill.monster", 0.0);
        edit(ConfigUtil.LANG_FILE, "reloadMsg", "&a重载完成");
        edit(ConfigUtil.HOLOGRAM_FILE, "hdLocation.refresh", 5);
        server.dispatchCommand(steve, "playerIntensify reload");
        // The & in the language value is turned into § when the message is sent.
        assertEquals(List.of("§a重载完成"), steve.getMessages());
        assertTrue(IntensifyConstants.RYAN_COKES_MAP.get(21).getIsVanish());
        assertEquals(0, IntensifyConstants.BLOCK_LOTTERY_MAP.get("STONE").randomIndex());
        assertEquals(0, IntensifyConstants.FISH_LOTTERY_MAP.get("INK_SAC").randomIndex());
        assertEquals(1, IntensifyConstants.MONSTER_LOTTERY.randomIndex());
        assertEquals(5, ConfigUtil.HOLOGRAM_CONFIG.getInt("hdLocation.refresh"));
    }

    @Test
    void probabilityCountsSuccessesWithTheSendersBonus() {
        // 基础 1%，加成 99% => 一百次全成
        ConfigUtil.CONFIG.set("ryanCokes.5", 1);
        // Gives Steve a 99 bonus under the key "test". Base 1 plus bonus 99 makes 100, so all
        // hundred simulated attempts succeed.
        IntensifyApi.getInstance().add("test", steve.getUniqueId(), 99);
        server.dispatchCommand(steve, "playerIntensify probability 5");
        assertEquals(List.of("§a强化到 5 级，一百次中成功 100 次"), steve.getMessages());
    }

    @Test
    void adminUpForcesTheLevelAndFiresTheEvent() {
        // Chance 0 for level 12 shows that adminUp sets the level whatever the configured odds.
        ConfigUtil.CONFIG.set("ryanCokes.12", 0);
        server.dispatchCommand(steve, "playerIntensify adminUp 12");
        String name = "DIAMOND_SWORD §f[+§a12§f]";
        assertEquals(name, steve.getInventory().getItemInMainHand().getItemMeta().getDisplayName());
        // The same success message a normal upgrade sends shows that the intensify event was fired
        // and handled.
        assertTrue(steve.getMessages().contains("§a强化成功: §f" + name), steve.getMessages().toString());
    }

    @Test
    void giveCommandsPutItemsIntoTheInventory() {
        Player alex = server.join("Alex");
        // Each give subcommand is paired with the factory that builds its item, so containsAtLeast
        // compares against an identical stack.
        Map<String, Supplier<ItemStack>> items = Map.of("giveRyanCokes", IntensifyUtil::getRyanCokes,
                "giveEnchantedCokes", IntensifyUtil::getEnchantedCokes, "giveProtectionCard", IntensifyUtil::getProtectionCard,
                "giveSecretMedicines", IntensifyUtil::getSecretMedicines);
        items.forEach((sub, item) -> {
            // The lowercase name alex still reaches the player Alex.
            server.dispatchCommand(steve, "playerIntensify " + sub + " 3 alex");
            assertTrue(alex.getInventory().containsAtLeast(item.get(), 3), sub);
            // 未指定玩家时给自己，默认一个
            server.dispatchCommand(steve, "playerIntensify " + sub);
            assertTrue(steve.getInventory().containsAtLeast(item.get(), 1), sub);
        });
        // The confirmation uses the player's real name Alex even though the command typed alex.
        assertTrue(steve.getMessages().contains("§a已发放 3 个 §6强化焦炭 §a给 Alex"), steve.getMessages().toString());
    }

    @Test
    void giveIntensifyCardGivesCardsOfTheType() {
        server.join("Alex");
        // Arguments are card type, level, amount and player: two senior cards for level 5, given
        // to Alex.
        server.dispatchCommand(steve, "playerIntensify giveIntensifyCard senior 5 2 Alex");
        ItemStack card = server.getPlayer("Alex").getInventory().getItem(0);
        ItemMeta meta = card.getItemMeta();
        assertEquals(Material.PAPER, card.getType());
        assertEquals(2, card.getAmount());
        assertEquals("§b高级强化卡", meta.getDisplayName());
        // LURE carries the level argument 5. DURABILITY carries 60, a value taken from the senior
        // type rather than from the command's arguments.
        assertEquals(60, meta.getEnchantLevel(Enchantment.DURABILITY));
        assertEquals(5, meta.getEnchantLevel(Enchantment.LURE));
    }

    @Test
    void createHdMovesTheRankingToTheSender() {
        // One upgrade and 21 ticks give the ranking an entry for Steve, which is checked on the
        // hologram's third line below.
        server.dispatchCommand(steve, "playerIntensify up");
        server.tick(21);
        // Runs twice at different x values, so the second createHd must move the single hologram
        // rather than add another.
        for (double x : new double[]{10, -30}) {
            steve.teleport(new Location(new World("nether"), x, 80, 5));
            server.dispatchCommand(steve, "playerIntensify createHd");
            // Reads the saved location back from disk to show that createHd wrote the file and did
            // not just change memory.
            YamlConfiguration yml = YamlConfiguration.loadConfiguration(dataFile(ConfigUtil.HOLOGRAM_FILE));
            assertTrue(yml.getBoolean("hdLocation.enable"));
            assertEquals("nether", yml.getString("hdLocation.world"));
            assertEquals(x, yml.getDouble("hdLocation.x"));
            // 600 ticks let the refresh task rebuild the hologram at the saved location.
            server.tick(600);
            // Copied into a List because the API returns a collection without index access.
            List<Hologram> holograms = List.copyOf(HologramsAPI.getHolograms(plugin));
            assertEquals(1, holograms.size());
            Location at = holograms.get(0).getLocation();
            assertEquals(List.of("nether", x, 80.0, 5.0), List.of(at.getWorld().getName(), at.getX(), at.getY(), at.getZ()));
            assertTrue(holograms.get(0).getLines().get(2).toString().contains("Steve"));
        }
    }

    @Test
    void tabCompletesSubCommandsAndArguments() {
        server.join("Alex");
        // Ten subcommands are offered for the first argument.
        assertEquals(10, server.tabComplete(steve, "playerIntensify ").size());
        assertTrue(server.tabComplete(steve, "playerIntensify ").contains("giveIntensifyCard"));
        assertEquals(List.of("<等级>"), server.tabComplete(steve, "playerIntensify probability "));
        assertEquals(List.of("ordinary", "senior", "perfect"), server.tabComplete(steve, "playerIntensify giveIntensifyCard "));
        assertEquals(List.of("<数量>"), server.tabComplete(steve, "playerIntensify giveIntensifyCard senior 3 "));
        // 玩家名位置：在线玩家
        assertEquals(List.of("Alex", "Steve"), server.tabComplete(steve, "playerIntensify giveRyanCokes 1 "));
        // The typed prefix 'a' matches Alex regardless of case.
        assertEquals(List.of("Alex"), server.tabComplete(steve, "playerIntensify giveIntensifyCard senior 3 1 a"));
    }
}
