/*
 * Checks the up subcommand on the main-hand item. A player with the playerIntensify.up permission
 * raises a diamond sword to level 1 with new attribute modifiers. An empty hand is answered with a
 * message and left empty.
 */
package com.beldetec.playerintensify.command;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.beldetec.playerintensify.PluginTestBase;

import java.util.Collection;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.attribute.Attribute;
import org.bukkit.attribute.AttributeModifier;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.jupiter.api.Test;

class UpCommandTest extends PluginTestBase {

    @Test
    void upIntensifiesTheHeldSword() {
        Player player = join("Steve", Material.DIAMOND_SWORD);
        player.addPermission("playerIntensify.up");
        server.dispatchCommand(player, "playerIntensify up");
        ItemMeta meta = player.getInventory().getItemInMainHand().getItemMeta();
        assertEquals("DIAMOND_SWORD §f[+§a1§f]", meta.getDisplayName());
        // The item gets explicit attribute modifiers, and a single attack damage modifier of 8.0
        // is expected after the first level.
        Collection<AttributeModifier> damage = meta.getAttributeModifiers(Attribute.GENERIC_ATTACK_DAMAGE);
        assertEquals(1, damage.size());
        assertEquals(8.0D, damage.iterator().next().getAmount());
        // Attack speed stays at -2.4, compared with a 1e-9 tolerance in case the value comes out
        // of floating-point arithmetic.
        assertEquals(-2.4D, meta.getAttributeModifiers(Attribute.GENERIC_ATTACK_SPEED).iterator().next().getAmount(), 1e-9);
        assertEquals(List.of("§a强化成功: §fDIAMOND_SWORD §f[+§a1§f]"), player.getMessages());
    }

    @Test
    void emptyHandIsRefused() {
        Player player = join("Steve", Material.AIR);
        player.addPermission("playerIntensify.up");
        server.dispatchCommand(player, "playerIntensify up");
        // With AIR in hand the command only replies, and the hand stays AIR.
        assertEquals(List.of("§c请手持要强化的物品"), player.getMessages());
        ItemStack hand = player.getInventory().getItemInMainHand();
        assertEquals(Material.AIR, hand.getType());
    }
}
