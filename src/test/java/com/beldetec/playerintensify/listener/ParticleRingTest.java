/*
 * Checks the particle ring for a player holding a weapon above level 10. Its on/off state is kept
 * per player name in PLAYER_PARTICLE_MAP and updated on join, item drop and held-slot change;
 * quitting removes the entry. While the ring is on, a scheduled task spawns 25 REDSTONE dust
 * particles around the player every 20 ticks, colored by the weapon.
 */
package com.beldetec.playerintensify.listener;

import static org.junit.jupiter.api.Assertions.*;

import com.beldetec.playerintensify.constants.IntensifyConstants;
import com.beldetec.playerintensify.PluginTestBase;

import java.util.List;

import org.bukkit.*;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.player.*;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.jupiter.api.Test;

class ParticleRingTest extends PluginTestBase {

    private static ItemStack weapon(Material type, int level) {
        ItemStack item = new ItemStack(type);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName("W §f[+§a" + level + "§f]");
        item.setItemMeta(meta);
        return item;
    }

    // 进服前已拿在手上
    private Player joinWith(ItemStack hand) {
        // The player is built and equipped before joining, so the join handler already sees the
        // weapon in hand.
        Player player = new Player(server, "Steve", new Location(server.getWorld("world"), 0.5, 64, 0.5));
        player.getInventory().setItemInMainHand(hand);
        return server.join(player);
    }

    private boolean ringOn() {
        return IntensifyConstants.PLAYER_PARTICLE_MAP.get("Steve").getIsOpen();
    }

    private void hold(Player player, int slot) {
        Bukkit.getPluginManager().callEvent(new PlayerItemHeldEvent(player, 0, slot));
    }

    @Test
    void ringFollowsHeldWeaponAboveTen() {
        Player player = joinWith(weapon(Material.DIAMOND_SWORD, 12));
        assertTrue(ringOn());
        server.tick();
        // The list is read live, so later sizes count every particle spawned since the player
        // joined.
        List<World.SpawnedParticle> ps = player.getWorld().getSpawnedParticles();
        // One tick spawns 25 blue dust particles for the level 12 sword.
        assertEquals(25, ps.size());
        assertTrue(ps.stream().allMatch(p -> p.particle() == Particle.REDSTONE
                && ((Particle.DustOptions) p.data()).getColor().equals(Color.BLUE)));
        server.tick(20);
        Bukkit.getPluginManager().callEvent(new PlayerDropItemEvent(player, new Item(new ItemStack(Material.DIRT), player.getLocation())));
        assertFalse(ringOn());
        server.tick(20);
        // Still 50: the second batch came at the 20-tick mark, and nothing spawned after the drop
        // switched the ring off.
        assertEquals(50, ps.size());
        player.getInventory().setItem(3, weapon(Material.BOW, 15));
        hold(player, 3);
        assertTrue(ringOn());
        server.tick(20);
        // Index 50 is the first particle after switching to slot 3, and the level 15 bow gives
        // yellow instead of blue.
        assertEquals(Color.YELLOW, ((Particle.DustOptions) ps.get(50).data()).getColor());
    }

    @Test
    void levelTenEmptySlotAndQuitShowNoRing() {
        Player player = joinWith(weapon(Material.DIAMOND_SWORD, 10));
        // Level 10 is not enough, because the ring starts only above 10.
        assertFalse(ringOn());
        player.getInventory().setItem(2, weapon(Material.TRIDENT, 11));
        hold(player, 2);
        assertTrue(ringOn());
        // Switching to the empty slot 5 turns the ring off.
        hold(player, 5);
        assertFalse(ringOn());
        hold(player, 2);
        server.quit(player);
        // Quitting removes the player's entry from the map.
        assertNull(IntensifyConstants.PLAYER_PARTICLE_MAP.get("Steve"));
    }
}
