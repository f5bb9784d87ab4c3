/*
 * Fires block-break, fishing and monster-death events at the plugin's listeners and counts the
 * Ryan coke items dropped in the world. The lottery helper writes one probability for diamond ore,
 * cod and monsters into the in-memory config. It then rebuilds the three lottery tables, because a
 * config change has no effect until that rebuild. Setup starts at probability 1.0, so eligible
 * events drop.
 */
package com.beldetec.playerintensify.listener;

import static org.junit.jupiter.api.Assertions.*;

import com.beldetec.playerintensify.PluginTestBase;
import com.beldetec.playerintensify.util.ConfigUtil;
import com.beldetec.playerintensify.util.IntensifyUtil;

import java.util.List;

import org.bukkit.*;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.*;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.player.PlayerFishEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class DropListenerTest extends PluginTestBase {

    /**
     * Block and kill drops send this text; a catch sends it with 掉落 replaced by 获得.
     */
    private static final String DROP = "§a意外之喜,额外掉落:§6强化焦炭";
    private Player player;
    private World world;

    @BeforeEach
    void setUp() {
        player = join("Steve", Material.DIAMOND_AXE);
        world = player.getWorld();
        lottery(1.0);
    }

    private void lottery(double p) {
        List.of("block.DIAMOND_ORE", "fish.COD", "kill.monster").forEach(k -> ConfigUtil.CONFIG.set(k, p));
        IntensifyUtil.setBlockLottery();
        IntensifyUtil.setFishLottery();
        IntensifyUtil.setMobLottery();
    }

    private void call(Event event) {
        Bukkit.getPluginManager().callEvent(event);
    }

    private void breakOre(Material type) {
        // The block is set to the ore type before the event, because the listener decides by the
        // broken block's type.
        world.getBlockAt(3, 9, 3).setType(type);
        call(new BlockBreakEvent(world.getBlockAt(3, 9, 3), player));
    }

    private void fish() {
        // A CAUGHT_FISH event with a cod item matches the fish.COD lottery entry.
        call(new PlayerFishEvent(player, new Item(new ItemStack(Material.COD), player.getLocation()), PlayerFishEvent.State.CAUGHT_FISH));
    }

    private void kill() {
        Monster zombie = new Monster("Zombie", player.getLocation());
        zombie.setKiller(player);
        call(new EntityDeathEvent(zombie, List.of()));
    }

    private int drops() {
        return world.getDroppedItems().size();
    }

    @Test
    void blockFishAndMonsterDropRyanCokes() {
        breakOre(Material.DIAMOND_ORE);
        // The coke drops at the broken block's location.
        assertEquals(new Location(world, 3, 9, 3), world.getDroppedItems().get(0).getLocation());
        assertTrue(world.getDroppedItems().get(0).getItemStack().isSimilar(IntensifyUtil.getRyanCokes()));
        fish();
        // Moving far away puts the kill in another chunk, so the fish drop already claimed in this
        // chunk does not block it.
        player.teleport(new Location(world, 100, 64, 100));
        kill();
        assertEquals(3, drops());
        // The messages follow the order of the events: block, fish, kill.
        assertEquals(List.of(DROP, DROP.replace("掉落", "获得"), DROP), player.getMessages());
    }

    @Test
    void lotteryMissUnlistedBlockAndSilkTouchDropNothing() {
        // STONE is not one of the blocks the lottery helper sets, and it drops nothing.
        breakOre(Material.STONE);
        lottery(0.0);
        breakOre(Material.DIAMOND_ORE);
        fish();
        kill();
        lottery(1.0);
        // Silk Touch on the held axe stops the ore drop even at probability 1.0.
        player.getInventory().getItemInMainHand().addUnsafeEnchantment(Enchantment.SILK_TOUCH, 1);
        breakOre(Material.DIAMOND_ORE);
        assertEquals(0, drops());
        assertEquals(List.of(), player.getMessages());
    }

    @Test
    void chunkGivesOneMonsterOrFishDropUntilCleared() {
        kill();
        // The second kill and the catch happen in the same chunk as the first kill, so only one
        // drop results.
        kill();
        fish();
        assertEquals(1, drops());
        // 方块不受区块限制
        breakOre(Material.DIAMOND_ORE);
        assertEquals(2, drops());
        // 清理任务
        server.tick(20);
        fish();
        assertEquals(3, drops());
    }
}
