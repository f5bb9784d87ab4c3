/*
 * Applies intensify cards the way a player drops one onto an item. It places the target in hotbar
 * slot 0 and the card on the cursor, then fires a left-click SWAP_WITH_CURSOR on raw slot 36.
 * After the swap the target item is read from the cursor. The tests show which outcomes use up the
 * card and which hand it back untouched.
 */
package com.beldetec.playerintensify.listener;

import static org.junit.jupiter.api.Assertions.*;

import com.beldetec.playerintensify.PluginTestBase;
import com.beldetec.playerintensify.util.IntensifyUtil;
import java.util.List;
import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.*;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class IntensifyCardTest extends PluginTestBase {

    private Player player;

    @BeforeEach
    void setUp() {
        player = join("Steve", Material.AIR);
    }

    // 光标上的卡放到快捷栏第一格的物品上
    private void drop(ItemStack card, ItemStack item) {
        player.getInventory().setItem(0, item);
        player.setItemOnCursor(card);
        Bukkit.getPluginManager().callEvent(new InventoryClickEvent(player, 36, ClickType.LEFT, InventoryAction.SWAP_WITH_CURSOR));
    }

    private static String name(ItemStack item) {
        return item.getItemMeta().getDisplayName();
    }

    @Test
    void cardSetsTheItemToItsLevel() {
        // The card's level argument is 5, and the level 2 sword jumps straight to 5 instead of 3.
        drop(IntensifyUtil.getIntensifyCard("&6完美强化卡", 100, 5, 1), sword(2));
        assertEquals("DIAMOND_SWORD §f[+§a5§f]", name(player.getItemOnCursor()));
        // The card is used up, leaving slot 0 empty.
        assertNull(player.getInventory().getItem(0));
        assertEquals(List.of("§a强化成功: §fDIAMOND_SWORD §f[+§a5§f]"), player.getMessages());
    }

    @Test
    void failedLookAlikeAndMisplacedCards() {
        // 失败的卡用掉，物品不变，保护符不用
        player.getInventory().setItem(1, IntensifyUtil.getProtectionCard());
        // Chance 0 makes the card fail. The sword comes back on the cursor still at level 10, and
        // the protection card stays in slot 1.
        drop(IntensifyUtil.getIntensifyCard("&f普通强化卡", 0, 12, 1), sword(10));
        assertEquals("DIAMOND_SWORD §f[+§a10§f]", name(player.getItemOnCursor()));
        assertNotNull(player.getInventory().getItem(1));
        ItemStack fake = IntensifyUtil.getIntensifyCard("&6完美强化卡", 100, 5, 1);
        ItemMeta meta = fake.getItemMeta();
        // Replacing the lore makes a look-alike card that is not accepted. It stays on the cursor,
        // the sword keeps level 2, and no message is sent.
        meta.setLore(List.of("§7成功率: 100%"));
        fake.setItemMeta(meta);
        drop(fake, sword(2));
        assertEquals(fake, player.getItemOnCursor());
        assertEquals("DIAMOND_SWORD §f[+§a2§f]", name(player.getInventory().getItem(0)));
        ItemStack card = IntensifyUtil.getIntensifyCard("&6完美强化卡", 100, 5, 1);
        // A real card dropped on dirt is refused with a message and stays on the cursor.
        drop(card, new ItemStack(Material.DIRT));
        assertEquals(card, player.getItemOnCursor());
        assertEquals(List.of("§c强化卡使用失败，§fDIAMOND_SWORD §f[+§a10§f] §c未变化", "§c该物品不能强化"), player.getMessages());
    }
}
