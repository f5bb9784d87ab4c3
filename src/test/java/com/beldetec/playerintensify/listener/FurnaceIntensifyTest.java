/*
 * Drives furnace intensifying through three events fired in order on one furnace at 1, 64, 1. A
 * right click records the clicking player on the block as intensifyPlayer metadata. A burn event
 * then accepts or cancels the fuel for the item being smelted. A smelt event after an accepted
 * coke burn replaces the result with the intensified item and messages the recorded player.
 */
package com.beldetec.playerintensify.listener;

import static org.junit.jupiter.api.Assertions.*;

import cn.galladex.playerintensify.lib.util.ItemStackUtil;
import com.beldetec.playerintensify.PluginTestBase;
import com.beldetec.playerintensify.util.ConfigUtil;
import com.beldetec.playerintensify.util.IntensifyUtil;
import java.util.List;
import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.block.*;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.*;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class FurnaceIntensifyTest extends PluginTestBase {

    private Player player;
    private Block block;
    private Furnace furnace;

    @BeforeEach
    void setUp() {
        player = join("Steve", Material.AIR);
        block = server.getWorld("world").getBlockAt(1, 64, 1);
        block.setType(Material.FURNACE);
        furnace = (Furnace) block.getState();
    }

    private void click(Player who) {
        // A right click on the furnace block with no item, which stores the clicker as the
        // furnace's player.
        Bukkit.getPluginManager().callEvent(new PlayerInteractEvent(who, Action.RIGHT_CLICK_BLOCK, null, block, BlockFace.UP));
    }

    private FurnaceBurnEvent burn(ItemStack item, ItemStack fuel) {
        // The smelting slot is filled first because the burn listener judges the item being
        // smelted, not just the fuel.
        furnace.getInventory().setSmelting(item);
        // 1600 is only the starting burn time, which the listener lowers to 120 for a coke.
        FurnaceBurnEvent event = new FurnaceBurnEvent(block, fuel, 1600);
        Bukkit.getPluginManager().callEvent(event);
        return event;
    }

    private ItemStack smelt() {
        ItemStack source = furnace.getInventory().getSmelting();
        // The result starts as a plain item of the input type, and a listener that intensifies
        // replaces it, so the test reads back getResult.
        FurnaceSmeltEvent event = new FurnaceSmeltEvent(block, source, new ItemStack(source.getType()));
        Bukkit.getPluginManager().callEvent(event);
        return event.getResult();
    }

    @Test
    void furnaceIntensifiesWithRyanCokes() {
        click(player);
        FurnaceBurnEvent event = burn(new ItemStack(Material.DIAMOND_SWORD), IntensifyUtil.getRyanCokes());
        assertFalse(event.isCancelled());
        // 120 ticks matches the recipe cooking time StartTest checks, so one coke lasts exactly
        // one smelt.
        assertEquals(120, event.getBurnTime());
        assertEquals("DIAMOND_SWORD §f[+§a1§f]", smelt().getItemMeta().getDisplayName());
        assertEquals(List.of("§a强化成功: §fDIAMOND_SWORD §f[+§a1§f]"), player.getMessages());
    }

    @Test
    void enchantedCokesMultiplyTheChanceAndVanishPutsOutAir() {
        click(player);
        // 倍数为 0 时附魔焦炭必败
        ConfigUtil.CONFIG.set("ryanCokes.4", 100);
        ConfigUtil.CONFIG.set("enchantedCokes", 0.0);
        burn(sword(3), IntensifyUtil.getEnchantedCokes());
        assertEquals("DIAMOND_SWORD §f[+§a3§f]", smelt().getItemMeta().getDisplayName());
        // A failed step from 10 to 11 vanishes the item, and the smelt result becomes AIR.
        ConfigUtil.CONFIG.set("ryanCokes.11", 0);
        burn(sword(10), IntensifyUtil.getRyanCokes());
        assertEquals(Material.AIR, smelt().getType());
    }

    @Test
    void furnaceRefusals() {
        // 无人记录的熔炉不烧焦炭
        assertTrue(burn(new ItemStack(Material.DIAMOND_SWORD), IntensifyUtil.getRyanCokes()).isCancelled());
        click(player);
        // 普通煤炭只拒绝可强化物品
        assertTrue(burn(new ItemStack(Material.DIAMOND_SWORD), new ItemStack(Material.COAL)).isCancelled());
        assertFalse(burn(new ItemStack(Material.DIRT), new ItemStack(Material.COAL)).isCancelled());
        // A lore line marking the item as not intensifiable gets even a coke burn cancelled.
        ItemStack filtered = ItemStackUtil.getItemStack(Material.DIAMOND_SWORD, "剑", List.of("§c不可强化"));
        assertTrue(burn(filtered, IntensifyUtil.getRyanCokes()).isCancelled());
        // 没有缓存燃料的烧炼不强化
        assertFalse(smelt().getItemMeta().hasDisplayName());
        // 燃烧中的熔炉保留先前的玩家
        furnace.setBurnTime((short) 100);
        click(server.join("Alex"));
        assertEquals(player, block.getMetadata("intensifyPlayer").get(0).value());
        assertTrue(player.getMessages().isEmpty());
    }
}
