/*
 * Gives a chance of one extra ryanCokes item when a player breaks a block whose material name has
 * a lottery in BLOCK_LOTTERY_MAP. The draw is void if the held item carries Silk Touch.
 */
package com.beldetec.playerintensify.listener;

import cn.galladex.playerintensify.lib.annotation.HandyListener;
import cn.galladex.playerintensify.lib.util.BaseUtil;
import cn.galladex.playerintensify.lib.util.LotteryUtil;

import com.beldetec.playerintensify.constants.IntensifyConstants;
import com.beldetec.playerintensify.util.IntensifyUtil;

import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.inventory.ItemStack;

/**
 * @description 挖掘方块
 */
@HandyListener
public class BlockBreakEventListener implements Listener {

    /**
     * 挖掘方块
     *
     * @param event event
     */
    @EventHandler(priority = EventPriority.HIGH)
    public void onBlockBreak(BlockBreakEvent event) {
        // This handler runs at HIGH priority, so cancellations from lower priorities are seen, and
        // breaks that drop nothing give no bonus.
        if (event.isCancelled() || !event.isDropItems()) {
            return;
        }
        Player player = event.getPlayer();
        Block block = event.getBlock();
        // The map is keyed by the material name, and an absent entry means the block never drops
        // anything.
        LotteryUtil lotteryUtil = IntensifyConstants.BLOCK_LOTTERY_MAP.get(block.getType().name());
        // A draw of index 0 wins.
        if (lotteryUtil != null && lotteryUtil.randomIndex() == 0) {
            ItemStack itemInHand = player.getItemInHand();
            Map<Enchantment, Integer> enchantments = itemInHand.getEnchantments();
            // Silk Touch is checked only after a winning draw, and finding it cancels the drop.
            if (enchantments.size() > 0) {
                for (Enchantment enchantment : enchantments.keySet()) {
                    if (Enchantment.SILK_TOUCH.equals(enchantment)) {
                        return;
                    }
                }
            }
            // The item appears at the broken block.
            player.getWorld().dropItem(block.getLocation(), IntensifyUtil.getRyanCokes());
            player.sendMessage("§a意外之喜,额外掉落:" + BaseUtil.getLangMsg("ryanCokes.name"));
        }
    }

}
