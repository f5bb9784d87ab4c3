/*
 * Checks the consume listener for the secret medicine: drinking it stores a per-player bonus that
 * IntensifyApi reports and that IntensifyUtil.randomIndex adds to the configured odds. A scheduled
 * expiry clears the bonus 1200 ticks after the drink and tells the player. drink writes the bonus
 * into the config just before calling the event, so each drink can carry its own amount. The
 * remaining cases are a second drink before expiry, an ordinary potion, and quitting.
 */
package com.beldetec.playerintensify.listener;

import static org.junit.jupiter.api.Assertions.*;

import com.beldetec.playerintensify.PluginTestBase;
import com.beldetec.playerintensify.api.IntensifyApi;
import com.beldetec.playerintensify.util.ConfigUtil;
import com.beldetec.playerintensify.util.IntensifyUtil;

import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SecretMedicinesTest extends PluginTestBase {

    private Player player;
    private UUID id;

    @BeforeEach
    void setUp() {
        player = join("Steve", Material.AIR);
        id = player.getUniqueId();
    }

    /**
     * The config is written before the event because the value is read at consume time: drinking
     * with 10 and then 30 leaves 30.
     */
    private void drink(ItemStack item, int bonus) {
        ConfigUtil.CONFIG.set("secretMedicines", bonus);
        Bukkit.getPluginManager().callEvent(new PlayerItemConsumeEvent(player, item));
    }

    @Test
    void drinkingAddsBonusUntilItWearsOff() {
        ConfigUtil.CONFIG.set("ryanCokes.5", 1);
        drink(IntensifyUtil.getSecretMedicines(), 99);
        assertEquals(99, IntensifyApi.getInstance().get(id));
        // 1 + 99 = maxNum：必成
        assertTrue(IntensifyUtil.randomIndex(id, 5, false));
        assertEquals(List.of("§a秘制药生效，强化成功率提高"), player.getMessages());
        // Still there after 1199 ticks; the next tick, the 1200th, clears it and sends the end
        // message.
        server.tick(1199);
        assertEquals(99, IntensifyApi.getInstance().get(id));
        server.tick();
        assertEquals(0, IntensifyApi.getInstance().get(id));
        assertEquals(List.of("§a秘制药生效，强化成功率提高", "§e秘制药效果结束"), player.getMessages());
    }

    @Test
    void secondDrinkBeforeTheFirstWearsOffLastsItsFullTime() {
        drink(IntensifyUtil.getSecretMedicines(), 10);
        // The first drink would expire at tick 1200; the second starts at tick 600.
        server.tick(600);
        drink(IntensifyUtil.getSecretMedicines(), 30);
        // 第一瓶的到期时刻已过，第二瓶的加成仍在
        server.tick(1199);
        // Worked: 600 + 1199 = 1799 ticks, which is past the first expiry, and the bonus is still
        // 30. The next tick (1800 = 600 + 1200) clears it.
        assertEquals(30, IntensifyApi.getInstance().get(id));
        assertEquals(List.of("§a秘制药生效，强化成功率提高", "§a秘制药生效，强化成功率提高"), player.getMessages());
        server.tick();
        assertEquals(0, IntensifyApi.getInstance().get(id));
    }

    @Test
    void otherPotionGivesNothingSecondDrinkReplacesQuitClears() {
        // A plain POTION is not the medicine, so it sets no bonus.
        drink(new ItemStack(Material.POTION), 10);
        assertEquals(0, IntensifyApi.getInstance().get(id));
        drink(IntensifyUtil.getSecretMedicines(), 10);
        drink(IntensifyUtil.getSecretMedicines(), 30);
        // Replaced, not added: 10 and then 30 gives 30, not 40.
        assertEquals(30, IntensifyApi.getInstance().get(id));
        server.quit(player);
        // Quitting clears the bonus at once, without waiting for expiry.
        assertEquals(0, IntensifyApi.getInstance().get(id));
    }
}
